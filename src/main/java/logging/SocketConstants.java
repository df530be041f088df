package logging;

import android.util.Log;

/**
 * Log tag and log output of the group-chat socket.
 */
public class SocketConstants {

    public static final String TAG = "GoSocket";

    private SocketConstants() {
    }

    /** Logs msg under TAG, as an error line with its stack trace when e is given. */
    public static void log(String msg, Throwable e) {
        if (e != null) {
            Log.e(TAG, msg == null ? "" : msg, e);
        } else {
            Log.d(TAG, msg == null ? "" : msg);
        }
    }
}
