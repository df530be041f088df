/*
 * Converts compact yyyyMMdd date strings into dotted or slashed forms by parsing with one
 * SimpleDateFormat and formatting with another; each call builds new formatters. The methods
 * differ on failure: two return the input unchanged, and one returns today's date.
 */
package app.inventory2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    /**
     * 格式化为点分割的标准时间
     *
     * @param date (yyyyMMdd)格式日期
     * @return (yyyy.MM.dd)标准日期
     */
    public static String formatDotDate(String date) {
        try {
            SimpleDateFormat origin = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            SimpleDateFormat standard = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
            // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
            // into the next month or year instead of failing; null or unparseable input lands in
            // the catch.
            Date d = origin.parse(date);
            return standard.format(d);
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * 格式化为点分割的标准时间
     *
     * @param date (yyyyMMdd)格式日期
     * @return 解析失败时为当前日期，否则为(yyyy.MM.dd)标准日期
     */
    public static String formatDotDateOrToday(String date) {
        try {
            SimpleDateFormat origin = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            SimpleDateFormat standard = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
            Date d = origin.parse(date);
            return standard.format(d);
        } catch (Exception e) {
            // Null or unparseable input falls back to the current date, written in the same dotted
            // pattern.
            return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date());
        }
    }

    /**
     * 格式化为斜线分割的标准时间
     *
     * @param date (yyyyMMdd)格式日期
     * @return (yyyy/MM/dd)标准日期
     */
    public static String formatSlashDate(String date) {
        try {
            SimpleDateFormat origin = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            SimpleDateFormat standard = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
            Date d = origin.parse(date);
            return standard.format(d);
        } catch (Exception e) {
            return date;
        }
    }
}
