/*
 * Converts a typed volume into a list of volume units. The edit text supplies the number, the
 * tv_dqdw popup picks the source unit, and the tv_mb popup picks which units are listed. The
 * popups and the text watcher change the shared state (selectedUnit, unitCategory and the units
 * list). They then call buildUnitList and updateConversion, which push the value and unit into
 * TempAdapter and refresh it. initViews does not fill the list; the first text edit or popup
 * choice does.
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
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;

import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.TempAdapter;
import tai.mengzhu.circle.base.BaseContext;
import tai.mengzhu.circle.entity.Namemolde;
import tai.mengzhu.circle.loan.DensityUtil;
import tai.mengzhu.circle.loan.TempConverter;
import tai.mengzhu.circle.loan.TempConverter.TempUnit;
import tai.mengzhu.circle.view.DividerDecoration;

public final class VolumeActivity extends BaseActivity {
    /**
     * List passed to TempAdapter when it is built; buildUnitList clears and refills this same
     * object and then calls notifyDataSetChanged.
     */
    private final ArrayList<Namemolde> units = new ArrayList<>();
    private final TempAdapter adapter = new TempAdapter(units);
    /**
     * Created lazily by findCachedView; maps a view id to the view found for it.
     */
    private HashMap viewCache;
    /**
     * Holds the most recently built popup so an item click can dismiss it. It is null until
     * the first popup is shown and is replaced on every tap.
     */
    private QMUIPopup popup;
    /**
     * Source unit of the typed value. It starts at VO_M, the same unit that index 1 of the tv_dqdw
     * popup sets, and reaches the adapter on each non-empty updateConversion.
     */
    private TempConverter.TempUnit selectedUnit = TempUnit.VO_M;
    /**
     * Index chosen in the tv_mb popup: 0 lists all ten units, and 1 to 10 each list one unit; it
     * starts at 0.
     */
    private int unitCategory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volume;
    }

    /**
     * Wires the top bar, the result list and the three inputs. The listeners only change state and
     * call buildUnitList and updateConversion, so no conversion runs until the user acts.
     */
    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("体积单位换算");

        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        // Views come through findCachedView, so the repeated lookups made by the listeners are
        // served from the map.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(VolumeActivity.this.context));
        recyclerView.setAdapter(adapter);
        // The adapter gets the starting unit before any value is typed.
        adapter.setUnit(selectedUnit);
        // Each row gets a divider 0.5 dp thick, converted to pixels, in color_f1.
        recyclerView.addItemDecoration(new DividerDecoration(context, 0, DensityUtil.dp2px(context, 0.5f), getResources().getColor(R.color.color_f1)));
        ((TextView) findCachedView(ViewIds.tv_mb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                // Entry 0 means all units, and entry k for k from 1 to 10 matches case k of
                // buildUnitList, so this order must stay aligned with that switch. The trailing
                // space in entry 0 is part of the label later shown on tv_mb.
                final ArrayList unitNames = new ArrayList();
                unitNames.add("全部单位 ");
                unitNames.add("立方千米（km）");
                unitNames.add("立方米（m）");
                unitNames.add("立方分米（dm）");
                unitNames.add("立方厘米（cm）");
                unitNames.add("立方毫米（mm³）");
                unitNames.add("升（l）");
                unitNames.add("英制加仑（uk gal）");
                unitNames.add("美制加仑（us gal）");
                unitNames.add("美制液体盎司（oz）");
                unitNames.add("英制液体盎司（oz）");
                final ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simple_list_item, unitNames);
                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        // The popup field holds the popup built on the latest tap, so this
                        // dismisses the list the user just picked from.
                        QMUIBasePopup popup = VolumeActivity.getPopup(VolumeActivity.this);
                        if (popup != null) {
                            popup.dismiss();
                        }
                        // Example: picking 立方厘米（cm） at index 4 sets unitCategory to 4, so
                        // buildUnitList then lists only VO_CM.
                        VolumeActivity.setUnitCategory(VolumeActivity.this, i);
                        buildUnitList();
                        TextView tvMb = (TextView) findCachedView(ViewIds.tv_mb);
                        tvMb.setText((CharSequence) unitNames.get(i));
                        // This converts only when the input is non-empty; buildUnitList has already
                        // shown the rebuilt list.
                        updateConversion();
                    }
                };
                // Builds a list popup sized from 150 dp and 300 dp converted to pixels and shows
                // it against the tapped view. The popup is stored so the item listener can dismiss
                // it; its dismiss listener does nothing.
                VolumeActivity.setPopup(VolumeActivity.this, QMUIPopups.listPopup(VolumeActivity.this.context, QMUIDisplayHelper.dp2px(VolumeActivity.this.context, 150), QMUIDisplayHelper.dp2px(VolumeActivity.this.context, 300), adapter, onItemClickListener).animStyle(3).preferredDirection(1).shadow(true).radius(QMUIDisplayHelper.dp2px(VolumeActivity.this.context, 5)).skinManager(QMUISkinManager.defaultInstance(VolumeActivity.this.context)).onDismiss(new PopupWindow.OnDismissListener() {
                    @Override
                    public final void onDismiss() {
                    }
                }).show(it));
            }
        });


        ((TextView) findCachedView(ViewIds.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View it) {
                // Ten entries with no "all" option; index i maps to the TempUnit set in the switch
                // below, so this order must match it.
                final ArrayList unitNames = new ArrayList();

                unitNames.add("立方千米（km）");
                unitNames.add("立方米（m）");
                unitNames.add("立方分米（dm）");
                unitNames.add("立方厘米（cm）");
                unitNames.add("立方毫米（mm³）");
                unitNames.add("升（l）");
                unitNames.add("英制加仑（uk gal）");
                unitNames.add("美制加仑（us gal）");
                unitNames.add("美制液体盎司（oz）");
                unitNames.add("英制液体盎司（oz）");
                final ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simple_list_item, unitNames);
                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        QMUIBasePopup popup = VolumeActivity.getPopup(VolumeActivity.this);
                        if (popup != null) {
                            popup.dismiss();
                        }
                        TextView tvDqdw = (TextView) findCachedView(ViewIds.tv_dqdw);
                        tvDqdw.setText((CharSequence) unitNames.get(i));
                        // Example: tapping 升（l） at index 5 sets VO_L. Index 9 sets VO_YOZ, and
                        // case 10 falls into the same branch.
                        switch (i) {
                            case 0:
                                VolumeActivity.setSelectedUnit(VolumeActivity.this, TempUnit.VO_KM);
                                break;
                            case 1:
                                VolumeActivity.setSelectedUnit(VolumeActivity.this, TempUnit.VO_M);
                                break;
                            case 2:
                                VolumeActivity.setSelectedUnit(VolumeActivity.this, TempUnit.VO_FM);
                                break;
                            case 3:
                                VolumeActivity.setSelectedUnit(VolumeActivity.this, TempUnit.VO_CM);
                                break;
                            case 4:
                                VolumeActivity.setSelectedUnit(VolumeActivity.this, TempUnit.VO_HM);
                                break;
                            case 5:
                                VolumeActivity.setSelectedUnit(VolumeActivity.this, TempUnit.VO_L);
                                break;
                            case 6:
                                VolumeActivity.setSelectedUnit(VolumeActivity.this, TempUnit.VO_UKGAL);
                                break;
                            case 7:
                                VolumeActivity.setSelectedUnit(VolumeActivity.this, TempUnit.VO_USGAL);
                                break;
                            case 8:
                                VolumeActivity.setSelectedUnit(VolumeActivity.this, TempUnit.VO_MOZ);
                                break;
                            case 9:
                            case 10:
                                VolumeActivity.setSelectedUnit(VolumeActivity.this, TempUnit.VO_YOZ);
                                break;
                        }
                        // Here the value is recomputed before the list is rebuilt. With an empty
                        // field, updateConversion skips, so the stored selectedUnit reaches the
                        // adapter only on the next edit.
                        updateConversion();
                        buildUnitList();
                    }
                };
                VolumeActivity.setPopup(VolumeActivity.this, QMUIPopups.listPopup(VolumeActivity.this.context, QMUIDisplayHelper.dp2px(VolumeActivity.this.context, 150), QMUIDisplayHelper.dp2px(VolumeActivity.this.context, 300), adapter, onItemClickListener).animStyle(3).preferredDirection(1).shadow(true).radius(QMUIDisplayHelper.dp2px(VolumeActivity.this.context, 5)).skinManager(QMUISkinManager.defaultInstance(VolumeActivity.this.context)).onDismiss(new PopupWindow.OnDismissListener() {
                    @Override
                    public final void onDismiss() {
                    }
                }).show(it));
            }
        });

        ((EditText) findCachedView(ViewIds.edinput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text first rebuilds the list for the current category and then
                // converts.
                if (!TextUtils.isEmpty(editable)) {
                    buildUnitList();
                    updateConversion();
                } else {
                    // Clearing the field resets the value to 0 and refreshes without rebuilding
                    // the list, so the previous units stay listed.
                    getAdapter().setValue(0.0);
                    getAdapter().refresh();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }
        });
    }



    /**
     * Returns the view for id i, looking it up once with findViewById and then serving it from
     * viewCache. A lookup that finds nothing stores null, and null fails the cache check, so the
     * next call searches again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }



    public final TempAdapter getAdapter() {
        return adapter;
    }


    /**
     * Refills units for the current unitCategory and shows them. A value outside 0 to 10 leaves the
     * list empty.
     */
    public final void buildUnitList() {

        // Clearing first makes each call replace the list rather than append to it.
        units.clear();
        switch (unitCategory) {
            // Case 0 lists all ten units in the same order as the tv_dqdw popup.
            case 0:

                units.add(new Namemolde(TempUnit.VO_KM));
                units.add(new Namemolde(TempUnit.VO_M));
                units.add(new Namemolde(TempUnit.VO_FM));
                units.add(new Namemolde(TempUnit.VO_CM));
                units.add(new Namemolde(TempUnit.VO_HM));
                units.add(new Namemolde(TempUnit.VO_L));
                units.add(new Namemolde(TempUnit.VO_UKGAL));
                units.add(new Namemolde(TempUnit.VO_USGAL));
                units.add(new Namemolde(TempUnit.VO_MOZ));
                units.add(new Namemolde(TempUnit.VO_YOZ));
                break;
            case 1:
                units.add(new Namemolde(TempUnit.VO_KM));
                break;
            case 2:
                units.add(new Namemolde(TempUnit.VO_M));
                break;
            case 3:
                units.add(new Namemolde(TempUnit.VO_FM));
                break;
            case 4:
                units.add(new Namemolde(TempUnit.VO_CM));
                break;
            case 5:
                units.add(new Namemolde(TempUnit.VO_HM));
                break;
            case 6:
                units.add(new Namemolde(TempUnit.VO_L));
                break;
            case 7:
                units.add(new Namemolde(TempUnit.VO_UKGAL));
                break;
            case 8:
                units.add(new Namemolde(TempUnit.VO_USGAL));
                break;
            case 9:
                units.add(new Namemolde(TempUnit.VO_MOZ));
                break;
            case 10:
                units.add(new Namemolde(TempUnit.VO_YOZ));
                break;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Does nothing on empty input. Otherwise the text is parsed as a double, a lone "." counting as
     * 0, and passed to the adapter together with selectedUnit before the refresh.
     */
    public final void updateConversion() {


        if (!TextUtils.isEmpty(((EditText) findCachedView(ViewIds.edinput)).getText())) {
            try {
                adapter.setValue(Double.parseDouble(((EditText) findCachedView(ViewIds.edinput)).getText().toString()));
            } catch (NumberFormatException e) {
                adapter.setValue(0.0);
            }
            // The unit is set on every non-empty conversion, so a unit chosen while the field was
            // empty reaches the adapter here.
            adapter.setUnit(selectedUnit);
            adapter.refresh();
        }
    }

    /**
     * Static accessors for the activity's state, called from the anonymous listeners in initViews.
     */
    public static final QMUIPopup getPopup(VolumeActivity activity) {
        return activity.popup;
    }

    public static final void setPopup(VolumeActivity activity, QMUIPopup popup) {
        activity.popup = popup;
    }

    public static final BaseContext getContext(VolumeActivity activity) {
        return activity.context;
    }

    public static final void setUnitCategory(VolumeActivity activity, int unitCategory) {
        activity.unitCategory = unitCategory;
    }

    public static final void setSelectedUnit(VolumeActivity activity, TempUnit selectedUnit) {
        activity.selectedUnit = selectedUnit;
    }
}
