/*
 * Drives the three converter screens under Robolectric the way a user would, typing into the input
 * and picking units from popups, then reads both the adapter's row data and the rows a laid-out
 * RecyclerView draws. A last test checks TempConverter.convert directly on known equalities and on
 * mixed kinds.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facao.hamigua.jisu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.activty.JldwhsActivity;
import tai.mengzhu.circle.activty.TempActivity;
import tai.mengzhu.circle.activty.VolumeActivity;
import tai.mengzhu.circle.adapter.TempAdapter;
import tai.mengzhu.circle.entity.Namemolde;
import tai.mengzhu.circle.loan.TempConverter;
import tai.mengzhu.circle.loan.TempConverter.TempUnit;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    /**
     * The assertions right after each call expect the screen to update its rows from setText
     * alone.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the unit popup under anchor and picks the item at position. */
    private static void pick(Activity activity, int anchor, int position) {
        activity.findViewById(anchor).performClick();
        // The click is expected to have shown a popup; the most recent one in the app is taken.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        // No row view is passed; the list's item click listener gets position as both position and
        // id.
        list.performItemClick(null, position, position);
        // Runs whatever the pick posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first ListView; null when the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Each row's unit and value, such as "KA_S=273.15". */
    private static List<String> rows(TempAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (Namemolde row : adapter.getData()) {
            // Needs each row's bm set, as refresh or a bind leaves it; toPlainString keeps
            // 1000000000 out of exponent form.
            rows.add(row.getName() + "=" + row.getBm().toPlainString());
        }
        return rows;
    }

    private static double value(TempAdapter adapter, int row) {
        return adapter.getData().get(row).getBm().doubleValue();
    }

    /** The rows the list draws, such as "克（g） 0 g", after a layout pass. */
    private static List<String> shown(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Fixed 720 by 1200 pixels so the list lays out children without a window; only rows that
        // fit are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tv_value)).getText());
        }
        return rows;
    }

    @Test
    public void temperatureListsEveryUnitOrThePickedOne() {
        TempActivity activity = Robolectric.setupActivity(TempActivity.class);
        type(activity, R.id.edinput, "100");
        // 100 °C is 373.15 K, which gives 373.15·9/5 − 459.67 = 212 °F, 671.67 °R and 373.15·4/5 −
        // 218.52 = 80 °Re.
        assertEquals("[SH_S=100, HU_S=212, KA_S=373.15, LA_S=671.67, LE_S=80]", rows(activity.getAdapter()).toString());
        RecyclerView list = activity.findViewById(R.id.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        // Child 1 is the HU_S row, bound through TempAdapter.convert as value and symbol.
        assertEquals("212 °F", ((TextView) list.getChildAt(1).findViewById(R.id.tv_value)).getText().toString());

        // Position 1 of the current-unit popup is °F, whose label here differs from the row label
        // 华氏度.
        pick(activity, R.id.tv_dqdw, 1);
        assertEquals("华氏(°F)", ((TextView) activity.findViewById(R.id.tv_dqdw)).getText().toString());
        type(activity, R.id.edinput, "32");
        // (32 + 459.67)·5/9 = 273.15 K, which is 0 °C.
        assertEquals("SH_S=0", rows(activity.getAdapter()).get(0));

        // Position 3 of the target popup leaves only the K row; the target popups put each unit
        // one place later than its enum order, as 3 for g and 6 for L further on.
        pick(activity, R.id.tv_mb, 3);
        assertEquals("[KA_S=273.15]", rows(activity.getAdapter()).toString());
    }

    @Test
    public void massFromKilogramsAndAClearedField() {
        JldwhsActivity activity = Robolectric.setupActivity(JldwhsActivity.class);
        type(activity, R.id.input_field, "1");
        List<String> rows = rows(activity.getAdapter());
        assertEquals("[EG_T=0.001, EG_KG=1, EG_G=1000, EG_MG=1000000, EG_UG=1000000000]", rows.subList(0, 5).toString());
        // 1 / 0.45359237 ≈ 2.20462 lb and 1 / 0.028349523125 ≈ 35.274 oz, checked with a tolerance
        // as the digits do not end.
        assertEquals(2.2046, value(activity.getAdapter(), 5), 1e-4);
        assertEquals(35.274, value(activity.getAdapter(), 6), 1e-3);
        // 1 / 0.0002 = 5000 ct.
        assertEquals("EG_CT=5000", rows.get(7));
        // An empty field counts as 0 while all eight rows stay listed.
        type(activity, R.id.input_field, "");
        assertEquals("[EG_T=0, EG_KG=0, EG_G=0, EG_MG=0, EG_UG=0, EG_LB=0, EG_OZ=0, EG_CT=0]",
                rows(activity.getAdapter()).toString());
    }

    @Test
    public void volumeFromCubicMetres() {
        VolumeActivity activity = Robolectric.setupActivity(VolumeActivity.class);
        type(activity, R.id.edinput, "1");
        List<String> rows = rows(activity.getAdapter());
        assertEquals("[VO_KM=0.000000001, VO_M=1, VO_FM=1000, VO_CM=1000000, VO_HM=1000000000, VO_L=1000]",
                rows.subList(0, 6).toString());
        // 1 / 0.00454609 ≈ 219.969 uk gal; the next rows are us gal, us fl oz and uk fl oz.
        assertEquals(219.969, value(activity.getAdapter(), 6), 1e-3);
        assertEquals(264.172, value(activity.getAdapter(), 7), 1e-3);
        assertEquals(33814.02, value(activity.getAdapter(), 8), 1e-2);
        assertEquals(35195.08, value(activity.getAdapter(), 9), 1e-2);
    }

    /**
     * Shows every row, clears the field and picks the target at position: the list shows the one
     * row picked, then takes partial, which is no number yet, as 0.
     */
    private static List<String> pickOnAClearedField(Activity activity, int input, int list, int target, int position,
                                                    String partial) {
        // Typed and then cleared, so the field is empty after having held a number.
        type(activity, input, "1");
        type(activity, input, "");
        assertTrue(shown(activity, list).size() > 1);
        pick(activity, target, position);
        // Captured before partial is typed, so it shows the picked row at 0 input.
        List<String> shown = shown(activity, list);
        type(activity, input, partial);
        return shown;
    }

    @Test
    public void convertersTakeATargetOnAClearedFieldAndAPartialNumber() {
        TempActivity temp = Robolectric.setupActivity(TempActivity.class);
        // 0 in the starting unit shows as 273.15 K, and "-" alone also reads as 0.
        assertEquals("[开氏度（K） 273.15 K]", pickOnAClearedField(temp, R.id.edinput, R.id.rv, R.id.tv_mb, 3, "-").toString());
        assertEquals("[KA_S=273.15]", rows(temp.getAdapter()).toString());
        // -5 in the starting unit is 268.15 K, five below the 0 case.
        type(temp, R.id.edinput, "-5");
        assertEquals("[KA_S=268.15]", rows(temp.getAdapter()).toString());

        JldwhsActivity mass = Robolectric.setupActivity(JldwhsActivity.class);
        // "." alone is no number and reads as 0 g.
        assertEquals("[克（g） 0 g]", pickOnAClearedField(mass, R.id.input_field, R.id.recycler, R.id.target_unit, 3, ".").toString());
        assertEquals("[EG_G=0]", rows(mass.getAdapter()).toString());

        VolumeActivity volume = Robolectric.setupActivity(VolumeActivity.class);
        assertEquals("[升（L） 0 L]", pickOnAClearedField(volume, R.id.edinput, R.id.rv, R.id.tv_mb, 6, ".").toString());
        assertEquals("[VO_L=0]", rows(volume.getAdapter()).toString());
    }

    @Test
    public void conversionRules() {
        // -40 is where °C and °F meet.
        assertEquals("-40", TempConverter.convert(-40, TempUnit.SH_S, TempUnit.HU_S).toPlainString());
        // Kelvin and Rankine share zero, so 0 K is 0 °R.
        assertEquals("0", TempConverter.convert(0, TempUnit.KA_S, TempUnit.LA_S).toPlainString());
        assertEquals("100", TempConverter.convert(80, TempUnit.LE_S, TempUnit.SH_S).toPlainString());
        // 16·0.028349523125 is exactly 0.45359237, one pound, so no rounding shows.
        assertEquals("1", TempConverter.convert(16, TempUnit.EG_OZ, TempUnit.EG_LB).toPlainString());
        assertEquals("3.785411784", TempConverter.convert(1, TempUnit.VO_USGAL, TempUnit.VO_L).toPlainString());
        // Kinds differ, so convert throws before any arithmetic.
        assertThrows(IllegalArgumentException.class, () -> TempConverter.convert(1, TempUnit.EG_KG, TempUnit.VO_L));
    }
}
