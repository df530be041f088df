/*
 * Reads a whole file into a byte array, trying the app's assets first and then the same path on
 * the file system. It returns null when neither source opens or when reading fails.
 */
package app.util2;

import android.content.Context;

import com.quarinex.component.util.LogUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IoUtils {

    private static final String TAG = "IOUtils";

    private IoUtils() {
        //no instance
    }

    public static byte[] readFile(Context context, String path) {

        InputStream is = null;
        byte[] bytes = null;
        IOException e = null;
        try {
            is = context.getAssets().open(path);
        } catch (IOException e1) {
            e = e1;
        }
        // fall back to the file system when the asset cannot be opened
        try {
            if (is == null) {
                is = new FileInputStream(path);
            }
        } catch (IOException e2) {
            e = e2;
        }
        // If the asset fails but the file opens, the asset error is still logged, because e keeps
        // its first value.
        if (e != null) {
            LogUtils.logException(TAG, e);
        }

        if (is != null) {
            try {
                // The buffer is sized by available() and filled by a single read call; the count
                // actually read is logged but not compared with the buffer length.
                bytes = new byte[is.available()];
                int len = is.read(bytes);
                LogUtils.logFormat(TAG, "readFile. path: %s , length: %d Byte", path, len);
                is.close();
            } catch (IOException e3) {
                LogUtils.logError(TAG, "readFile: e3", e3);
                bytes = null;
            } finally {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bytes;
    }
}
