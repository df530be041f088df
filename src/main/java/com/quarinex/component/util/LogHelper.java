package com.quarinex.component.util;

/** Other name of {@link LogUtils}; hands every call on to it. */
public final class LogHelper {

    private LogHelper() {
    }

    public static void log(String msg) {
        LogUtils.log(msg);
    }
}
