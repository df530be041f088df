/*
 * Turns text into barcode and QR bitmaps with ZXing, resizes bitmaps, and packs bitmaps into ESC *
 * 24-dot bit-image commands for receipt printers. Each packer reads pixels through getBitPixel,
 * which decides by luminance whether a dot prints, and works in bands of 24 rows by 360 columns.
 * bitmapToEscBytes and bitmapToPrintBytes return one buffer, while sendBitmapAsync writes band by
 * band to a stream on its own thread.
 */
package com.quarinex.printer.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.OutputStream;
import java.util.Hashtable;

public class PrinterImageUtils {

    public static Bitmap createCode128Bitmap(String data) throws WriterException {
        MultiFormatWriter writer = new MultiFormatWriter();
        // The writer is asked for 360x120. Dark modules become opaque black and light ones become
        // 0, which is fully transparent rather than white.
        BitMatrix matrix = writer.encode(data, BarcodeFormat.CODE_128, 360, 120);

        final int width = matrix.getWidth();
        final int height = matrix.getHeight();
        final int[] pixels = new int[width * height];
        int offset;

        for (int y = 0; y < height; y++) {
            offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : 0;
            }
        }
        Bitmap scBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return scBitmap;
    }

    /*
     * 获取二维码图片
     * @param data
     * @return
     * @throws WriterException
     */
    public static Bitmap createQrCodeBitmap(String data) throws WriterException {
        MultiFormatWriter writer = new MultiFormatWriter();
        // Same packing as the Code 128 method, at 360x360, with light modules left transparent.
        BitMatrix matrix = writer.encode(data, BarcodeFormat.QR_CODE, 360, 360);

        final int width = matrix.getWidth();
        final int height = matrix.getHeight();
        final int[] pixels = new int[width * height];
        int offset;

        for (int y = 0; y < height; y++) {
            offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : 0;
            }
        }
        Bitmap scBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return scBitmap;
    }

    /*将bit转成int*/
    public static int bitsToInt(byte[] bits) {
        // Sets bit i for each entry exactly equal to 1, with index 0 as the lowest bit; for
        // example {1,0,1} gives 5.
        int Value = 0;
        for (int i = 0; i < bits.length; i++) {
            Value = bits[i] == 1 ? (Value | (1 << i)) : Value;
        }
        return Value;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 缩放图片动作
        int proportion = 300;
        // Scales each axis separately to 300 pixels, so the aspect ratio is not kept: a 600x200
        // bitmap gets factors 0.5 and 1.5.
        matrix.postScale(proportion / (float) width, proportion / (float) height);
        Bitmap scBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return scBitmap;
    }

    public static Bitmap fitTo360Square(Bitmap bitmap) {
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        // Paints white first so transparent source pixels end up white, then stretches the whole
        // source into 360x360 without keeping its aspect ratio.
        Bitmap dstBitmap = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);
        canvas.drawColor(Color.WHITE);
        Rect srcRect = new Rect(0, 0, srcWidth, srcHeight);
        Rect dstRect = new Rect(0, 0, 360, 360);
        canvas.drawBitmap(bitmap, srcRect, dstRect, null);
        return dstBitmap;
    }

    public static Bitmap fitTo360x120(Bitmap origin) {
        int srcWidth = origin.getWidth();
        int srcHeight = origin.getHeight();
        Bitmap dstBitmap = Bitmap.createBitmap(360, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);
        canvas.drawColor(Color.WHITE);
        Rect srcRect = new Rect(0, 0, srcWidth, srcHeight);
        Rect dstRect = new Rect(0, 0, 360, 120);
        canvas.drawBitmap(origin, srcRect, dstRect, null);
        return dstBitmap;
    }

    private static BitMatrix cropToBoundingBox(BitMatrix original) {
        // getEnclosingRectangle gives the left, top, width and height of the set bits. Copying
        // from that offset drops the blank quiet zone QRCodeWriter adds around the code.
        int[] rect = original.getEnclosingRectangle();
        int width = rect[2];
        int height = rect[3];
        BitMatrix out = new BitMatrix(width, height);
        out.clear();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (original.get(rect[0] + x, rect[1] + y)) {
                    out.set(x, y);
                }
            }
        }
        return out;
    }

    public static byte[] bitmapToEscBytes(Bitmap srcBitmap) {
        // Each band takes 5 header bytes, 360x3 data bytes and one terminator, 1086 bytes in all,
        // so 16290 bytes hold 15 bands, a bitmap of up to 360 rows. x runs to 359, so the bitmap
        // must be at least 360 pixels wide. Bytes after the last band stay 0.
        byte[] data = new byte[16290];
        int index = 0;
        // Rows past the last whole multiple of 24 are dropped: 100 rows give 4 bands covering 96
        // rows.
        for (int l = 0; l < (srcBitmap.getHeight() / 24); l++) {
            data[index++] = 0x1B;
            data[index++] = 0x2A;
            // Mode 33 is 24-dot double density. nL 0x68 (104) plus nH 1 times 256 gives 360
            // columns, matching the loop below.
            data[index++] = 0x21;
            data[index++] = 0x68;
            data[index++] = 0x01;
            for (int i = 0; i < 360; i++) {
                for (int j = 0; j < 3; j++) {
                    for (int k = 0; k < 8; k++) {
                        byte b = getBitPixel(i, l * 24 + j * 8 + k, srcBitmap);
                        // Doubling the byte and adding the bit shifts pixels in from the right, so
                        // row j*8 of the column ends up in the top bit.
                        data[index] += data[index] + b;
                    }
                    index++;
                }
            }
            // Ends the band with 0x00, where bitmapToPrintBytes uses a newline.
            data[index++] = 0x00;
        }
        return data;
    }

    private static int getBitmapByteCount(Bitmap bitmap) {
        int byteCount;
        // getByteCount exists from API 12; older releases use row bytes times height. A negative
        // result raises IllegalStateException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            byteCount = bitmap.getByteCount();
        } else {
            byteCount = bitmap.getRowBytes() * bitmap.getHeight();
        }
        if (byteCount < 0) {
            throw new IllegalStateException("Negative size: " + bitmap);
        }
        return byteCount;
    }

    /*逐个输出像素的RGB值，返回null*/
    public static byte[] printPixelColors(Bitmap bitmap) {
        int count = bitmap.getWidth() * bitmap.getHeight();
        int[] pixels = new int[count];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < count; i++) {
            int pixel = pixels[i];
            // Masks out each channel and leaves alpha unprinted: 0xFF336699 prints
            // r=51,g=102,b=153.
            System.out.println("r=" + ((0xff0000 & pixel) >> 16) + ",g=" + ((0xff00 & pixel) >> 8) + ",b=" + (pixel & 0xff));
        }
        return null;
    }

    /*生成二维码图片*/
    public static Bitmap createQrCode(String data, int codeWidth, int codeHeight) {
        Hashtable hst = new Hashtable();
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M); //设置容错级别为M
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        Bitmap scBitmap = null;
        try {
            //生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE,
                    codeWidth, codeHeight, hst);

            // After cropping, the bitmap is usually smaller than codeWidth x codeHeight because
            // the margin is gone. Unlike the 360 methods, light modules here are opaque white.
            matrix = cropToBoundingBox(matrix);

            final int width = matrix.getWidth();
            final int height = matrix.getHeight();
            final int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;   //黑点BLACK
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            scBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            scBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        } catch (WriterException e) {
            // The error is printed and null is returned.
            e.printStackTrace();
        }

        return scBitmap;
    }

    public void placeholder() {
    }

    /**
     * 得到打印数据
     * 图片字节转成一行   0x1b+*+33h + 1 n nL + n n nH +
     *
     * @param bitmap 图片
     * @return data 打印数据
     */

    public static byte[] bitmapToPrintBytes(Bitmap bitmap) {
        long st = System.currentTimeMillis();
        byte datas[] = new byte[16290];//每24像素高为一行，每列3个byte表示
        int index = 0;
        for (int i = 0; i < (bitmap.getHeight() / 24); i++) {
            datas[index++] = 0x1b;
            // '*' is 0x2A, 33 is 0x21 and 'h' is 0x68, so this header matches the one in
            // bitmapToEscBytes.
            datas[index++] = '*';
            datas[index++] = 33;
            datas[index++] = 'h';
            datas[index++] = 0x01;
            for (int j = 0; j < 360; j++) {
                for (int k = 0; k < 3; k++) {
                    byte[] bit = new byte[8];
                    for (int b = 0; b < 8; b++) {
                        // Entry b holds row 7-b, and bitsToInt puts entry b in bit b, so the
                        // topmost of the eight rows again lands in the top bit.
                        bit[b] = getBitPixel(j, i * 24 + k * 8 + (7 - b), bitmap); //找到这个像素点对应的标志 1:0
                    }
                    datas[index++] = (byte) bitsToInt(bit);
                }
            }
            datas[index++] = '\n';
        }
        Log.i("TAG", "str:" + (System.currentTimeMillis() - st));
        return datas;
    }

    public static byte getBitPixel(int x, int y, Bitmap bit) {
        byte flag = 0;
        int bitmapPixel = bit.getPixel(x, y);
        int red = (bitmapPixel & 0xff0000) >> 16;
        int green = (bitmapPixel & 0xff00) >> 8;
        int blue = bitmapPixel & 0xff;
        // A pixel counts as dark when its luminance is below 128 on a 0-255 scale. Alpha is
        // ignored, so a transparent 0 pixel counts as dark and prints a dot.
        if (luminance(red, green, blue) < 128) {
            flag = 1;
        }
        return flag;
    }

    private static int luminance(int r, int g, int b) {
        // Uses the Rec. 601 luma weights, and the cast truncates: pure red 255 gives 76.
        return (int) (r * 0.299 + g * 0.587 + b * 0.114);
    }

    public static void sendBitmapAsync(Bitmap bitmap, OutputStream outPutStream) {
        // Returns at once while the writes run on a new thread. Exceptions are printed there, so
        // the caller gets no signal of success or failure, and the stream is not closed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // These three bytes are sent before any band.
                    byte[] p = {16, (byte) 209, 1};
                    outPutStream.write(p, 0, p.length);
                    int index = 0;
                    int length = 1086;
                    for (int l = 0; l < (bitmap.getHeight() / 24); l++) {
                        // A fresh 1086-byte buffer is used for each band, and index is reset to 0
                        // at the end of the loop, so each write sends exactly one band.
                        byte[] data = new byte[length];
                        data[index++] = 0x1B;
                        data[index++] = '*';
                        data[index++] = 0x21;
                        data[index++] = 'h';
                        data[index++] = 0x01;
                        for (int i = 0; i < 360; i++) {
                            for (int j = 0; j < 3; j++) {
                                for (int k = 0; k < 8; k++) {
                                    byte b = getBitPixel(i, l * 24 + j * 8 + k, bitmap);
                                    data[index] += data[index] + b;
                                }
                                index++;
                            }
                        }
                        data[index++] = 0x00;
                        outPutStream.write(data);
                        // Pauses 50 ms between bands, so a 360-row bitmap of 15 bands takes at
                        // least 750 ms.
                        Thread.sleep(50);
                        index = 0;
                    }
                    outPutStream.write(0x0A);
                    outPutStream.write(0x0A);
                    outPutStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Only the first eight bytes count, so the buffer needs at least eight. Each step doubles the
     * running byte and adds the next, wrapping mod 256, so byte i is weighted by 2^(7-i) and the
     * first byte affects only the top bit.
     */
    public byte checksum(byte[] buffer) {
        byte sum = 0;
        for (int i = 0; i < 8; ++i) {
            sum += buffer[i] + sum;
        }
        return sum;
    }

}
