/*
 * Converts a double between two units of one kind by mapping it onto the kind's base unit and back
 * out through the target's inverse map, in BigDecimal at DECIMAL64 precision. Each enum constant
 * carries its display label, symbol, and its map's offset and factors as decimal text.
 */
package tai.mengzhu.circle.loan;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Converts between two units of one kind (mass, temperature or volume). Each unit maps a value x
 * onto its kind's base unit (kg, K, m³) as (x + offset) * num / den.
 */
public final class TempConverter {

    /**
     * Kind codes; convert only compares them for equality.
     */
    private static final int MASS = 0;
    private static final int TEMPERATURE = 1;
    private static final int VOLUME = 2;

    public enum TempUnit {
        EG_T(MASS, "吨", "t", "0", "1000", "1"),
        EG_KG(MASS, "千克", "kg", "0", "1", "1"),
        EG_G(MASS, "克", "g", "0", "0.001", "1"),
        EG_MG(MASS, "毫克", "mg", "0", "0.000001", "1"),
        EG_UG(MASS, "微克", "μg", "0", "0.000000001", "1"),
        EG_LB(MASS, "磅", "lb", "0", "0.45359237", "1"),
        EG_OZ(MASS, "盎司", "oz", "0", "0.028349523125", "1"),
        EG_CT(MASS, "克拉", "ct", "0", "0.0002", "1"),
        SH_S(TEMPERATURE, "摄氏度", "°C", "273.15", "1", "1"),
        /**
         * °F to K: (x + 459.67)·5/9, so 212 °F gives 671.67·5/9 = 373.15.
         */
        HU_S(TEMPERATURE, "华氏度", "°F", "459.67", "5", "9"),
        KA_S(TEMPERATURE, "开氏度", "K", "0", "1", "1"),
        LA_S(TEMPERATURE, "兰氏度", "°R", "0", "5", "9"),
        /**
         * °Re to K: (x + 218.52)·5/4, so 80 °Re gives 298.52·1.25 = 373.15.
         */
        LE_S(TEMPERATURE, "列氏度", "°Re", "218.52", "5", "4"),
        VO_KM(VOLUME, "立方千米", "km³", "0", "1000000000", "1"),
        VO_M(VOLUME, "立方米", "m³", "0", "1", "1"),
        VO_FM(VOLUME, "立方分米", "dm³", "0", "0.001", "1"),
        VO_CM(VOLUME, "立方厘米", "cm³", "0", "0.000001", "1"),
        VO_HM(VOLUME, "立方毫米", "mm³", "0", "0.000000001", "1"),
        VO_L(VOLUME, "升", "L", "0", "0.001", "1"),
        VO_UKGAL(VOLUME, "英制加仑", "uk gal", "0", "0.00454609", "1"),
        VO_USGAL(VOLUME, "美制加仑", "us gal", "0", "0.003785411784", "1"),
        VO_MOZ(VOLUME, "美制液体盎司", "us fl oz", "0", "0.0000295735295625", "1"),
        VO_YOZ(VOLUME, "英制液体盎司", "uk fl oz", "0", "0.0000284130625", "1");

        private final int kind;
        private final String label;
        private final String symbol;
        private final BigDecimal offset;
        private final BigDecimal num;
        private final BigDecimal den;

        TempUnit(int kind, String label, String symbol, String offset, String num, String den) {
            this.kind = kind;
            this.label = label;
            this.symbol = symbol;
            // Parsed from text so factors such as 0.45359237 stay exact, where double literals
            // would not.
            this.offset = new BigDecimal(offset);
            this.num = new BigDecimal(num);
            this.den = new BigDecimal(den);
        }

        public String getLabel() {
            return label;
        }

        public String getSymbol() {
            return symbol;
        }
    }

    private TempConverter() {
    }

    /** The value in unit from, expressed in unit to. Both units must be of one kind. */
    public static BigDecimal convert(double value, TempUnit from, TempUnit to) {
        // Mixing kinds, such as kg and L, throws IllegalArgumentException.
        if (from.kind != to.kind) {
            throw new IllegalArgumentException(from + " and " + to + " measure different things");
        }
        MathContext mc = MathContext.DECIMAL64;
        // BigDecimal.valueOf goes through Double.toString, so 100.0 enters as 100.0 rather than
        // its binary expansion.
        BigDecimal base = BigDecimal.valueOf(value).add(from.offset).multiply(from.num).divide(from.den, mc);
        // The inverse map x = base·den/num − offset: -40 °C gives base 233.15, then 233.15·9/5 −
        // 459.67 = -40; trailing zeros are dropped so results read as 373.15 or -40.
        return base.multiply(to.den).divide(to.num, mc).subtract(to.offset).round(mc).stripTrailingZeros();
    }
}
