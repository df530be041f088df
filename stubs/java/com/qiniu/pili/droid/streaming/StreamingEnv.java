/* Stand-in for the Qiniu PLDroidMediaStreaming SDK (com.qiniu.pili.droid.streaming, not served by any registry): only the members the live push code calls. */
package com.qiniu.pili.droid.streaming;

import android.content.Context;

import java.io.File;

/** Process-wide setup: log level and the log file directory. */
public final class StreamingEnv {
    private static Context appContext;
    private static int logLevel;
    private static boolean logFileStarted;

    private StreamingEnv() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void startLogFile() {
        logFileStarted = true;
    }

    public static void stopLogFile() {
        logFileStarted = false;
    }

    /** The SDK keeps its log files in the app's files directory, under "Pili". */
    public static String getLogFilePath() {
        if (appContext == null) {
            return null;
        }
        return new File(appContext.getFilesDir(), "Pili").getAbsolutePath();
    }
}
