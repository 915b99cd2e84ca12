/*
 * Tests the combined loan input screen, which takes a commercial and a fund amount and rate, a
 * term and a first repayment month. The defaults are checked, and the term is changed through the
 * OptionPicker and the rate-way tabs. Calculate either shows a toast for the first missing input
 * or starts LoanDetailsActivity with the two CalculateModel extras.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.facao.hamigua.jisu.R;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tai.mengzhu.circle.activty.LoanDetailsActivity;
import tai.mengzhu.circle.activty.ZhLoansActivity;
import tai.mengzhu.circle.entity.CalculateModel;

@RunWith(RobolectricTestRunner.class)
public class ZhLoansActivityTest {

    private static String text(ZhLoansActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the term picker, selects the option at position and confirms it, then drains the
     * looper so the rate fields update before the caller reads them.
     */
    private static void pickTerm(ZhLoansActivity activity, int position) {
        activity.findViewById(R.id.tv_mortgage_years).performClick();
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        picker.setDefaultPosition(position);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rates(ZhLoansActivity activity) {
        return text(activity, R.id.et_sy_interest_rate) + " " + text(activity, R.id.et_gjj_interest_rate);
    }

    @Test
    public void calculateOpensTheSchedulesWithBothLoans() {
        ZhLoansActivity activity = Robolectric.setupActivity(ZhLoansActivity.class);
        // The first repayment month defaults to the current month; formatting it the same way here
        // keeps the test independent of when it runs.
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        assertEquals("4.90 3.25", rates(activity));
        assertEquals("20年(240期)", text(activity, R.id.tv_mortgage_years));
        assertEquals(month, text(activity, R.id.tv_first_repayment_time));

        ((EditText) activity.findViewById(R.id.et_sy_total)).setText("100");
        ((EditText) activity.findViewById(R.id.et_gjj_total)).setText("50");
        // The total field follows the two amount fields as they are typed.
        assertEquals("150", text(activity, R.id.tv_calculate_total));
        activity.findViewById(R.id.btn_calculate).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoanDetailsActivity.class.getName(), started.getComponent().getClassName());
        CalculateModel commercial = started.getParcelableExtra("MODEL1");
        CalculateModel fund = started.getParcelableExtra("MODEL2");
        // Screen amounts are scaled by 10000 into the model: 100 becomes 1000000 and 50 becomes
        // 500000, both with the default 240 periods and the current month.
        assertEquals(1000000L + " " + 240 + " 4.90 " + month, commercial.calculateTotal + " " + commercial.periods
                + " " + commercial.interestRate + " " + commercial.firstRepaymentTime);
        assertEquals(500000L + " " + 240 + " 3.25 " + month, fund.calculateTotal + " " + fund.periods
                + " " + fund.interestRate + " " + fund.firstRepaymentTime);
    }

    @Test
    public void ratesFollowTheTermAndTheRateWay() {
        ZhLoansActivity activity = Robolectric.setupActivity(ZhLoansActivity.class);
        // Position 4 is the 5-year, 60-period term; under the first rate way it carries 4.75 and
        // 2.75.
        pickTerm(activity, 4);
        assertEquals("5年(60期)", text(activity, R.id.tv_mortgage_years));
        assertEquals("4.75 2.75", rates(activity));
        activity.findViewById(R.id.tv_interest_rate_way_2).performClick();
        // The second rate way changes only the commercial rate, here to 3.70; the fund rate stays
        // tied to the term.
        assertEquals("3.70 2.75", rates(activity));
        pickTerm(activity, 5);
        // Changing the term while the second way is selected sets both rates for the new term,
        // 4.60 and 3.25.
        assertEquals("4.60 3.25", rates(activity));
        activity.findViewById(R.id.tv_interest_rate_way_1).performClick();
        pickTerm(activity, 0);
        // Back on the first way, position 0 gives 4.35 and 2.75.
        assertEquals("4.35 2.75", rates(activity));
    }

    /** utilcodex shows its toast text in its own view. */
    private static String toastOfCalculate(ZhLoansActivity activity) throws InterruptedException {
        // The count taken before the click lets the wait detect a new toast even when an earlier
        // one had the same text.
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btn_calculate).performClick();
        // If no new toast arrives within the wait, the line below reads whichever toast is latest.
        Screens.await(() -> ShadowToast.shownToastCount() > shown);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void asksForEachAmountAndRateAndOpensNothing() throws InterruptedException {
        ZhLoansActivity activity = Robolectric.setupActivity(ZhLoansActivity.class);
        // The checks run commercial amount, fund amount, commercial rate, fund rate, each reached
        // only once the one before passes.
        assertEquals("请输入商业贷款总额", toastOfCalculate(activity));
        // A lone "." is no amount yet: it adds nothing to the total and is asked for again.
        ((EditText) activity.findViewById(R.id.et_gjj_total)).setText("50");
        ((EditText) activity.findViewById(R.id.et_sy_total)).setText(".");
        assertEquals("50", text(activity, R.id.tv_calculate_total));
        assertEquals("请输入商业贷款总额", toastOfCalculate(activity));
        ((EditText) activity.findViewById(R.id.et_sy_total)).setText("100");
        ((EditText) activity.findViewById(R.id.et_gjj_total)).setText(".");
        assertEquals("100", text(activity, R.id.tv_calculate_total));
        // A "." in the fund amount is refused just like a "." in the commercial amount.
        assertEquals("请输入公积金贷款总额", toastOfCalculate(activity));
        ((EditText) activity.findViewById(R.id.et_gjj_total)).setText("50");
        ((EditText) activity.findViewById(R.id.et_sy_interest_rate)).setText("");
        // An emptied commercial rate is caught once both amounts are valid.
        assertEquals("请输入商业贷款利率", toastOfCalculate(activity));
        ((EditText) activity.findViewById(R.id.et_sy_interest_rate)).setText("4.9");
        ((EditText) activity.findViewById(R.id.et_gjj_interest_rate)).setText(".");
        assertEquals("请输入公积金贷款利率", toastOfCalculate(activity));
        // None of the refused calculations started another activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
