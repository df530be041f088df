/*
 * Forwards object saving and reading, and group-keyed string saving, unchanged to CacheUtils, so
 * these calls use the same files.
 */
package com.quarinex.component.util.cache;

import android.content.Context;

/** Other name of {@link CacheUtils}; hands every call on to it. */
public final class CacheUtil {

    private CacheUtil() {
    }

    public static boolean saveObject(Context context, String key, Object value, boolean encrypt) {
        return CacheUtils.saveObject(context, key, value, encrypt);
    }

    public static <T> T readObject(Context context, String key, Class<T> clazz, boolean encrypt) {
        return CacheUtils.readObject(context, key, clazz, encrypt);
    }

    /**
     * The null context passed on means the application context; a null value deletes the entry.
     */
    public static boolean save(String group, String key, String value, boolean encrypt) {
        return CacheUtils.save(group, key, value, encrypt);
    }
}
