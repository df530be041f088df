/*
 * Static pass-throughs to Preferences. The two single-key string calls use the default file. Every
 * other call names its context and file, and Preferences resolves those. The class keeps no state
 * and adds no checks, so behaviour on null or empty arguments is that of Preferences.
 */
package com.quarinex.basic.utils.preferences;

import android.content.Context;

/** Preference calls by default key or by (context, file, key). Hands every call on to {@link Preferences}. */
public final class PreferenceUtils {

    /**
     * No instances; every member is static.
     */
    private PreferenceUtils() {
    }

    /**
     * Writes to the default file, the same one that the context-free Preferences methods read.
     */
    public static void putString(String key, String value) {
        Preferences.putString(key, value);
    }

    public static String getString(String key, String defValue) {
        return Preferences.getString(key, defValue);
    }

    /**
     * The stored type is chosen from the runtime class of defValue, so get(ctx, file, key, 0)
     * reads an int.
     */
    public static <T> T get(Context context, String fileName, String key, T defValue) {
        return Preferences.get(context, fileName, key, defValue);
    }

    public static void put(Context context, String fileName, String key, Object value) {
        Preferences.put(context, fileName, key, value);
    }

    /**
     * A null context falls back to the application context, and an empty fileName falls back to
     * the default file.
     */
    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return Preferences.getBoolean(context, fileName, key, defValue);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        Preferences.putBoolean(context, fileName, key, value);
    }

    public static int getInt(Context context, String fileName, String key, int defValue) {
        return Preferences.getInt(context, fileName, key, defValue);
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        Preferences.putInt(context, fileName, key, value);
    }

    public static String getString(Context context, String fileName, String key, String defValue) {
        return Preferences.getString(context, fileName, key, defValue);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        Preferences.putString(context, fileName, key, value);
    }

    /**
     * Removes only this key from the named file.
     */
    public static void remove(Context context, String fileName, String key) {
        Preferences.remove(context, fileName, key);
    }
}
