/*
 * Runs on the decode thread's Looper and turns camera preview frames into barcode results. The
 * luminance of each frame is rotated a quarter turn and then decoded up to three times, with the
 * crop region shrinking after each failure. The outcome goes to the activity's handler, either as
 * decode_succeeded with a JPEG thumbnail or as decode_failed. A quit message stops the Looper, and
 * the handler then drops anything still queued.
 */
package app.scan.decode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.quarinex.component.util.ScreenUtils;
import com.quarinex.scan.R;
import com.quarinex.scan.zxing.activity.CaptureActivity;

import com.google.zxing.Result;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public class DecodeHandler extends Handler {

    private final CaptureActivity activity;
    private final MultiFormatReader multiFormatReader;

    /**
     * Cleared by quit, so messages already queued behind it are dropped.
     */
    private boolean running = true;

    public DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            Looper.myLooper().quit();
        }
    }

    /**
     * 解码
     *
     * @param data   预览的data
     * @param width  相机预览的宽度
     * @param height 相机预览的高度
     */
    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        // The rotation and crop use these dimensions; a null size reports failure at once.
        Camera.Size previewSize = activity.getCameraManager().getPreviewSize();
        if (previewSize==null){
            Handler handler = activity.getHandler();
            if (handler != null) {
                Message.obtain(handler, R.id.decode_failed).sendToTarget();
            }
            return;
        }

        // 这里需要将获取的data翻转一下，因为相机默认拿的的横屏的数据
        byte[] rotatedData = new byte[data.length];
        // Only the first width*height bytes, the luminance plane, are rotated clockwise. With
        // width 4 and height 3, source index 1 (x=1, y=0) lands at 1*3+3-0-1 = 5, which is row 1,
        // column 2 of the 3-wide result.
        for (int y = 0; y < previewSize.height; y++) {
            for (int x = 0; x < previewSize.width; x++)
                rotatedData[x * previewSize.height + previewSize.height - y - 1] = data[x + y * previewSize.width];
        }
        // Swaps the fields in place on the returned size, so the rest of the method uses the
        // rotated width and height.
        int tmp = previewSize.width;
        previewSize.width = previewSize.height;
        previewSize.height = tmp;

        Rect scanRect = new Rect(0, 0, previewSize.width, previewSize.height);
        int insetStep = ScreenUtils.dpToPx(activity, 50);
        PlanarYUVLuminanceSource source = null;
        int attempt = 0;
        // At most three attempts; attempt is 1, 2, then 3 inside the body.
        while (attempt++ < 3) {
            source = buildLuminanceSource(rotatedData, previewSize.width, previewSize.height, scanRect);
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
                try {
                    rawResult = multiFormatReader.decodeWithState(bitmap);
                } catch (Exception e) {
                    // 解码失败时逐步缩小裁剪区域后重试
                    int inset = insetStep * (attempt - 1);
                    // The next region is the activity's crop rect inset by insetStep*(attempt-1):
                    // zero after the first failure and one step after the second. With a step of
                    // 150 and a crop of (100,200,600,700), attempt 2 scans that crop and attempt 3
                    // scans (250,350,450,550).
                    scanRect = new Rect(activity.getCropRect());
                    scanRect.left += inset;
                    scanRect.top += inset;
                    // Keeps at least one pixel of width and height when the inset exceeds the
                    // rect.
                    scanRect.right = Math.max(scanRect.left + 1, scanRect.right - inset);
                    scanRect.bottom = Math.max(scanRect.top + 1, scanRect.bottom - inset);
                } finally {
                    // Clears the reader's state between attempts, whether the decode succeeded or
                    // threw.
                    multiFormatReader.reset();
                }
                if (rawResult != null) {
                    break;
                }
            }
        }
//        解码成功，回调
        Handler handler = activity.getHandler();
        if (rawResult != null) {
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
                Bundle bundle = new Bundle();
                // source is the one that produced the result, so the thumbnail shows the region
                // that decoded.
                bundleThumbnail(source, bundle);
                message.setData(bundle);
                message.sendToTarget();
            }
        } else {
            if (handler != null) {
                Message.obtain(handler, R.id.decode_failed).sendToTarget();
            }
        }
    }

    /**
     * Treats the rect as a crop of the rotated frame; returns null only for a null rect, and
     * decode then skips that attempt.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height, Rect rect) {
        if (rect == null) {
            return null;
        }
//        间距矩形
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }

    private static void bundleThumbnail(PlanarYUVLuminanceSource source, Bundle bundle) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height,
                Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Stores a JPEG at quality 50 under BARCODE_BITMAP for the activity's handler to read.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        bundle.putByteArray(DecodeThread.BARCODE_BITMAP, out.toByteArray());
    }
}
