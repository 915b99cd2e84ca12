/*
 * Converts a mass typed into one input field from a chosen source unit into other mass units, with
 * one row per unit in a RecyclerView. The rows come from unitList, which the adapter was built
 * from. loadUnits rebuilds that list from selectedPosition, which the target-unit popup sets.
 * convertValue pushes the parsed number and currentUnit, which the source-unit popup sets, into
 * the adapter and refreshes it. Each non-empty edit and each popup pick runs both methods. Views
 * are looked up once through findCachedView and kept in viewCache.
 */
package tai.mengzhu.circle.activty;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import tai.mengzhu.circle.loan.DensityUtil;
import tai.mengzhu.circle.loan.TempConverter;
import tai.mengzhu.circle.entity.Namemolde;
import tai.mengzhu.circle.view.DividerDecoration;

/**
 * 质量单位换算
 */
public final class JldwhsActivity extends BaseActivity {
    /**
     * The adapter below is built from this list. loadUnits clears and refills this same instance
     * and then notifies the adapter, and the list stays empty until loadUnits first runs.
     */
    private final ArrayList<Namemolde> unitList = new ArrayList<>();
    private final TempAdapter adapter = new TempAdapter(unitList);
    /**
     * Holds the last popup shown by either unit view, so each pick can dismiss it before acting.
     */
    private QMUIPopup popupWindow;
    /**
     * Index in the target-unit list: 0 means every unit, and 1 to 8 pick one unit in that list's
     * order. It starts at 0, so the first load shows all eight rows.
     */
    private int selectedPosition;
    /**
     * Source unit of the typed number. It starts as kilograms and is handed to the adapter in
     * initViews, before any input.
     */
    private TempConverter.TempUnit currentUnit = TempConverter.TempUnit.EG_KG;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jldwhs;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("质量单位换算");
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(view -> finish());
        bindAdContainers((FrameLayout) findCachedView(ViewIds.adTop), (FrameLayout) findCachedView(ViewIds.adBottom));
        RecyclerView rv = (RecyclerView) findCachedView(ViewIds.recycler);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setUnit(currentUnit);
        // Adds a divider 0.5 dp high, converted to pixels, between rows.
        rv.addItemDecoration(new DividerDecoration(context, 0, DensityUtil.dp2px(context, 0.5f), getResources().getColor(R.color.color_f1)));
        // Builds a new nine-entry list and a new popup on each tap. Entry 0 selects all units, and
        // entries 1 to 8 follow the order loadUnits expects.
        findCachedView(ViewIds.targetUnitView).setOnClickListener(v -> {
            final ArrayList<String> mList = new ArrayList<>();
            mList.add("全部单位 ");
            mList.add("吨（t）");
            mList.add("千克（kg）");
            mList.add("克（g）");
            mList.add("毫克（mg）");
            mList.add("微克（μg）");
            mList.add("磅（lb）");
            mList.add("盎司（oz）");
            mList.add("克拉（ct）");

            // This local adapter hides the field only inside this lambda. loadUnits and
            // convertValue still work on the field adapter.
            ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.simple_list_item, mList);

            AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> {
                if ((popupWindow != null)) {
                    popupWindow.dismiss();
                }
                // loadUnits runs before convertValue so the refresh inside convertValue converts the
                // new rows.
                selectedPosition = position;
                loadUnits();
                TextView tvMb = (TextView) findCachedView(ViewIds.targetUnitView);
                tvMb.setText(mList.get(position));
                convertValue();

            };
            // The popup is 150 dp wide and 300 dp tall and is anchored to the tapped view. The
            // reference is kept so the item click can dismiss it.
            popupWindow = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(context, 150), QMUIDisplayHelper.dp2px(context, 300), adapter, onItemClickListener)
                    .animStyle(3)
                    .preferredDirection(1)
                    .shadow(true)
                    .radius(QMUIDisplayHelper.dp2px(context, 5))
                    .skinManager(QMUISkinManager.defaultInstance(context))
                    .onDismiss(() -> {
                    })
                    .show(v);
        });


        // The source-unit list has no "all" entry, so its indices start at tons with 0. That is
        // one lower than the target list, and the switch below follows this order.
        findCachedView(ViewIds.currentUnitView).setOnClickListener(v -> {
            final ArrayList<String> mList = new ArrayList<>();

            mList.add("吨（t）");
            mList.add("千克（kg）");
            mList.add("克（g）");
            mList.add("毫克（mg）");
            mList.add("微克（μg）");
            mList.add("磅（lb）");
            mList.add("盎司（oz）");
            mList.add("克拉（ct）");

            ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.simple_list_item, mList);

            AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> {
                if ((popupWindow != null)) {
                    popupWindow.dismiss();
                }
                TextView tvMb = (TextView) findCachedView(ViewIds.currentUnitView);
                tvMb.setText(mList.get(position));
                // Maps the index to a unit; for example, position 2 (克（g）) sets EG_G. A position
                // outside 0 to 7 leaves currentUnit unchanged.
                switch (position) {
                    case 0:
                        currentUnit = TempConverter.TempUnit.EG_T;
                        break;
                    case 1:
                        currentUnit = TempConverter.TempUnit.EG_KG;
                        break;
                    case 2:
                        currentUnit = TempConverter.TempUnit.EG_G;
                        break;
                    case 3:
                        currentUnit = TempConverter.TempUnit.EG_MG;
                        break;
                    case 4:
                        currentUnit = TempConverter.TempUnit.EG_UG;
                        break;
                    case 5:
                        currentUnit = TempConverter.TempUnit.EG_LB;
                        break;
                    case 6:
                        currentUnit = TempConverter.TempUnit.EG_OZ;
                        break;
                    case 7:
                        currentUnit = TempConverter.TempUnit.EG_CT;
                        break;
                }
                // convertValue sends the new unit to the adapter only when the field holds text.
                // loadUnits then rebuilds the rows from the unchanged selectedPosition.
                convertValue();
                loadUnits();
            };
            popupWindow = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(context, 150), QMUIDisplayHelper.dp2px(context, 300), adapter, onItemClickListener)
                    .animStyle(3)
                    .preferredDirection(1)
                    .shadow(true)
                    .radius(QMUIDisplayHelper.dp2px(context, 5))
                    .skinManager(QMUISkinManager.defaultInstance(context))
                    .onDismiss(() -> {
                    })
                    .show(v);
        });
        ((EditText) findCachedView(ViewIds.inputField)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty edit rebuilds the rows and then converts, so a screen with no rows
                // gets them on the first keystroke.
                if (!TextUtils.isEmpty(s)) {
                    loadUnits();
                    convertValue();
                } else {
                    // Clearing the field zeroes the shown value but keeps the rows and the unit
                    // last sent.
                    adapter.setValue(0D);
                    adapter.refresh();
                }

            }
        });
    }

    /**
     * Looks a view up by id once and returns the cached one after that; the map is created on
     * first use. A null from findViewById is stored too, but the null check makes the next call
     * look it up again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap<>();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * 获取适配器
     *
     * @return 适配器
     */
    public final TempAdapter getAdapter() {
        // Returns the same adapter the RecyclerView was given in initViews.
        return this.adapter;
    }

    // 0 为全部单位，其余只显示所选的单位
    public final void loadUnits() {
        // Clears first so that repeated calls never stack rows.
        this.unitList.clear();
        // For example, selectedPosition 3 (克（g） in the target list) leaves only the EG_G row. Any
        // value above 8 falls to default and leaves the list empty.
        switch (selectedPosition) {
            case 0:
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_T));
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_KG));
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_G));
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_MG));
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_UG));
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_LB));
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_OZ));
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_CT));
                break;
            case 1:
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_T));
                break;
            case 2:
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_KG));
                break;
            case 3:
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_G));
                break;
            case 4:
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_MG));
                break;
            case 5:
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_UG));
                break;
            case 6:
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_LB));
                break;
            case 7:
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_OZ));
                break;
            case 8:
                this.unitList.add(new Namemolde(TempConverter.TempUnit.EG_CT));
                break;
            default:
                break;
        }
        // Tells the adapter the list was rebuilt. The number and unit are set separately by
        // convertValue.
        adapter.notifyDataSetChanged();
    }

    /**
     * With an empty field, neither the value nor the unit reaches the adapter. The next non-empty
     * edit sends both. A lone "." is not a number yet and counts as 0, like an empty field.
     */
    public final void convertValue() {
        final EditText edinput = (EditText) findCachedView(ViewIds.inputField);
        if (!TextUtils.isEmpty(edinput.getText())) {
            try {
                // Parses the whole text, so "2.5" gives 2.5. Text such as "-" throws and falls
                // back to 0.
                adapter.setValue(Double.parseDouble(edinput.getText().toString()));
            } catch (NumberFormatException e) {
                adapter.setValue(0D);
            }
            // The unit is sent again on every call, so a source pick made while the field was
            // empty reaches the adapter here.
            adapter.setUnit(currentUnit);
            adapter.refresh();
        }
    }

    /**
     * Raw map from view id to view, created on first use by findCachedView.
     */
    private HashMap viewCache;

}
