package com.quarinex.component.util.cache;

import android.content.Context;

/** Other name of {@link CacheUtils}; hands every call on to it. */
public final class CacheHelper {

    private CacheHelper() {
    }

    public static boolean saveObject(Context context, String key, Object value, boolean encrypt) {
        return CacheUtils.saveObject(context, key, value, encrypt);
    }

    public static <T> T readObject(Context context, String key, Class<T> clazz, boolean encrypt) {
        return CacheUtils.readObject(context, key, clazz, encrypt);
    }
}
