package com.quarinex.component.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * File helpers: real paths for picked content URIs, saving bitmaps to the app's cache, copying media
 * into the shared gallery, and downloading images.
 */
public final class FileUtils {

    /** Answer of {@link #saveImage}; called on the main thread. */
    public interface DownloadCallback {
        void onSuccess(String filePath);

        void onFail(Throwable throwable);
    }

    private static final String BUSINESS_FOLDER = "file";
    private static final int TIMEOUT_MS = 15000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FileUtils() {
    }

    // ---- uri to path ----

    /**
     * A file path for the URI: file:// URIs directly, media content URIs by their DATA column, and any
     * other content URI by copying it into the app's cache. Null when it cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = queryDataColumn(context, uri);
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    public static String getPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    @SuppressWarnings("deprecation")
    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception ignored) {
            // not a media URI
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
                if (name != null) {
                    name = new File(name).getName();
                }
            }
        } catch (Exception ignored) {
            // name stays null
        }
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            name = StorageUtils.buildFileName(ext == null ? "" : "." + ext);
        }
        File dest = new File(AppPathManager.getCacheFolder(context, BUSINESS_FOLDER, "uri"), name);
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            copy(in, dest);
            return dest.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    // ---- bitmaps ----

    /** Writes the bitmap as a JPEG into the app's picture cache; the file path, or null on failure. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        String path = AppPathManager.getPictureFilePath(context, BUSINESS_FOLDER, ".jpg");
        return writeJpeg(bitmap, new File(path)) ? path : null;
    }

    /** Writes the bitmap as a JPEG to the file (or content) URI; true when written. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, Uri uri) {
        if (bitmap == null || uri == null) {
            return false;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return writeJpeg(bitmap, new File(uri.getPath()));
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean writeJpeg(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Downloads an image; null when it cannot be loaded. Blocks, so call it off the main thread. */
    public static Bitmap downloadBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setInstanceFollowRedirects(true);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    // ---- gallery ----

    /**
     * Copies a media file (video or image) into the shared gallery (Movies or Pictures) and returns the
     * path it has there; null on failure. Blocks, so call it off the main thread.
     */
    @SuppressWarnings("deprecation")
    public static String copyFile(Context context, File source) {
        if (context == null || source == null || !source.isFile()) {
            return null;
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(source).toString());
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        boolean image = mime != null && mime.startsWith("image/");
        String dirType = image ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES;
        String name = StorageUtils.buildFileName(TextUtils.isEmpty(ext) ? (image ? ".jpg" : ".mp4") : "." + ext);
        try (InputStream in = new FileInputStream(source)) {
            return insertIntoGallery(context, in, name, mime == null ? (image ? "image/jpeg" : "video/mp4") : mime,
                    dirType, image);
        } catch (IOException e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    private static String insertIntoGallery(Context context, InputStream in, String name, String mime,
                                            String dirType, boolean image) throws IOException {
        File publicDir = Environment.getExternalStoragePublicDirectory(dirType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, dirType);
            Uri collection = image ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Uri uri = context.getContentResolver().insert(collection, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out == null) {
                    return null;
                }
                pipe(in, out);
            }
            return new File(publicDir, name).getAbsolutePath();
        }
        if (!StorageUtils.canWriteExternalStorage(context)) {
            return null;
        }
        File dest = new File(publicDir, name);
        copy(in, dest);
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest));
        context.sendBroadcast(scan);
        return dest.getAbsolutePath();
    }

    /**
     * Downloads the image at {@code url} on a background thread and saves it to the gallery (Pictures),
     * named {@code fileName} or a new name when that is empty; the callback runs on the main thread.
     */
    public static void saveImage(final Context context, final String fileName, final String url,
                                 final DownloadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = null;
                Throwable error = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    conn.setInstanceFollowRedirects(true);
                    String mime = conn.getContentType();
                    if (mime == null || !mime.startsWith("image/")) {
                        mime = "image/jpeg";
                    }
                    String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
                    String name = !TextUtils.isEmpty(fileName) ? fileName
                            : StorageUtils.buildFileName("." + (ext == null ? "jpg" : ext));
                    try (InputStream in = conn.getInputStream()) {
                        path = insertIntoGallery(context.getApplicationContext(), in, name, mime,
                                Environment.DIRECTORY_PICTURES, true);
                    }
                    if (path == null) {
                        error = new IOException("cannot write to the gallery");
                    }
                } catch (Exception e) {
                    error = e;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final String result = path;
                final Throwable failure = error;
                if (callback != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (failure == null) {
                                callback.onSuccess(result);
                            } else {
                                callback.onFail(failure);
                            }
                        }
                    });
                }
            }
        }, "FileUtils-saveImage").start();
    }

    // ---- folders and names ----

    /** The app's own download folder (on external storage when mounted, else internal). */
    public static String getDownloadDir() {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir.getAbsolutePath();
    }

    /** Makes the folder and its missing parents; true when it exists afterwards. */
    public static boolean createDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    /** Whether the file can be written: its folder exists (or can be made) and is writable. */
    public static boolean canCreate(File file) {
        if (file == null) {
            return false;
        }
        File parent = file.getAbsoluteFile().getParentFile();
        return parent != null && (parent.isDirectory() || parent.mkdirs()) && parent.canWrite();
    }

    /** A new unique file name: prefix, "_", a time stamp and random part, then the suffix (e.g. ".jpg"). */
    public static String createFileName(String suffix, String prefix) {
        String name = StorageUtils.buildFileName(suffix);
        return TextUtils.isEmpty(prefix) ? name : prefix + "_" + name;
    }

    /**
     * The path of fileName in dir; a relative dir is taken inside the app's files folder. The
     * folder is made when missing.
     */
    public static String getFilePath(Context context, String dir, String fileName) {
        File folder;
        if (!TextUtils.isEmpty(dir) && new File(dir).isAbsolute()) {
            folder = new File(dir);
        } else {
            File root = StorageUtils.getExternalFilesRoot(context);
            if (root == null) {
                root = context.getFilesDir();
            }
            folder = TextUtils.isEmpty(dir) ? root : new File(root, dir);
        }
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        return new File(folder, fileName).getAbsolutePath();
    }

    // ---- streams ----

    private static void copy(InputStream in, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(dest)) {
            pipe(in, out);
        }
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }
}
