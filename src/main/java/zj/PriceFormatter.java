package zj;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.text.RoundRectTextSpan;
import app.ui.DisplayUtils;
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

    /** A refer price in cents with the yuan sign: 1990 gives "¥19.90". */
    public static String formatReferPrice(long cents) {
        return formatPrice(cents);
    }

    /**
     * "开始时间：" and the start time, for a marketing tool; "" when there is none. A time in
     * milliseconds is shown as yyyy-MM-dd HH:mm, any other text as it is.
     */
    public static String formatStartTime(String startTime) {
        if (TextUtils.isEmpty(startTime) || "0".equals(startTime)) {
            return "";
        }
        String shown = startTime;
        if (TextUtils.isDigitsOnly(startTime) && startTime.length() >= 12) {
            shown = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    .format(new Date(Long.parseLong(startTime)));
        }
        return "开始时间：" + shown;
    }

    /** The rounded "平台商品" tag put before the name of a platform product. */
    public static SpannableString getSourceTag() {
        SpannableString tag = new SpannableString("平台商品");
        RoundRectTextSpan span = new RoundRectTextSpan(Color.parseColor("#FFFFEEEC"),
                Color.parseColor("#FF5747"), DisplayUtils.dpToPx(4.0F));
        tag.setSpan(span, 0, tag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return tag;
    }
}
