package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for lists, query parameters and dialogs. Formatters are made on every call
 * because SimpleDateFormat is not thread-safe. Times given as Unix seconds (the live and
 * official-account servers send those) are taken as seconds; larger values are milliseconds.
 */
public class DateUtil {

    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";
    public static final String PATTERN_FULL_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_BILL_MONTH = "yyyyMM";

    /** Below this a time value is read as seconds: 1e11 ms is 1973, 1e11 s is year 5138. */
    private static final long SECONDS_LIMIT = 100_000_000_000L;

    /** Patterns tried in order by {@link #parseTimeMillis(String)}. */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd HH:mm", "yyyy.MM.dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
            "yyyyMMdd"
    };

    private DateUtil() {
    }

    private static long toMillis(long time) {
        return Math.abs(time) < SECONDS_LIMIT ? time * 1000L : time;
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
    }

    /** yyyy-MM-dd, the form the PDA servers take for date parameters. */
    public static String format(long time) {
        return format(time, PATTERN_DATE);
    }

    /** yyyy-MM-dd, for query parameters such as startTime/endTime. */
    public static String formatDateFromMillis(long time) {
        return format(time, PATTERN_DATE);
    }

    /** yyyy-MM-dd, for display; null for no time (0), which the bindings show as empty. */
    public static String formatDate(long time) {
        return time <= 0 ? null : format(time, PATTERN_DATE);
    }

    /** yyyy-MM-dd; callers split it on '-' into year, month and day. */
    public static String formatYmd(long time) {
        return format(time, PATTERN_DATE);
    }

    /** yyyy-MM-dd HH:mm:ss. */
    public static String formatTime(long time) {
        return format(time, PATTERN_FULL_TIME);
    }

    /** yyyy-MM-dd HH:mm, for messages that name a start time. */
    public static String formatDateTime(long time) {
        return format(time, PATTERN_DATE_TIME);
    }

    /** yyyyMM, the month of a bill. */
    public static String formatBillYm(long time) {
        return format(time, PATTERN_BILL_MONTH);
    }

    /**
     * Milliseconds of a date text in one of {@link #PARSE_PATTERNS} (surrounding blanks are
     * ignored), or 0 when it is empty or in none of them.
     */
    public static long parseTimeMillis(String text) {
        if (text == null) {
            return 0;
        }
        String value = text.trim();
        if (value.isEmpty()) {
            return 0;
        }
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                Date date = format.parse(value);
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /**
     * The start (00:00:00) of the day the given number of days before today; 0 gives today.
     * A range "the last 30 days" starts at getDistanceCurrentDate(29).
     */
    public static Date getDistanceCurrentDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** Same as {@link #getDistanceCurrentDate(int)}. */
    public static Date getDistanceCurrDateByCount(int count) {
        return getDistanceCurrentDate(count);
    }
}
