/*
 * Renders text as a QR code bitmap. ZXing encodes the text into a bit matrix at the requested
 * size, and trimToBounds crops the white margin around the modules. The cropped matrix then
 * becomes black and white pixels.
 */
package app.util3;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeGenerator {

    /**
     * 去白边
     */
    private static com.google.zxing.common.BitMatrix trimToBounds(com.google.zxing.common.BitMatrix matrix) {
        // ZXing gives the left, top, width and height of the set bits, which are copied into a new
        // matrix shifted to the origin, so the result is usually smaller than the requested size.
        int bounds[] = matrix.getEnclosingRectangle();
        int w = bounds[2];
        int h = bounds[3];
        com.google.zxing.common.BitMatrix result = new com.google.zxing.common.BitMatrix(w, h);
        result.clear();
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                if (matrix.get(bounds[0] + i, bounds[1] + j)) {
                    result.set(i, j);
                }
            }
        }
        return result;
    }

    public static Bitmap encodeQrBitmap(String content, int width, int height) {
        Hashtable hints = new Hashtable();
        // Medium error correction, and UTF-8 as the character set for the content.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        Bitmap bitmap = null;
        try {
            com.google.zxing.qrcode.QRCodeWriter writer = new com.google.zxing.qrcode.QRCodeWriter();
            com.google.zxing.common.BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            matrix = trimToBounds(matrix);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored in row-major order: with w = 3, pixel x = 1, y = 2
                        // lands at index 7, matching the stride w given to setPixels.
                        pixels[y * w + x] = 0xff000000;
                    } else {
                        pixels[y * w + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        } catch (WriterException e) {
            // On a WriterException the stack trace is printed and null is returned, so callers
            // must check for it.
            e.printStackTrace();
        }
        return bitmap;
    }
}
