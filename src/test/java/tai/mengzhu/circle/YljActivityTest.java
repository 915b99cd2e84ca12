/*
 * Tests the pension estimate screen. open fills the four input fields, presses calculate and
 * drains the looper, and each test then reads either the result dialog or the toast.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.facao.hamigua.jisu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.YljActivity;

@RunWith(RobolectricTestRunner.class)
public class YljActivityTest {

    private YljActivity open(String years, String wage, String localWage, String stored) {
        // Fills et_cb, et_jishu, et_gongzi and et_cunchu from the four arguments in that order.
        YljActivity activity = Robolectric.setupActivity(YljActivity.class);
        ((EditText) activity.findViewById(R.id.et_cb)).setText(years);
        ((EditText) activity.findViewById(R.id.et_jishu)).setText(wage);
        ((EditText) activity.findViewById(R.id.et_gongzi)).setText(localWage);
        ((EditText) activity.findViewById(R.id.et_cunchu)).setText(stored);
        activity.findViewById(R.id.calculation_btn).performClick();
        // ButterKnife takes clicks again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsThePensionInADialog() {
        open("15", "8000", "6000", "139000");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("养老金额", shadowOf(dialog).getTitle().toString());
        // 2050 matches 139000/139 = 1000 plus 15% of the mean of 8000 and 6000, which is 1050.
        assertEquals("2050元", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void anEmptyFieldShowsItsToastAndNoDialog() {
        open("15", "8000", "", "139000");
        // The toast names the empty field, and no dialog was shown at all.
        assertEquals("请输入参保地上年在岗职工平均工资", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
