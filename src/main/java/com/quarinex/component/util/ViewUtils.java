package com.quarinex.component.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;

import toast.ToastUtils;

/**
 * Small helpers shared by the screens: view visibility, URL query parameters, null-safe strings,
 * bitmap bytes and saving, file URIs and toasts.
 */
public final class ViewUtils {

    /** WeChat and similar share SDKs refuse thumbnails above 32 KB. */
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    private ViewUtils() {
    }

    // ---- views ----

    /** @param gone true hides the view (GONE), false shows it */
    public static void setGone(View view, boolean gone) {
        if (view != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }

    /** @param visible true shows the view, false hides it (GONE) */
    public static void switchVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void showToast(Context context, String msg) {
        ToastUtils.showToast(context, msg);
    }

    public static void showToast(Context context, int resId) {
        ToastUtils.showToastRes(context, resId);
    }

    /**
     * Lets go of the destroyed activity where the system's InputMethodManager still holds on to its
     * views (a known leak on many Android versions).
     */
    public static void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View && ((View) value).getContext() == activity) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
                // field absent or not accessible on this Android version
            }
        }
    }

    // ---- strings ----

    public static String safeString(String s) {
        return s == null ? "" : s;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    public static int toInt(String s, int defValue) {
        if (TextUtils.isEmpty(s)) {
            return defValue;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /** The request body for a JSON post: the given text, or "{}" when it is empty. */
    public static String prepareJson(String body) {
        return TextUtils.isEmpty(body) ? "{}" : body;
    }

    // ---- URLs ----

    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /** Protocol-relative ("//host/x") and bare addresses get https; null gives "". */
    public static String formatImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String u = url.trim();
        if (u.startsWith("//")) {
            return "https:" + u;
        }
        if (!u.contains("://")) {
            return "https://" + u;
        }
        return u;
    }

    /** The decoded value of a query parameter, or null when the URL has none of that name. */
    public static String getUrlParam(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri.isHierarchical()) {
                String value = uri.getQueryParameter(key);
                if (value != null) {
                    return value;
                }
            }
        } catch (Exception ignored) {
            // fall through to the plain scan
        }
        int q = url.indexOf('?');
        String query = q >= 0 ? url.substring(q + 1) : url;
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            if (key.equals(name)) {
                return eq >= 0 ? Uri.decode(pair.substring(eq + 1)) : "";
            }
        }
        return null;
    }

    public static String getUrlParameter(String url, String key) {
        return getUrlParam(url, key);
    }

    /** Adds {@code key=value} (value encoded) to the URL's query, before any #fragment. */
    public static String appendUrlParam(String url, String key, String value) {
        if (url == null || TextUtils.isEmpty(key)) {
            return url;
        }
        String fragment = "";
        int hash = url.indexOf('#');
        String base = url;
        if (hash >= 0) {
            fragment = url.substring(hash);
            base = url.substring(0, hash);
        }
        String sep = base.contains("?") ? (base.endsWith("?") || base.endsWith("&") ? "" : "&") : "?";
        return base + sep + key + "=" + Uri.encode(value == null ? "" : value) + fragment;
    }

    public static String appendParam(String url, String key, String value) {
        return appendUrlParam(url, key, value);
    }

    /** Drops every {@code key=...} from the URL's query. */
    public static String removeUrlParam(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return url;
        }
        String fragment = "";
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            fragment = query.substring(hash);
            query = query.substring(0, hash);
        }
        StringBuilder kept = new StringBuilder();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            if (key.equals(name)) {
                continue;
            }
            if (kept.length() > 0) {
                kept.append('&');
            }
            kept.append(pair);
        }
        String base = url.substring(0, q);
        return (kept.length() > 0 ? base + "?" + kept : base) + fragment;
    }

    // ---- bitmaps and files ----

    /** PNG bytes of the bitmap; {@code recycle} frees the bitmap afterwards. */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * JPEG bytes of the bitmap, lowering the quality until they fit in 32 KB (a share thumbnail) or
     * the quality reaches 10; {@code recycle} frees the bitmap afterwards.
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > THUMB_MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** Saves the bitmap as a JPEG in the gallery (Pictures); true when it was written. */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            return false;
        }
    }

    /**
     * A URI another app may open for the file: a FileProvider URI ("<package>.provider") from Android 7,
     * granting the intent read access, else a file:// URI.
     */
    public static Uri getUriForFile(Context context, Intent intent, File file) {
        if (context == null || file == null) {
            return Uri.EMPTY;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            return uri;
        }
        return Uri.fromFile(file);
    }
}
