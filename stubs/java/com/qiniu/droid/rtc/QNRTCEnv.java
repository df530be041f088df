/* Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc, not served by any registry): only the members the live split-screen code calls. */
package com.qiniu.droid.rtc;

import android.content.Context;

/** Process-wide SDK setup: log level and log files. */
public final class QNRTCEnv {
    private static Context appContext;
    private static QNLogLevel logLevel = QNLogLevel.INFO;
    private static boolean logFileEnabled;
    private static int logFileMaxCount = 3;

    private QNRTCEnv() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static void setLogLevel(QNLogLevel level) {
        logLevel = level;
    }

    public static void setLogFileEnabled(boolean enabled) {
        logFileEnabled = enabled;
    }

    public static void setLogFileMaxCount(int count) {
        logFileMaxCount = count;
    }

    public static boolean isLogFileEnabled() {
        return logFileEnabled;
    }
}
