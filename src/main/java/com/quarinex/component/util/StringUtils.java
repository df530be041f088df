package com.quarinex.component.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small string helpers: null handling, URL query parameters and money amounts.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * Appends key=value to the URL's query ("?" or "&" as needed); key and value are appended as
     * given, so encode the value first. A malformed URL is returned unchanged.
     */
    public static String addUrlParam(String url, String key, String value) {
        return TextFormatUtils.appendQueryParam(url, key, value);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * True when s holds at least one non-whitespace character.
     */
    public static boolean hasText(CharSequence s) {
        return s != null && !TextUtils.isEmpty(s.toString().trim());
    }

    /**
     * An amount in yuan with two decimals: "12.5" -> "12.50", "1234" -> "1234.00". An empty or
     * unreadable amount shows as "0.00".
     */
    public static String formatAmount(String amount) {
        if (!hasText(amount)) {
            return "0.00";
        }
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }
}
