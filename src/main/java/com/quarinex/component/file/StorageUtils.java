package com.quarinex.component.file;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/** Storage roots and checks used by AppPathManager and the file helpers. */
public final class StorageUtils {

    private static final Random RANDOM = new Random();

    private StorageUtils() {
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isStorageAvailable() {
        return isSdCardMounted();
    }

    /**
     * Whether shared external storage may be written: mounted, and (below Android 10) the write
     * permission is granted.
     */
    public static boolean canWriteExternalStorage(Context context) {
        if (!isSdCardMounted() || context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isStorageWritable(Context context) {
        return canWriteExternalStorage(context);
    }

    /** The app's files dir on external storage, or null when none is mounted. */
    public static File getExternalFilesRoot(Context context) {
        return isSdCardMounted() ? context.getExternalFilesDir(null) : null;
    }

    public static File getInternalFilesRoot(Context context) {
        return context.getFilesDir();
    }

    /** The app's cache dir on external storage, or null when none is mounted. */
    public static File getExternalCacheRoot(Context context) {
        return isSdCardMounted() ? context.getExternalCacheDir() : null;
    }

    public static File getInternalCacheRoot(Context context) {
        return context.getCacheDir();
    }

    /** A shared public folder such as Environment.DIRECTORY_PICTURES. */
    @SuppressWarnings("deprecation")
    public static File getPublicFolder(Context context, String type) {
        File folder = Environment.getExternalStoragePublicDirectory(type);
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /** The shared folder of that type, or the root of shared storage when the type is empty. */
    @SuppressWarnings("deprecation")
    public static File getDiskDir(Context context, String type) {
        return TextUtils.isEmpty(type) ? Environment.getExternalStorageDirectory() : getPublicFolder(context, type);
    }

    /**
     * A new unique file name: "yyyyMMdd_HHmmss_<random>" plus the given suffix (e.g. ".jpg"). A value
     * that is already a name with an extension (not starting with ".") is kept as it is.
     */
    public static String buildFileName(String suffix) {
        if (!TextUtils.isEmpty(suffix) && !suffix.startsWith(".") && suffix.contains(".")) {
            return suffix;
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return time + "_" + (1000 + RANDOM.nextInt(9000)) + (suffix == null ? "" : suffix);
    }
}
