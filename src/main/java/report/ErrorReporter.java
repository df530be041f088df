package report;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

/** Reports a handled error: written to the log and sent to Bugly as a caught exception with the message. */
public final class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(Context context, Throwable throwable, String message) {
        Log.e(TAG, String.valueOf(message), throwable);
        if (throwable == null) {
            return;
        }
        try {
            CrashReport.postCatchedException(new RuntimeException(message, throwable));
        } catch (Throwable ignored) {
            // Bugly not initialised (e.g. in tests): the log line above is all there is
        }
    }
}
