package number;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number formatting for prices and amounts: half-up rounding and fixed or trimmed decimals.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * Rounds half up to the given number of decimals, e.g. round(2.34565, 4) = 2.3457.
     */
    public static double round(double value, int digits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(Math.max(digits, 0), RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The value with exactly the given number of decimals, e.g. toFixedDigitStr(1.5, 4) = "1.5000".
     */
    public static String toFixedDigitStr(double value, int digits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).setScale(Math.max(digits, 0), RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Money for display: two decimals at least, up to four, trailing zeros beyond two dropped,
     * e.g. 9.9 → "9.90", 1.23456 → "1.2346".
     */
    public static String formatNumber(double value) {
        DecimalFormat format = new DecimalFormat("0.00##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
