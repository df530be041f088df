/*
 * Static helpers for the cache: converting bitmaps to and from bytes, hashing keys into hex names,
 * sizing the memory cache, locating files in the app cache directory, parsing URIs and reading a
 * whole Reader into a string.
 */
package com.quarinex.component.cache.cacher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheUtils {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static byte[] bitmapToBytes(Bitmap src) {
        if (src == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        src.compress(Bitmap.CompressFormat.PNG, 100, os);
        return os.toByteArray();
    }


    public static Bitmap bytesToBitmap(byte[] values) {
        Bitmap bitmap
                = BitmapFactory.decodeByteArray(values, 0, values.length);
        return bitmap;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte a : bytes) {
            // Masking with 0xFF makes the byte unsigned. For example, -1 becomes "ff" and 5
            // becomes "5", which is padded to "05", so every byte gives exactly two lowercase
            // digits.
            String hex = Integer.toHexString(a & 0xFF);
            if (hex.length() == 1) sb.append('0');
            sb.append(hex);
        }
        return sb.toString();
    }

    public static String hashKey(String key) {
        String ret = "";
        try {
            // MD5 yields 16 bytes, so the key becomes 32 hex characters. If the algorithm is
            // unavailable, the decimal String.hashCode is used instead, which differs in both
            // length and form.
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(key.getBytes());
            ret = toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            ret = String.valueOf(key.hashCode());
        }
        return ret;
    }

    public static int getMemoryCacheSize() {
        return (int) Runtime.getRuntime().maxMemory() / 8;
    }

    public static File getCacheFile(Context context, String name) {
        return new File(context.getCacheDir().getPath() + File.separator + name);
    }

    public static Uri parseUri(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            return Uri.parse(path);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static String readString(Reader r) throws IOException {
        try {
            StringWriter w = new StringWriter();
            char[] buffer = new char[1024];
            int l;
            while ((l = r.read(buffer)) != -1) {
                w.write(buffer, 0, l);
            }
            return w.toString();
        } finally {
            // The reader is closed even when reading throws, so callers hand ownership of it to
            // this method.
            r.close();
        }
    }
}
