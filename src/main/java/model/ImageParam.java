package model;

import android.graphics.Bitmap;

import java.io.File;

/**
 * An image on its way to a file: the decoded bitmap and the file meant to hold it.
 */
public class ImageParam {

    private Bitmap bitmap;
    private File file;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
