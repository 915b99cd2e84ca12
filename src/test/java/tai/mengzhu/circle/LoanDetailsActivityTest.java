/*
 * Checks the loan schedule screen and the calculator behind it. open passes one or two
 * CalculateModel extras and polls until both pager pages show a period count. page finds a page's
 * view by asking the pager adapter for the fragment at that index, and summary joins a page's
 * headline figures into one string. The first two tests read the screen and the stored
 * preferences. The last calls MortgageCalculator directly and checks the first and last rows and
 * the totals it writes back into the model.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facao.hamigua.jisu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import tai.mengzhu.circle.activty.LoanDetailsActivity;
import tai.mengzhu.circle.entity.CalculateModel;
import tai.mengzhu.circle.entity.MortgageModel;
import tai.mengzhu.circle.fragment.LoanDetailsFragment;
import tai.mengzhu.circle.loan.MortgageCalculator;

@RunWith(RobolectricTestRunner.class)
public class LoanDetailsActivityTest {

    private static LoanDetailsActivity open(CalculateModel... models) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailsActivity.class);
        for (int i = 0; i < models.length; i++) {
            // Extras are numbered from 1, so the first model goes in as MODEL1 and a second one,
            // if given, as MODEL2.
            intent.putExtra("MODEL" + (i + 1), models[i]);
        }
        LoanDetailsActivity activity = Robolectric.buildActivity(LoanDetailsActivity.class, intent).setup().get();
        // Both pages must show a non-empty count before returning; if they never do, await stops
        // after about ten seconds and the following assertions fail on the blank texts.
        Screens.await(() -> text(page(activity, 0), R.id.tv_total_count).length() > 0
                && text(page(activity, 1), R.id.tv_total_count).length() > 0);
        return activity;
    }

    private static View page(LoanDetailsActivity activity, int index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // instantiateItem on an index already shown returns that index's fragment, so an
            // identity comparison picks the page; fragments without a view are skipped.
            if (fragment instanceof LoanDetailsFragment && fragment.getView() != null
                    && ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().instantiateItem(
                    activity.findViewById(R.id.pager), index) == fragment) {
                return fragment.getView();
            }
        }
        // Reached only when no shown fragment matches the index.
        throw new AssertionError("no page " + index);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Headline, label, total paid, interest and count of a page. */
    private static String summary(View page) {
        return text(page, R.id.tv_monthly_payments_text) + " " + text(page, R.id.tv_monthly_payments) + " "
                + text(page, R.id.tv_total_payment) + " " + text(page, R.id.tv_total_interest) + " "
                + text(page, R.id.tv_total_count);
    }

    @Test
    public void showsBothSchedulesOfTheCombinedLoan() throws InterruptedException {
        LoanDetailsActivity activity = open(new CalculateModel(1000000, 240, "4.90", "2027-01"),
                new CalculateModel(500000, 240, "3.25", "2027-01"));
        View first = page(activity, 0);
        // The first page sums the equal-installment payments of both loans: 6544.44 for the first
        // loan, as in the single-loan test, plus 2835.98 for the second gives 9380.42; 225.13 and
        // 75.13 are the joint total paid and total interest divided by 10000.
        assertEquals("每月应还款(元) 9380.42 225.13 75.13 240", summary(first));
        // The second page sums the first equal-principal payments: 1000000/240 + 4083.33 =
        // 8250.00, and 500000/240 + 500000×3.25%/12 = 2083.33 + 1354.17 = 3437.50, together
        // 11687.50.
        assertEquals("首月还款金额(元) 11687.50 215.52 65.52 240", summary(page(activity, 1)));

        RecyclerView list = first.findViewById(R.id.recycler_view);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // There are 240 rows, one per period; the first is dated in the model's first month and
        // the last 239 months later.
        assertEquals(240, rows.size());
        assertEquals("2027/01", ((MortgageModel) rows.get(0)).date);
        assertEquals("2046/12", ((MortgageModel) rows.get(239)).date);
        // The list has no size until it is measured and laid out, so it gets a fixed 720 by 1200
        // box before its children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        // The first child has the darker background and the second the lighter one; the second
        // already shows the combined payment 9380.42.
        assertEquals(0xFF252525, ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        assertEquals(0xFFD8D8D8, ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
        assertEquals("9380.42", ((TextView) list.getChildAt(1).findViewById(R.id.tv_monthly_payments)).getText().toString());

        // Tapping the second title moves the pager to page 1 and swaps which of the two indicator
        // views is visible.
        activity.findViewById(R.id.tvTitle2).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.view_1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_2).getVisibility());
    }

    @Test
    public void aSingleLoanIsShownAndStored() throws InterruptedException {
        LoanDetailsActivity activity = open(new CalculateModel(1000000, 240, "4.90", "2027-01"));
        // 157.07 and 57.07 are the totals 1570665.72 and 570665.72 divided by 10000 and rounded.
        assertEquals("每月应还款(元) 6544.44 157.07 57.07 240", summary(page(activity, 0)));
        // A single loan is also written to the framed preferences: the amount as a long, the rate
        // as its entered text, the periods, and the interest and payment as two-decimal strings.
        SharedPreferences framed = activity.getSharedPreferences("framed", Context.MODE_PRIVATE);
        assertEquals(1000000L, framed.getLong("calculateTotal", 0));
        assertEquals("4.90", framed.getString("interestRate", null));
        assertEquals(240, framed.getInt("periods", 0));
        assertEquals("570665.72", framed.getString("totalInterest", null));
        assertEquals("6544.44", framed.getString("monthPay", null));
    }

    private static String row(MortgageModel m) {
        // Joins the date, payment, principal, interest and remaining balance of one schedule row.
        return m.date + " " + m.yuegong + " " + m.benjin + " " + m.lixi + " " + m.shengyu;
    }

    @Test
    public void scheduleRules() {
        CalculateModel model = new CalculateModel(1000000, 240, "4.90", "2027-11");
        List<MortgageModel> equal = new MortgageCalculator().buildSchedule(model);
        // Equal installments: a monthly rate of 4.90%/12 gives first-month interest of 1000000 ×
        // 0.0040833 = 4083.33, so principal is 6544.44 − 4083.33 = 2461.11 and 997538.89 remains.
        assertEquals("2027/11 6544.44 2461.11 4083.33 997538.89", row(equal.get(0)));
        // The last row ends at exactly 0.00; its interest of 26.61 is charged on the 6517.83 still
        // owed.
        assertEquals("2047/10 6544.44 6517.83 26.61 0.00", row(equal.get(239)));
        // buildSchedule writes the totals back into the model it is given; the same model is
        // reused below, so the next call overwrites them.
        assertEquals("1570665.72 570665.72", model.totalPayment + " " + model.totalInterest);

        List<MortgageModel> principal = new MortgageCalculator().buildScheduleAlt(model);
        // Equal principal: each month repays 1000000/240 = 4166.67 plus interest on the balance,
        // so the first payment is 4166.67 + 4083.33 = 8250.00 and it falls to 4183.68 by the end.
        assertEquals("2027/11 8250.00 4166.67 4083.33 995833.33", row(principal.get(0)));
        assertEquals("2047/10 4183.68 4166.67 17.01 0.00", row(principal.get(239)));
        assertEquals("1492041.67 492041.67", model.totalPayment + " " + model.totalInterest);

        CalculateModel free = new CalculateModel(120000, 120, "0", "2027-01");
        // A rate of "0" still yields a schedule: 120000/120 = 1000.00 a month, all principal, and
        // no interest in total.
        assertEquals("2027/01 1000.00 1000.00 0.00 119000.00", row(new MortgageCalculator().buildSchedule(free).get(0)));
        assertEquals("120000.00 0.00", free.totalPayment + " " + free.totalInterest);
    }
}
