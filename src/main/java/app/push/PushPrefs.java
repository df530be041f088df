/*
 * Reads and writes push settings as strings in the app's default SharedPreferences, which are
 * fetched once and kept in a static field. Every public method is synchronized on the class,
 * absent keys read as an empty string, and third-party tokens live under one key per index.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PushPrefs {

    private static SharedPreferences preferences;

    /**
     * Caches the first context's preferences; it is reached only from synchronized methods, so the
     * null check cannot race.
     */
    private static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }

    public static synchronized String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static synchronized String getThirdToken(Context context, int index) {
        // Index 2 reads the key key_push_third_token2.
        return getString(context, PushKeys.KEY_PUSH_THIRD_TOKEN + index);
    }

    public static synchronized void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit().putString(key, value);
        try {
            // apply writes asynchronously; if it throws, commit writes on this thread instead.
            editor.apply();
        } catch (Throwable e) {
            editor.commit();
        }
    }

    public static synchronized void putThirdToken(Context context, int index, String token) {
        putString(context, PushKeys.KEY_PUSH_THIRD_TOKEN + index, token);
    }
}
