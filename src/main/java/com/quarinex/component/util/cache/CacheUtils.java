package com.quarinex.component.util.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.NoSuchElementException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Text and JSON objects cached as files under the app's files dir ("kwcache"), one file per key, with
 * an optional group sub-folder. {@code encrypt} stores the text Base64-encoded. A null context means
 * the application context. CacheUtil and CacheHelper hand their calls on to this class. Objects are
 * written and read with Gson, which also rebuilds Kotlin data classes with more than one constructor
 * (fastjson cannot without kotlin-reflect).
 */
public final class CacheUtils {

    private static final String CACHE_DIR = "kwcache";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Object LOCK = new Object();

    private CacheUtils() {
    }

    private static Context context(Context context) {
        return context != null ? context : Utils.getApp();
    }

    private static File rootDir(Context context) {
        return new File(context(context).getFilesDir(), CACHE_DIR);
    }

    /** Keys that are plain file names are used as such; others (e.g. URLs) become their MD5. */
    private static String fileName(String key) {
        if (key != null && key.matches("[A-Za-z0-9._\\-]{1,100}")) {
            return key;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(String.valueOf(key).getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(String.valueOf(key).hashCode());
        }
    }

    private static File file(Context context, String group, String key) {
        File dir = TextUtils.isEmpty(group) ? rootDir(context) : new File(rootDir(context), fileName(group));
        return new File(dir, fileName(key));
    }

    private static boolean write(File file, String value, boolean encrypt) {
        if (value == null) {
            return delete(file);
        }
        String text = encrypt ? Base64.encodeToString(value.getBytes(UTF8), Base64.NO_WRAP) : value;
        synchronized (LOCK) {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File tmp = new File(file.getPath() + ".tmp");
            try (OutputStream out = new FileOutputStream(tmp)) {
                out.write(text.getBytes(UTF8));
            } catch (IOException e) {
                tmp.delete();
                return false;
            }
            return tmp.renameTo(file);
        }
    }

    private static String read(File file, boolean encrypt) {
        synchronized (LOCK) {
            if (!file.isFile()) {
                return null;
            }
            try (InputStream in = new FileInputStream(file)) {
                byte[] data = new byte[(int) file.length()];
                int off = 0;
                int n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                    off += n;
                }
                String text = new String(data, 0, off, UTF8);
                return encrypt ? new String(Base64.decode(text, Base64.NO_WRAP), UTF8) : text;
            } catch (Exception e) {
                return null;
            }
        }
    }

    private static boolean delete(File file) {
        synchronized (LOCK) {
            return !file.exists() || file.delete();
        }
    }

    // ---- by key ----

    public static boolean putString(Context context, String key, String value, boolean encrypt) {
        return write(file(context, null, key), value, encrypt);
    }

    public static String getString(Context context, String key, boolean encrypt) {
        return getString(context, key, null, encrypt);
    }

    public static String getString(Context context, String key, String defValue, boolean encrypt) {
        String value = read(file(context, null, key), encrypt);
        return value != null ? value : defValue;
    }

    public static boolean saveObject(Context context, String key, Object value, boolean encrypt) {
        return putString(context, key, value == null ? null : new Gson().toJson(value), encrypt);
    }

    public static <T> T readObject(Context context, String key, Class<T> clazz, boolean encrypt) {
        String json = getString(context, key, encrypt);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean remove(Context context, String key, boolean encrypt) {
        return delete(file(context, null, key));
    }

    public static boolean removeCache(Context context, String key, boolean encrypt) {
        return remove(context, key, encrypt);
    }

    /**
     * Reads the cached text on an io thread and delivers it on the main thread; a missing entry gives
     * {@code defValue}, or "" when that is null.
     */
    public static Observable<String> getCache(final Context context, final String key, final String defValue,
                                              final boolean encrypt) {
        final Context ctx = context(context);
        return Observable.fromCallable(() -> {
            String value = getString(ctx, key, defValue, encrypt);
            return value != null ? value : "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // ---- by group and key ----

    public static boolean save(String group, String key, String value, boolean encrypt) {
        return write(file(null, group, key), value, encrypt);
    }

    public static String read(String group, String key, boolean encrypt) {
        return read(file(null, group, key), encrypt);
    }

    /**
     * Reads an entry written by {@link #save} on an io thread and delivers it on the main thread;
     * fails with {@link NoSuchElementException} when nothing is cached under the key.
     */
    public static Observable<String> readCache(final String group, final String key, final boolean encrypt) {
        return Observable.fromCallable(() -> {
            String value = read(group, key, encrypt);
            if (value == null) {
                throw new NoSuchElementException("no cache for " + key);
            }
            return value;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Clears the app's cache dirs and every entry kept here. */
    public static void clearCache(Context context) {
        Context ctx = context(context);
        synchronized (LOCK) {
            deleteContents(ctx.getCacheDir());
            deleteContents(ctx.getExternalCacheDir());
            deleteContents(rootDir(ctx));
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
