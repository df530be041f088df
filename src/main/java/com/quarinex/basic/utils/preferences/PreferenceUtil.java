package com.quarinex.basic.utils.preferences;

/** Preference calls on the default file. Hands every call on to {@link Preferences}. */
public final class PreferenceUtil {

    private PreferenceUtil() {
    }

    public static <T> T get(String key, T defValue) {
        return Preferences.get(key, defValue);
    }

    public static void put(String key, Object value) {
        Preferences.put(key, value);
    }
}
