package util;

import android.util.Log;

import com.quarinex.monitor.KWMonitorClient;

/**
 * Log of the monitor module: written under the "KWMonitor" tag while the monitor's log is on
 * (KWMonitorConfig.enableLog).
 */
public final class Logger {

    private static final String TAG = "KWMonitor";

    private Logger() {
    }

    public static void log(String message) {
        if (KWMonitorClient.config != null && KWMonitorClient.config.isLogger()) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
