package com.quarinex.basic.utils.preferences;

/** Preference calls on the default file. Hands every call on to {@link Preferences}. */
public final class PreferencesUtil {

    private PreferencesUtil() {
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return Preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        Preferences.putBoolean(key, value);
    }
}
