package com.quarinex.basic.utils.preferences;

/** Preference calls on the default file. Hands every call on to {@link Preferences}. */
public final class PreferencesUtils {

    private PreferencesUtils() {
    }

    public static int getInt(String key, int defValue) {
        return Preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        Preferences.putInt(key, value);
    }

    public static void remove(String key) {
        Preferences.remove(key);
    }
}
