/*
 * Builds monthly repayment schedules for a loan two ways, keeping DECIMAL64 precision through
 * every step and rounding to cents only when a value goes into a row or a total. Both builds turn
 * the yearly percent into a monthly rate, walk the periods while the principal left falls, and
 * write totals back into the model passed in.
 */
package tai.mengzhu.circle.loan;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.CalculateModel;
import tai.mengzhu.circle.entity.MortgageModel;

/**
 * Repayment schedules, one MortgageModel per period. Each build also sets the model's totalPayment
 * and totalInterest.
 */
public class MortgageCalculator {

    /**
     * Sixteen significant digits, rounding half-even, for every division and product.
     */
    private static final MathContext MC = MathContext.DECIMAL64;

    /** 等额本息: the same payment every period. */
    public List<MortgageModel> buildSchedule(CalculateModel model) {
        BigDecimal principal = BigDecimal.valueOf(model.calculateTotal);
        BigDecimal rate = monthlyRate(model);
        BigDecimal payment;
        // At zero rate the annuity formula below would divide by zero, since the factor minus one
        // is 0.
        if (rate.signum() == 0) {
            payment = principal.divide(BigDecimal.valueOf(model.periods), MC);
        } else {
            BigDecimal factor = BigDecimal.ONE.add(rate).pow(model.periods, MC);
            // payment = P·r·(1+r)^n / ((1+r)^n − 1); with P = 1000, r = 0.01 and n = 2 the factor
            // is 1.0201 and the payment 507.5124….
            payment = principal.multiply(rate).multiply(factor).divide(factor.subtract(BigDecimal.ONE), MC);
        }
        List<MortgageModel> list = new ArrayList<>();
        BigDecimal remaining = principal;
        for (int i = 1; i <= model.periods; i++) {
            // Interest is on the principal left before this period; in that example it is 10, so
            // 497.51 goes to principal, leaving 502.49.
            BigDecimal interest = remaining.multiply(rate, MC);
            BigDecimal benjin = payment.subtract(interest);
            remaining = remaining.subtract(benjin);
            list.add(row(model, i, payment, benjin, interest, remaining));
        }
        // Taken from the unrounded payment, so the total can differ by cents from the sum of the
        // rounded rows.
        BigDecimal totalPayment = payment.multiply(BigDecimal.valueOf(model.periods));
        model.totalPayment = cents(totalPayment);
        model.totalInterest = cents(totalPayment.subtract(principal));
        return list;
    }

    /** 等额本金: the same principal every period, with the interest on what is left. */
    public List<MortgageModel> buildScheduleAlt(CalculateModel model) {
        BigDecimal principal = BigDecimal.valueOf(model.calculateTotal);
        BigDecimal rate = monthlyRate(model);
        // With 1200 over 12 periods at a 0.005 monthly rate, each row repays 100 of principal,
        // plus interest of 6 in the first period and 5.5 in the second.
        BigDecimal benjin = principal.divide(BigDecimal.valueOf(model.periods), MC);
        List<MortgageModel> list = new ArrayList<>();
        BigDecimal remaining = principal;
        BigDecimal totalInterest = BigDecimal.ZERO;
        for (int i = 1; i <= model.periods; i++) {
            BigDecimal interest = remaining.multiply(rate, MC);
            totalInterest = totalInterest.add(interest);
            remaining = remaining.subtract(benjin);
            list.add(row(model, i, benjin.add(interest), benjin, interest, remaining));
        }
        model.totalPayment = cents(principal.add(totalInterest));
        model.totalInterest = cents(totalInterest);
        return list;
    }

    /** interestRate is the yearly percent as shown, such as "4.90". */
    private static BigDecimal monthlyRate(CalculateModel model) {
        // "4.90" / 1200 gives 0.004083333333333333.
        return new BigDecimal(model.interestRate).divide(BigDecimal.valueOf(1200), MC);
    }

    private static MortgageModel row(CalculateModel model, int period, BigDecimal payment, BigDecimal benjin,
                                     BigDecimal interest, BigDecimal remaining) {
        // Expects yyyy-MM; a part that is not a number throws NumberFormatException.
        String[] yearMonth = model.firstRepaymentTime.split("-");
        MortgageModel m = new MortgageModel();
        m.date = LoanUtils.formatDueMonth(Integer.parseInt(yearMonth[0]), Integer.parseInt(yearMonth[1]), period);
        m.yuegong = cents(payment);
        m.benjin = cents(benjin);
        m.lixi = cents(interest);
        // Clamped because rounding in the per-period principal can leave a slightly negative
        // remainder.
        m.shengyu = cents(remaining.max(BigDecimal.ZERO));
        return m;
    }

    private static String cents(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
