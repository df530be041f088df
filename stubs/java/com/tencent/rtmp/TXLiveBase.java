/* Stand-in for the Tencent LiteAV SDK (not served by any registry): the SDK-wide log switches the
 * app sets at start. It keeps the settings; there is no native SDK behind it. */
package com.tencent.rtmp;

public class TXLiveBase {

    private static volatile boolean consoleEnabled;
    private static volatile int logLevel;

    private TXLiveBase() {
    }

    /** Whether the SDK writes its log to the console (logcat). */
    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    /** The SDK's log level (0 verbose ... 5 none in the real SDK). */
    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
