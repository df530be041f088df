package com.quarinex.basic.utils.preferences;

import com.alibaba.fastjson.TypeReference;

/** Objects kept as JSON in the default preference file. Hands every call on to {@link Preferences}. */
public final class ObjectPreferences {

    private ObjectPreferences() {
    }

    public static <T> T getObject(String key, TypeReference<T> type) {
        return Preferences.getObject(key, type);
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        return Preferences.getObject(key, clazz);
    }

    public static <T> void putObject(String key, T value, TypeReference<T> type) {
        Preferences.putObject(key, value, type);
    }

    public static void putObject(String key, Object value) {
        Preferences.putObject(key, value);
    }
}
