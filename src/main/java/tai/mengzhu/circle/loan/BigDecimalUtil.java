package tai.mengzhu.circle.loan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Decimal arithmetic on numbers held as text. */
public final class BigDecimalUtil {

    private BigDecimalUtil() {
    }

    /** a × b to two places, such as "0.0490" × "100" = "4.90". */
    public static String multiply(String a, String b) {
        return mul(a, b, 2);
    }

    public static String mul(String a, String b, int scale) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String add(String a, String b, int scale) {
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String add(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
    }

    /** a ÷ b to two places. */
    public static String divide(String a, String b) {
        return new BigDecimal(a).divide(new BigDecimal(b), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount of money to the cent. */
    public static String formatAmount(String amount) {
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
