/*
 * Each call looks up its file through getPreferences and writes with apply(). apply() updates the
 * in-memory copy at once and saves to disk in the background, so a read right after a write sees
 * the new value. The typed get and put choose the SharedPreferences method from the runtime class
 * of the default or the value. Any other object falls back to fastjson text. Object reads return
 * null when the key is missing, the text is empty or parsing fails.
 */
package com.quarinex.basic.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.Utils;

import java.util.Set;

/**
 * The app's key-value store on {@link SharedPreferences}. Calls without a file name use the app's
 * default file; calls with one use that file. Objects are kept as JSON and read back by class or
 * by {@link TypeReference}; {@link #save(Object)} and {@link #get(Class)} key an object by its class name.
 * The other preference helpers (PreferenceUtils, PreferencesHelper, ...) hand their calls on to this class.
 */
public final class Preferences {

    /**
     * Also used whenever a caller passes a null or empty file name.
     */
    public static final String DEFAULT_FILE = "app_preferences";

    private Preferences() {
    }

    /**
     * The Application from the utilcode Utils, used when no context is given.
     */
    private static Context appContext() {
        return Utils.getApp();
    }

    public static SharedPreferences getPreferences(Context context, String fileName) {
        // The application context is preferred so the file is not tied to an activity. If it is
        // null, the given context is used, and a null context falls back to the app context.
        Context ctx = context != null ? context.getApplicationContext() : null;
        if (ctx == null) {
            ctx = context != null ? context : appContext();
        }
        // MODE_PRIVATE keeps the file private to this app, and empty or null names map to
        // DEFAULT_FILE.
        return ctx.getSharedPreferences(TextUtils.isEmpty(fileName) ? DEFAULT_FILE : fileName, Context.MODE_PRIVATE);
    }

    /**
     * Android caches a SharedPreferences object per file name, so calling this on each access
     * reuses the same instance.
     */
    private static SharedPreferences sp() {
        return getPreferences(appContext(), DEFAULT_FILE);
    }

    // ---- default file ----

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return sp().getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public static boolean contains(String key) {
        return sp().contains(key);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /** Reads a value of the default's type; objects other than the plain types come back from JSON. */
    public static <T> T get(String key, T defValue) {
        // Delegates to the named-file get with DEFAULT_FILE, so the same type dispatch applies.
        return get(appContext(), DEFAULT_FILE, key, defValue);
    }

    /** Stores a plain value as itself and any other object as JSON. */
    public static void put(String key, Object value) {
        put(appContext(), DEFAULT_FILE, key, value);
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        // A missing key and a stored empty string both give null.
        String json = sp().getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A parse failure also returns null, so callers can't tell bad data from a missing
            // key.
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T getObject(String key, TypeReference<T> type) {
        String json = sp().getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static void putObject(String key, Object value) {
        // Storing null removes the key, so a later getObject returns null.
        if (value == null) {
            remove(key);
        } else {
            putString(key, JSON.toJSONString(value));
        }
    }

    public static <T> void putObject(String key, T value, TypeReference<T> type) {
        putObject(key, value);
    }

    /** The object stored by {@link #save(Object)} for this class, or null. */
    public static <T> T getObject(Class<T> clazz) {
        // The key is the fully qualified class name, for example "a.b.User". An object saved as a
        // subclass is keyed by the subclass name and is not found through its parent class.
        return getObject(clazz.getName(), clazz);
    }

    public static <T> T get(Class<T> clazz) {
        return getObject(clazz);
    }

    /** Keeps one object per class, under the class name. */
    public static void save(Object value) {
        if (value != null) {
            // Uses the runtime class, matching the key getObject(Class) reads only when the same
            // class is passed.
            putObject(value.getClass().getName(), value);
        }
    }

    public static void clear() {
        // Clears the whole default file, including the objects kept by save; named files are
        // untouched.
        sp().edit().clear().apply();
    }

    // ---- named file ----

    public static String getString(Context context, String fileName, String key, String defValue) {
        return getPreferences(context, fileName).getString(key, defValue);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        getPreferences(context, fileName).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return getPreferences(context, fileName).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        getPreferences(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String fileName, String key, int defValue) {
        return getPreferences(context, fileName).getInt(key, defValue);
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        getPreferences(context, fileName).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String fileName, String key, long defValue) {
        return getPreferences(context, fileName).getLong(key, defValue);
    }

    public static void putLong(Context context, String fileName, String key, long value) {
        getPreferences(context, fileName).edit().putLong(key, value).apply();
    }

    public static boolean contains(Context context, String fileName, String key) {
        return getPreferences(context, fileName).contains(key);
    }

    public static void remove(Context context, String fileName, String key) {
        getPreferences(context, fileName).edit().remove(key).apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String fileName, String key, T defValue) {
        SharedPreferences sp = getPreferences(context, fileName);
        // A missing key returns defValue before any typed getter runs, including when defValue is
        // null.
        if (!sp.contains(key)) {
            return defValue;
        }
        try {
            // The branch is picked by defValue's class. get(key, 0) on a stored int 5 returns 5,
            // while on a stored string getInt throws ClassCastException and the default 0 comes
            // back.
            if (defValue instanceof String) {
                return (T) sp.getString(key, (String) defValue);
            } else if (defValue instanceof Boolean) {
                return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defValue));
            } else if (defValue instanceof Integer) {
                return (T) Integer.valueOf(sp.getInt(key, (Integer) defValue));
            } else if (defValue instanceof Long) {
                return (T) Long.valueOf(sp.getLong(key, (Long) defValue));
            } else if (defValue instanceof Float) {
                return (T) Float.valueOf(sp.getFloat(key, (Float) defValue));
            } else if (defValue instanceof Set) {
                return (T) sp.getStringSet(key, (Set<String>) defValue);
            } else if (defValue != null) {
                // Any other default type reads the stored text and parses it into defValue's
                // class. A stored non-string makes getString throw ClassCastException, which
                // yields defValue.
                String json = sp.getString(key, null);
                return json == null ? defValue : (T) JSON.parseObject(json, defValue.getClass());
            }
            // With a null default, the raw stored value comes back unchecked, whatever its type.
            return (T) sp.getAll().get(key);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @SuppressWarnings("unchecked")
    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context, fileName).edit();
        // Passing null removes the key, matching get, which then returns its default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            // A Set is written as a string set, so its elements are taken to be strings.
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Other objects are saved as JSON text. For example, a Double 3.5 is saved as the
            // string "3.5", and get(key, 0d) parses it back into 3.5.
            editor.putString(key, JSON.toJSONString(value));
        }
        // One apply per call commits the single change asynchronously to disk.
        editor.apply();
    }
}
