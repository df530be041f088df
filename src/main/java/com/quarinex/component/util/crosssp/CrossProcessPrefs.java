package com.quarinex.component.util.crosssp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings that more than one process of the app reads (e.g. the login privacy-consent flag). Every
 * read reloads the file, and writes are committed at once so another process sees them.
 */
public final class CrossProcessPrefs {

    public static final String FILE_NAME = "cross_process_prefs";

    private CrossProcessPrefs() {
    }

    @SuppressWarnings("deprecation")
    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }
}
