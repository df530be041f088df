package ej;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.quarinex.album.AlbumManager;
import com.quarinex.component.file.FileUtils;

import java.io.File;

/** Pictures of the poster pages: cropped by the system's crop screen. */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Opens the crop screen on the picture at the path with the aspect ratio aspectX:aspectY and an
     * output of outputX x outputY px; the answer comes to onActivityResult with the request code.
     * Returns the file that the crop is written to.
     */
    public static Uri startCrop(Activity activity, String path, int aspectX, int aspectY, int outputX, int outputY,
                                int requestCode) {
        String name = FileUtils.createFileName(".jpg", "pic_crop");
        Uri output = Uri.fromFile(new File(FileUtils.getFilePath(activity, AlbumManager.getInstance().getIconDir(), name)));
        Intent crop = new Intent("com.android.camera.action.CROP")
                .setDataAndType(Uri.fromFile(new File(path == null ? "" : path)), "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", aspectX)
                .putExtra("aspectY", aspectY)
                .putExtra("outputX", outputX)
                .putExtra("outputY", outputY)
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra("output", output)
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(crop, requestCode);
        return output;
    }
}
