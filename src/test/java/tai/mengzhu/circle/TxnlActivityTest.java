/*
 * Tests the retirement countdown screen: pick a birth date and a sex, press calculate and read the
 * dialog. RetireAgeCalc.calculateAge is also called directly to check that only whole years count.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.facao.hamigua.jisu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import tai.mengzhu.circle.activty.TxnlActivity;
import tai.mengzhu.circle.loan.RetireAgeCalc;

@RunWith(RobolectricTestRunner.class)
public class TxnlActivityTest {

    /**
     * The sex field opens a menu dialog, and the option is chosen by clicking its shown text.
     */
    private static void pickSex(TxnlActivity activity, String sex) {
        activity.findViewById(R.id.et_sex).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(Screens.click(menu.getWindow().getDecorView(), sex));
    }

    @Test
    public void showsTheYearsLeftUntilRetirement() {
        Calendar today = Calendar.getInstance();
        TxnlActivity activity = Robolectric.setupActivity(TxnlActivity.class);
        // 35 years old today, so a man has 25 years left.
        int year = today.get(Calendar.YEAR) - 35;
        // Calendar months count from 0, so 1 is added to match the picker's 1 to 12.
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        Screens.pickDate(activity, R.id.et_birth, year, month, day);
        // The field shows year-month-day without zero padding, the same as this plain int
        // concatenation.
        assertEquals(year + "-" + month + "-" + day, ((TextView) activity.findViewById(R.id.et_birth)).getText().toString());
        pickSex(activity, "男");
        activity.findViewById(R.id.calculation_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("距离退休时间", shadowOf(dialog).getTitle().toString());
        // A man of exactly 35 gets 25 years, which puts the end at 60.
        assertEquals("25年", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void asksForTheBirthDateThenTheSex() {
        TxnlActivity activity = Robolectric.setupActivity(TxnlActivity.class);
        activity.findViewById(R.id.calculation_btn).performClick();
        // Calculate asks first for the birth date, then for the sex.
        assertEquals("请选择出生年月", ShadowToast.getTextOfLatestToast());
        Screens.pickDate(activity, R.id.et_birth, 1990, 5, 3);
        activity.findViewById(R.id.calculation_btn).performClick();
        assertEquals("请输入性别", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBirthdayNotYetReachedThisYearDoesNotCount() {
        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow's own year is used, so the case still holds on the last day of a year.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar today = Calendar.getInstance();
        int years = today.get(Calendar.YEAR) - 40;
        assertEquals(40, RetireAgeCalc.calculateAge(years, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)));
        int bornTomorrow = tomorrow.get(Calendar.YEAR) - 40;
        // The birthday falls tomorrow, so the 40th year is not yet complete and the age is 39.
        assertEquals(39, RetireAgeCalc.calculateAge(bornTomorrow, tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH)));
    }
}
