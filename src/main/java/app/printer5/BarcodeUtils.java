/*
 * Renders text as a Code 128 barcode bitmap with ZXing. It also stores the chosen Wi-Fi printer's
 * IP and port as strings through BluetoothSelector, and a printer counts as selected only when
 * both values are non-empty.
 */
package app.printer5;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import bluetooth.BluetoothSelector;

public class BarcodeUtils {

    /**
     * Returns null for empty text, or when ZXing cannot encode the text and throws
     * WriterException.
     */
    public static Bitmap createCode128Bitmap(String codeText, int width, int height) {
        if (TextUtils.isEmpty(codeText)) {
            return null;
        }
        int codeWidth = width;
        try {
            // 生成一维码
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = writer.encode(codeText, BarcodeFormat.CODE_128, codeWidth, height);

            // ZXing can return a matrix wider than requested when the symbol needs more room, so
            // the bitmap takes the matrix's actual size rather than the arguments.
            codeWidth = matrix.getWidth();
            height = matrix.getHeight();

            // One int per pixel in row-major order at index y*width+x; for example, with width
            // 200, pixel (5,2) sits at 405. Unset cells stay 0, which is fully transparent in
            // ARGB_8888, so only the bars are opaque black.
            int[] pixels = new int[codeWidth * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < codeWidth; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * codeWidth + x] = 0xff000000;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(codeWidth, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, codeWidth, 0, 0, codeWidth, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * 获取打印机的IP
     */
    public static String getIp() {
        return BluetoothSelector.getString("wifi_print_ip");
    }

    /**
     * 设置已连接Wifi打印机IP
     */
    public static void setIp(String ip) {
        BluetoothSelector.putString("wifi_print_ip", ip);
    }

    /**
     * 获取打印机的端口
     */
    public static String getPort() {
        return BluetoothSelector.getString("wifi_print_port");
    }

    /**
     * 设置已连接Wifi打印机端口
     */
    public static void setPort(String port) {
        BluetoothSelector.putString("wifi_print_port", port);
    }

    /**
     * 打印机是否选择
     */
    public static boolean isSelected() {
        return !TextUtils.isEmpty(getIp()) && !TextUtils.isEmpty(getPort());
    }
}
