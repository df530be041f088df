package app.util;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Printer;

/**
 * Watches the main thread: every message the main looper handles is timed (through the looper's
 * message logging), and one that blocks the thread for {@link #BLOCK_THRESHOLD_MS} ms or more is
 * logged as a UI stall with the message it was handling.
 */
public final class MonitorHelper {

    static final long BLOCK_THRESHOLD_MS = 1000;
    private static final String TAG = "MonitorHelper";
    private static boolean started;

    private MonitorHelper() {
    }

    public static synchronized void init() {
        if (started) {
            return;
        }
        started = true;
        Looper.getMainLooper().setMessageLogging(new Printer() {
            private long begin;

            @Override
            public void println(String line) {
                if (line == null) {
                    return;
                }
                if (line.startsWith(">>>>> Dispatching")) {
                    begin = SystemClock.uptimeMillis();
                } else if (line.startsWith("<<<<< Finished") && begin > 0) {
                    long took = SystemClock.uptimeMillis() - begin;
                    begin = 0;
                    if (took >= BLOCK_THRESHOLD_MS) {
                        Log.w(TAG, "main thread blocked " + took + " ms: " + line);
                    }
                }
            }
        });
    }
}
