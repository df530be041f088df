package com.quarinex.component.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

/**
 * App log. Debug and info lines are written only after {@link #init(boolean, String)} switched logging
 * on; warnings and errors are always written. LogUtil and LogHelper hand their calls on to this class.
 */
public final class LogUtils {

    private static final String DEFAULT_TAG = "KWLog";
    private static volatile boolean sEnabled = false;
    private static volatile String sTag = DEFAULT_TAG;

    private LogUtils() {
    }

    /** @param enable whether debug/info lines are written; @param tag default tag, null keeps "KWLog" */
    public static void init(boolean enable, String tag) {
        sEnabled = enable;
        sTag = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static void log(String msg) {
        log(sTag, msg);
    }

    public static void log(String tag, String msg) {
        if (sEnabled) {
            Log.d(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void log(String msg, Throwable t) {
        if (sEnabled) {
            Log.d(sTag, String.valueOf(msg), t);
        }
    }

    /** Same as {@link #log(String)}; kept for callers that print debug traces. */
    public static void print(String msg) {
        log(sTag, msg);
    }

    public static void info(String msg) {
        if (sEnabled) {
            Log.i(sTag, String.valueOf(msg));
        }
    }

    public static void error(String msg, Throwable t) {
        Log.e(sTag, String.valueOf(msg), t);
    }

    public static void logError(String tag, String msg, Throwable t) {
        Log.e(tagOf(tag), String.valueOf(msg), t);
    }

    public static void logException(String tag, Throwable t) {
        Log.e(tagOf(tag), t == null ? "null" : String.valueOf(t.getMessage()), t);
    }

    public static void logFormat(String tag, String format, Object... args) {
        if (sEnabled) {
            String msg;
            try {
                msg = String.format(Locale.US, format, args);
            } catch (Exception e) {
                msg = format;
            }
            Log.d(tagOf(tag), msg);
        }
    }

    private static String tagOf(String tag) {
        return TextUtils.isEmpty(tag) ? sTag : tag;
    }
}
