/*
 * Converts a typed temperature into other scales: an EditText gives the number, one popup list
 * picks the input unit and another picks which target units appear as rows in a RecyclerView.
 * buildItems clears and refills the items list and then notifies the adapter. updateResult parses
 * the input and passes the value and the current input unit to the adapter before asking it to
 * refresh. Either popup choice, or a text change that leaves the field non-empty, calls both
 * methods. Views are fetched through findCachedView, which looks each id up once and keeps it in a
 * map.
 */
package tai.mengzhu.circle.activty;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facao.hamigua.jisu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;

import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.TempAdapter;
import tai.mengzhu.circle.entity.Namemolde;
import tai.mengzhu.circle.loan.DensityUtil;
import tai.mengzhu.circle.loan.TempConverter;
import tai.mengzhu.circle.loan.TempConverter.TempUnit;
import tai.mengzhu.circle.view.DividerDecoration;

/**
 * Overrides getLayoutId to name the layout and initViews to wire the top bar, the list and the
 * three input listeners.
 */
public final class TempActivity extends BaseActivity {

    /**
     * Row models for the list; buildItems clears and refills this same list in place and then
     * notifies the adapter it was passed to, and the field is never reassigned.
     */
    private final ArrayList<Namemolde> items = new ArrayList<>();
    private final TempAdapter adapter = new TempAdapter(items);
    /**
     * Position picked in the target-unit popup: 0 shows all five units, and 1 through 5 each show
     * a single unit in that popup's label order, as buildItems reads it.
     */
    private int unitIndex = 0;  //要显示的目标单位，0为全部
    /**
     * Unit of the typed value; it starts as SH_S, is changed only by the input-unit popup, and
     * updateResult hands it to the adapter on every push.
     */
    private TempConverter.TempUnit unit = TempConverter.TempUnit.SH_S; //当前输入的单位
    /**
     * Last popup shown by either selector; both item handlers dismiss through this field, which
     * then holds the popup whose item was tapped.
     */
    private QMUIPopup popup;
    /**
     * Map from view id to view, created on the first findCachedView call.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)findCachedView(ViewIds.topBar)).setTitle("\u6e29\u5ea6\u8f6c\u6362");
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View it) {
                        finish();
                    }
                });
        // Vertical list backed by the adapter; it stays empty until the user types or picks a
        // target unit, because initViews never calls buildItems.
        RecyclerView re=(RecyclerView) this.findCachedView(ViewIds.rv);
       re.setLayoutManager(new LinearLayoutManager(this.context));
        re.setAdapter(adapter);

        // 设置默认的输入单位
        this.adapter.setUnit(this.unit);
        // Divider 0.5 dp high, converted to pixels with DensityUtil, drawn in the white colour
        // resource.
        re.addItemDecoration(
                new DividerDecoration(this.context, 0, DensityUtil.dp2px(this.context, 0.5F),
                        this.getResources().getColor(R.color.white)));
        ((TextView) findCachedView(ViewIds.tv_mb)).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View v) {
                        // Six labels whose positions match the unitIndex cases in buildItems:
                        // position 0 selects every unit and positions 1 to 5 select one unit each.
                        final ArrayList labels = new ArrayList();
                        labels.add("\u5168\u90e8\u5355\u4f4d ");
                        labels.add("\u6444\u6c0f(\u00b0C)");
                        labels.add("\u534e\u6c0f(\u00b0F)");
                        labels.add("\u5f00\u6c0f(\u00b0K)");
                        labels.add("\u5170\u6c0f(\u00b0R)");
                        labels.add("\u5217\u6c0f(\u00b0Re)");
                        final ArrayAdapter aadapter = new ArrayAdapter(context, R.layout.simple_list_item,  labels);
                        // List popup sized from 150 dp and 300 dp converted to pixels, fed by the
                        // label adapter; tapping an entry runs the handler below.
                        QMUIPopup builder = QMUIPopups.listPopup(context,
                                QMUIDisplayHelper.dp2px( context, 150),
                                QMUIDisplayHelper.dp2px( context, 300),
                                aadapter, new AdapterView.OnItemClickListener() {
                                    // Stores the position as unitIndex, rebuilds the rows for it,
                                    // shows the chosen label on tv_mb, then pushes the current
                                    // input so the new rows get a value.
                                    public final void onItemClick(AdapterView adapterView, View view, int positio, long l) {
                                        Object item = labels.get(positio);
                                        // The field is filled from show's return value further
                                        // down, so it is null-checked before dismissing.
                                        if (popup != null) {
                                            popup.dismiss();
                                        }
                                        TempActivity.this.unitIndex = positio;
                                        TempActivity.this.buildItems();
                                        TextView tv_mb=(TextView) TempActivity.this.findCachedView(ViewIds.tv_mb);
                                        tv_mb.setText((String)item);
                                        TempActivity.this.updateResult();
                                    }
                                });
                        // Popup look: animation style, preferred direction, shadow, a 5 dp corner
                        // radius and the default skin manager.
                        builder.animStyle(3);
                        builder.preferredDirection(1);
                        builder.shadow(true);
                        builder.radius(QMUIDisplayHelper.dp2px(context, 5));
                        builder.skinManager(QMUISkinManager.defaultInstance(context));
                        builder.onDismiss(new PopupWindow.OnDismissListener() {
                            public final void onDismiss() {
                            }
                        });
                        // Keeps the shown popup so the item handler can dismiss it.
                        TempActivity.this.popup = builder.show(v);
                    }
                });
        ((TextView) findCachedView(ViewIds.tv_dqdw)).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View v) {
                        // Five labels with no "all" entry; their positions match the switch that
                        // sets the input unit.
                        final ArrayList labels = new ArrayList();
                        labels.add("\u6444\u6c0f(\u00b0C)");
                        labels.add("\u534e\u6c0f(\u00b0F)");
                        labels.add("\u5f00\u6c0f(\u00b0K)");
                        labels.add("\u5170\u6c0f(\u00b0R)");
                        labels.add("\u5217\u6c0f(\u00b0Re)");
                        final ArrayAdapter aadapter = new ArrayAdapter(context, R.layout.simple_list_item,
                            labels);
                        QMUIPopup builder = QMUIPopups.listPopup(  context,
                              QMUIDisplayHelper.dp2px(  context, 150),
                                QMUIDisplayHelper.dp2px(  context, 300),
                                aadapter, new AdapterView.OnItemClickListener() {
                                    public final void onItemClick(AdapterView adapterView, View view, int position, long l) {
                                        Object item = labels.get(position);
                                        if (popup != null) {
                                            popup.dismiss();
                                        }
                                        TextView tv_dqdw=(TextView) TempActivity.this.findCachedView(ViewIds.tv_dqdw);
                                        tv_dqdw.setText((String)item);
                                        // Positions 0 to 4 map in order to SH_S, HU_S, KA_S, LA_S
                                        // and LE_S; any other position leaves unit unchanged.
                                        switch(position) {
                                            case 0:
                                                unit = TempUnit.SH_S;
                                                break;
                                            case 1:
                                                unit = TempUnit.HU_S;
                                                break;
                                            case 2:
                                                unit = TempUnit.KA_S;
                                                break;
                                            case 3:
                                                unit = TempUnit.LA_S;
                                                break;
                                            case 4:
                                                unit = TempUnit.LE_S;
                                        }

                                        // Here the value is pushed before the rows are rebuilt,
                                        // the reverse of the target popup's order; with an empty
                                        // field updateResult does nothing, so only the rows
                                        // change.
                                        updateResult();
                                        buildItems();
                                    }
                                });
                        builder.animStyle(3);
                        builder.preferredDirection(1);
                        builder.shadow(true);
                        builder.radius(QMUIDisplayHelper.dp2px(context, 5));
                        builder.skinManager(QMUISkinManager.defaultInstance(context));
                        builder.onDismiss(new PopupWindow.OnDismissListener() {
                            public final void onDismiss() {
                            }
                        });
                        popup = builder.show(v);
                    }
                });
        ((EditText) findCachedView(ViewIds.edinput)).addTextChangedListener(new TextWatcher() {
            // With text, rows are rebuilt and the parsed value pushed; when the field is cleared
            // the adapter value goes to 0 and is refreshed without rebuilding, so the current rows
            // stay on screen.
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    buildItems();
                    updateResult();
                } else {
                    TempActivity.this.getAdapter().setValue(0.0D);
                    TempActivity.this.getAdapter().refresh();
                }

            }

            public void beforeTextChanged(CharSequence s, int startw, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int startw, int before, int count) {
            }
        });
    }

    /**
     * Checks the map first and calls findViewById only on a miss; a null result is stored too, but
     * the next get returns null again, so the search repeats. Ids become boxed Integer keys.
     */
    public View findCachedView(int i){
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

    public final TempAdapter getAdapter() {
        return this.adapter;
    }
    /**
     * Clears the rows and adds one Namemolde per unit chosen by unitIndex, then notifies the
     * adapter. Example: unitIndex 0 gives five rows in SH_S, HU_S, KA_S, LA_S, LE_S order,
     * unitIndex 3 gives a single KA_S row, and an index above 5 leaves the list empty.
     */
    public final void buildItems() {
        this.items.clear();
        switch(this.unitIndex) {
        case 0:
            this.items.add(new Namemolde(TempUnit.SH_S));
            this.items.add(new Namemolde(TempUnit.HU_S));
            this.items.add(new Namemolde(TempUnit.KA_S));
            this.items.add(new Namemolde(TempUnit.LA_S));
            this.items.add(new Namemolde(TempUnit.LE_S));
            break;
        case 1:
            this.items.add(new Namemolde(TempUnit.SH_S));
            break;
        case 2:
            this.items.add(new Namemolde(TempUnit.HU_S));
            break;
        case 3:
            this.items.add(new Namemolde(TempUnit.KA_S));
            break;
        case 4:
            this.items.add(new Namemolde(TempUnit.LA_S));
            break;
        case 5:
            this.items.add(new Namemolde(TempUnit.LE_S));
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing while the field is empty. Otherwise it parses the text as a double and pushes
     * it with the current input unit; for example, "36.6" gives 36.6. A lone "-" or "." is not a
     * number yet and counts as 0, like an empty field.
     */
    public final void updateResult() {
        EditText edinput=(EditText) this.findCachedView(ViewIds.edinput);
        if (!TextUtils.isEmpty(edinput.getText())) {
            try {
                adapter.setValue(Double.parseDouble(edinput.getText().toString()));
            } catch (NumberFormatException e) {
                adapter.setValue(0.0D);
            }
            // The unit is set again on each push so that a change from the input-unit popup takes
            // effect in the same refresh.
            this.adapter.setUnit(this.unit);
            this.adapter.refresh();
        }

    }
}
