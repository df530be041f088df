/*
 * String helpers for URLs, prices held in fen, display widths and phone numbers. The URL helpers
 * edit query text directly or through URL and Uri parsing. The price helpers divide by 100 and
 * round half up, and formatDecimal drops ".0" from whole results.
 */
package com.quarinex.component.util;

import android.net.Uri;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;

public class TextFormatUtils {
    /**
     * 为URL追加一个参数。该参数将添加在URL末尾（片段标识之前），如果URL已存在参数，则会添加在参数列表末尾
     *
     * @param url   URL地址
     * @param key   参数名称
     * @param value 参数值
     * @return 追加参数后的URL
     */
    public static String appendQueryParam(String url, String key, String value) {
        try {
            URL u = new URL(url);
            String q = u.getQuery();
            int hash = url.indexOf('#');
            String fragment = hash == -1 ? "" : url.substring(hash);
            url = hash == -1 ? url : url.substring(0, hash);
            if (TextUtils.isEmpty(q)) {
                url += "?";
            } else {
                url += "&";
            }
            return url + key + "=" + value + fragment;
        } catch (MalformedURLException e) {
            return url;
        }
    }

    public static String blankToEmpty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    public static String formatDecimal(double value) {
        // Whole values print without decimals: 12.0 gives "12", while 12.5 stays "12.5".
        if (Math.round(value) - value == 0) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    public static String formatPrice(float priceValue) {
        // Example: 1999 fen becomes 19.99 and prints "19.99"; 1000 becomes 10.0 and prints "10".
        return formatDecimal(fenToYuanTwoDecimals(priceValue));
    }

    public static int getDisplayLength(String text) {
        int length = 0;
        if (!TextUtils.isEmpty(text)) {
            int orignalLen = text.length();
            int countWides = countWideChars(text);
            length = orignalLen + countWides;
        }
        return length;
    }

    public static int countWideChars(String word) {

        int countWides = 0;

        char[] chars = word.toCharArray();

        for (int i = 0; i < chars.length; i++) {

            // Narrowing to byte and widening back preserves only chars 0 to 127, so any other
            // char, such as a CJK character, counts as wide; "a中" gets a display length of 3.
            if ((char) (byte) chars[i] != chars[i]) {

                countWides++;

            }

        }
        return countWides;
    }

    /**
     * 对浮点型数据四舍五入保留两位小数
     */
    public static double roundToCents(double value) {
        // Rounds half up at the second decimal, e.g. 1.236 becomes 123.6, then 124, then 1.24.
        return Math.round(value * 100) / ((double) 100);
    }

    public static String formatCents(int value) {
        return formatDecimal(value / 100.0);
    }

    public static String formatCentsTwoDecimals(int value) {
        // 只有一位小数时补一个0，保证显示两位小数

        String formatCentValue = value / 100.0 + "";
        int pos = formatCentValue.indexOf(".");
        // Appends one "0" when a single digit follows the point: 150 gives "1.5" then "1.50", and
        // 100 gives "1.00".
        if (pos != -1 && formatCentValue.substring(pos + 1).length() == 1) {
            return formatCentValue + "0";
        }
        return formatCentValue;
    }

    public static String getQueryParam(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return ViewUtils.safeString(null);
        }

        Uri parse = Uri.parse(url);
        String param = parse.getQueryParameter(key);
        if (TextUtils.isEmpty(param) && url.contains("#")) {
            url = url.replace("#", "");
            return getQueryParam(url, key);
        }
        return ViewUtils.safeString(param);
    }

    public static String replaceCmd(String s, String cmd) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        if (TextUtils.isEmpty(cmd)) {
            return s;
        }
        // cmd is regex text; only the first match loses its value, e.g. "a&cmd = open" with "open"
        // gives "a&cmd=".
        return s.replaceFirst("cmd\\s*=\\s*" + cmd, "cmd=");
    }

    public static String emptyIfNull(String sourceStr) {
        return defaultIfEmpty(sourceStr, "");
    }

    public static String defaultIfEmpty(String sourceStr, String defaultStr) {
        return TextUtils.isEmpty(sourceStr) ? defaultStr : sourceStr;
    }

    public static String replaceQueryParam(String url, String key, String value) {
        // key is regex text. Each "key=..." that starts a parameter, up to the next '&' or '#', is
        // replaced: "?id=1&x=2" with id and 5 -> "?id=5&x=2".
        String reg = "(?<![^?&#])(" + key + "=([^&#]*))";
        String replacement = key + "=" + value;
        // value is replacement text too, so replaceAll treats '$' or '\' in it as a group
        // reference or escape.
        return url.replaceAll(reg, replacement);
    }

    /**
     * 元四舍五入取整
     */
    public static double roundToYuan(float priceValue) {
        BigDecimal b = new BigDecimal(String.valueOf(priceValue));
        // Going through String.valueOf rounds the float's printed digits, so 2.5f gives 3.0 and
        // 2.4f gives 2.0.
        return b.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double fenToYuanTwoDecimals(float priceValue) {
        String price = String.valueOf(priceValue / 100);
        BigDecimal b = new BigDecimal(price);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static boolean isValidPhone(String phone) {
        // matches requires the whole string to fit, so only "1" followed by exactly ten more
        // digits passes; null, empty or other lengths give false.
        if (TextUtils.isEmpty(phone) || !phone.matches("^1[0-9]{10}")) {
            return false;
        } else {
            return true;
        }
    }
}
