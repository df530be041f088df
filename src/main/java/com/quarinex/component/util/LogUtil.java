package com.quarinex.component.util;

/** Other name of {@link LogUtils}; hands every call on to it. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String msg) {
        LogUtils.log(msg);
    }

    public static void log(String tag, String msg) {
        LogUtils.log(tag, msg);
    }

    public static void log(String msg, Throwable t) {
        LogUtils.log(msg, t);
    }

    public static void d(String msg, Throwable t) {
        LogUtils.log(msg, t);
    }
}
