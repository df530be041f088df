/*
 * Carries one image to share in up to four forms: a Bitmap, a file path, original bytes and
 * thumbnail bytes, each set independently and none required.
 */
package app.share2;

import android.graphics.Bitmap;

public class ShareImage {
    // 图片资源
    private Bitmap bitmap;
    // 图片路径
    private String path;
    // 原图
    private byte[] source;
    // 缩略图
    private byte[] thumb;

    /**
     * Leaves all fields null; callers fill in whichever forms they have through the setters.
     */
    public ShareImage(){

    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPath() {
        return path;
    }

    public byte[] getSource() {
        return source;
    }

    public byte[] getThumb() {
        return thumb;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSource(byte[] source) {
        this.source = source;
    }

    public void setThumb(byte[] thumb) {
        this.thumb = thumb;
    }
}
