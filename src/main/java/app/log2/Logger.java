/*
 * logDebug writes at debug level under the fixed tag "ContentValues"; it reads neither its TAG
 * argument nor the enabled flags.
 */
package app.log2;

import android.util.Log;

public class Logger {
    public static boolean debugEnabled = false;
    public static boolean infoEnabled = false;
    public static boolean warnEnabled = false;

    @Deprecated()
    public static void logDebug(String TAG, String Message) {
        Log.d("ContentValues", Message);
    }

}
