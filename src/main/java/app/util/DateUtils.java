/*
 * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone, so 0 gives
 * 1970-01-01 under UTC.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Des 时间转换
 */
public class DateUtils {

    public static String formatDate(long ts) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(ts);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
        }
        return "";
    }

}
