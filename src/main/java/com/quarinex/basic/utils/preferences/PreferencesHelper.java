/*
 * Static pass-throughs to Preferences for string, boolean and int values. The class holds no
 * state, and each method returns or stores exactly what the matching Preferences call does.
 */
package com.quarinex.basic.utils.preferences;

/** Preference calls on the default file. Hands every call on to {@link Preferences}. */
public final class PreferencesHelper {

    private PreferencesHelper() {
    }

    /**
     * With no default given, the empty string is handed to Preferences as the default.
     */
    public static String getString(String key) {
        return Preferences.getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return Preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        Preferences.putString(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return Preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        Preferences.putBoolean(key, value);
    }

    public static int getInt(String key, int defValue) {
        return Preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        Preferences.putInt(key, value);
    }
}
