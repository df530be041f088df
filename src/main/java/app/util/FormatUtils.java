/*
 * Formatters for phone numbers, cent amounts and distances, plus helpers that hide or show the
 * soft keyboard and check the GPS provider. formatAmount builds on formatPrice, so the input rules
 * of formatPrice carry over to it.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigDecimal;

public class FormatUtils {

    /**
     * 手机号格式化，中间空格分隔
     */
    public static String formatPhone(String mobile) {

        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        char[] digits = mobile.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digits.length; i++) {
            // A space goes before indexes 3 and 7, so 13812345678 becomes 138 1234 5678; shorter
            // input just gets fewer spaces.
            if (i == 3 || i == 7) {
                sb.append(" ");
            }
            sb.append(digits[i]);
        }

        return sb.toString();
    }

    public static String formatPrice(String priceInCents) {
        if (TextUtils.isEmpty(priceInCents)) {
            return "0";
        }
        // Dividing by 100 always terminates, so divide cannot throw here, but non-numeric text
        // throws NumberFormatException. For example, 12345 gives 123.45 and 5 gives 0.05, while
        // empty input returns 0 with no decimals.
        return new BigDecimal(priceInCents).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String formatAmount(String priceInCents) {
        String price = formatPrice(priceInCents);
        String[] split = price.split("\\.");
        int length = split[0].length();
        char[] chars = split[0].toCharArray();
        StringBuffer sb = new StringBuffer();
        // 每三位插入一个逗号
        for (int i = chars.length - 1, j = 0; i >= 0; i--) {
            // Digits are walked from the right and a comma is added after every three. The minus
            // check stops a leading comma, so -10000 gives -100.00, while 123456789 gives
            // 1,234,567.89.
            if (j > 2 && chars[i] != '-') {
                sb.append(",");
                j = 0;
            }
            sb.append(chars[i]);
            j++;
        }

        // For empty input formatPrice returns 0 with no dot, so 00 is supplied here and the result
        // is 0.00.
        String decimals = split.length > 1 ? split[1] : "00";
        return sb.reverse().append(".").append(decimals).toString();
    }

    public static String formatDistance(String distanceInMeters) {
        if (TextUtils.isEmpty(distanceInMeters)) {
            return "0" + "m";
        }
        int distOrig = 0;
        try {
            // The cast truncates and unparseable text leaves 0, so 999.9 gives 999m and abc gives
            // 0m.
            distOrig = (int) Double.valueOf(distanceInMeters).doubleValue();
        } catch (NumberFormatException e) {
        }
        if (distOrig < 1000) {
            return distOrig + "m";
        }
        // Only the hundreds digit is kept, truncated, so 1550 gives 1.5km and 2050 gives 2km.
        int remainder = distOrig % 1000 / 100;
        String decimals = "";
        if (remainder != 0) {
            decimals = "." + remainder;
        }
        return distOrig / 1000 + decimals + "km";
    }

    /**
     * hide soft keyboard.
     */
    public static boolean hideKeyboard(Context ctx, View v) {
        Object service = ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (service != null && service instanceof InputMethodManager) {
            return ((InputMethodManager) service).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 判断gps是否打开
     */
    public static boolean isGpsEnabled(Activity activity) {
        LocationManager locationManager = (LocationManager) activity
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            return locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return false;
    }

    /**
     * 获取焦点弹出键盘
     */
    public static void focusEditText(Activity activity, EditText v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        // The window's soft input mode stays always-visible after this call, not only while this
        // field has focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
