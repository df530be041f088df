/*
 * Adapts an Android Bitmap to zxing's LuminanceSource by copying one byte per pixel into a
 * row-major matrix.
 */
package app.scan.decode;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * Bitmap 解码 扫描二维码
 */
public class LuminanceSourceBitmap extends LuminanceSource {

    private byte[] matrix;

    public LuminanceSourceBitmap(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        matrix = new byte[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // The cast keeps only the low 8 bits of the ARGB int, the blue channel: 0xFF336699
            // becomes 0x99.
            matrix[i] = (byte) pixels[i];
        }
    }

    @Override
    public byte[] getMatrix() {
        return matrix;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // The caller's buffer must hold at least width bytes; row y is copied into it and
        // returned.
        System.arraycopy(matrix, y * getWidth(), row, 0, getWidth());
        return row;
    }
}
