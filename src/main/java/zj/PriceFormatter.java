package zj;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import price.PriceUtils;

/**
 * Price texts with the yuan sign, for product rows and price ranges. Prices are in cents; the
 * yuan part comes from {@link PriceUtils}.
 */
public class PriceFormatter {

    private static final String YUAN = "¥";

    private PriceFormatter() {
    }

    /** "¥" and the price without trailing decimal zeros: 1990 gives "¥19.9". */
    public static String format(long cents) {
        return YUAN + PriceUtils.formatPrice(cents, true);
    }

    /** "¥" and the price with two decimals: "1990" gives "¥19.90". */
    public static String formatPrice(String cents) {
        return YUAN + PriceUtils.formatPrice(cents);
    }

    /** "¥" and the price with two decimals: 1990 gives "¥19.90". */
    public static String formatPrice(long cents) {
        return YUAN + PriceUtils.formatPrice(cents);
    }

    /** The commission a seller earns, as the app labels it elsewhere: "150" gives "赚 ¥1.50". */
    public static String formatCommission(String cents) {
        return "赚 " + formatPrice(cents);
    }

    /**
     * Like {@link #format(long)}; when symbolSizeSp is above 0 the "¥" is drawn at that size (sp),
     * otherwise at the text's own size.
     */
    public static CharSequence toPriceText(long cents, int symbolSizeSp) {
        SpannableString text = new SpannableString(format(cents));
        if (symbolSizeSp > 0) {
            text.setSpan(new AbsoluteSizeSpan(symbolSizeSp, true), 0, YUAN.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
