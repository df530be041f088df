/*
 * Writes a bitmap as a full-quality JPEG into the shared pictures collection. On Android 10 and
 * later it inserts a MediaStore entry and writes through its stream; before that it writes a plain
 * file and asks the media scanner to index it. The caller gets a URI string or an absolute path,
 * or null on any failure.
 */
package gallery;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.quarinex.component.file.AppPathManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures where the phone's gallery shows them.
 */
public final class GalleryUtils {

    private GalleryUtils() {
    }

    /**
     * Saves the bitmap as a JPEG and returns where it went (a file path, or on Android 10 and
     * later the content URI of the gallery entry), or null when there is nothing to save or it
     * could not be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // The insert creates the gallery entry before anything is written; a null result means
            // the provider refused it, so nothing needs cleaning up.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // A null stream or a failed compress would leave an empty entry in the gallery, so
                // the inserted row is deleted before returning null; the catch below does the
                // same.
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    context.getContentResolver().delete(uri, null, null);
                    return null;
                }
            } catch (IOException e) {
                context.getContentResolver().delete(uri, null, null);
                return null;
            }
            return uri.toString();
        }
        // Before Android 10, AppPathManager gives the target path, and the parent folder is
        // created when it is missing.
        String path = AppPathManager.getDefaultPicturePath(context, name);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        // This scan makes the new file appear in the gallery. With a null callback, the method
        // returns without waiting for the scan.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return file.getAbsolutePath();
    }
}
