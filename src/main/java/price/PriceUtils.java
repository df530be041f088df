package price;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.util.FormatUtils;

/**
 * Prices come from the servers in cents (fen), as a number or as digit text; these give the yuan
 * text shown after a "¥". formatPrice gives two decimals ("12345" -> "123.45"); with stripZeros
 * the decimal zeros at the end are dropped ("1990" -> "19.9", "2000" -> "20"). formatAmount adds
 * thousands separators ("1234500" -> "12,345.00"). Empty text gives "0"; text that is not a
 * number is returned as it is.
 */
public class PriceUtils {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private PriceUtils() {
    }

    private static BigDecimal toYuan(BigDecimal cents) {
        return cents.divide(HUNDRED, 2, RoundingMode.HALF_UP);
    }

    private static String format(BigDecimal cents, boolean stripZeros) {
        BigDecimal yuan = toYuan(cents);
        if (stripZeros) {
            return yuan.signum() == 0 ? "0" : yuan.stripTrailingZeros().toPlainString();
        }
        return yuan.toPlainString();
    }

    private static String format(String cents, boolean stripZeros) {
        if (TextUtils.isEmpty(cents)) {
            return "0";
        }
        try {
            return format(new BigDecimal(cents.trim()), stripZeros);
        } catch (NumberFormatException e) {
            return cents;
        }
    }

    public static String formatPrice(long cents) {
        return format(BigDecimal.valueOf(cents), false);
    }

    public static String formatPrice(String cents) {
        return format(cents, false);
    }

    public static String formatPrice(long cents, boolean stripZeros) {
        return format(BigDecimal.valueOf(cents), stripZeros);
    }

    public static String formatPrice(String cents, boolean stripZeros) {
        return format(cents, stripZeros);
    }

    /** Same as {@link #formatPrice(String, boolean)}. */
    public static String formatPriceText(String cents, boolean stripZeros) {
        return formatPrice(cents, stripZeros);
    }

    /** Same as {@link #formatPrice(long, boolean)}. */
    public static String formatPriceText(long cents, boolean stripZeros) {
        return formatPrice(cents, stripZeros);
    }

    /** Same as {@link #formatPrice(long, boolean)}. */
    public static String formatPriceValue(long cents, boolean stripZeros) {
        return formatPrice(cents, stripZeros);
    }

    /** Same as {@link #formatPrice(String, boolean)}. */
    public static String formatPriceValue(String cents, boolean stripZeros) {
        return formatPrice(cents, stripZeros);
    }

    public static String formatAmount(long cents) {
        return FormatUtils.formatAmount(String.valueOf(cents));
    }

    public static String formatAmount(String cents) {
        if (TextUtils.isEmpty(cents)) {
            return FormatUtils.formatAmount(cents);
        }
        try {
            return FormatUtils.formatAmount(new BigDecimal(cents.trim()).toPlainString());
        } catch (NumberFormatException e) {
            return cents;
        }
    }
}
