/*
 * Owns the decode thread. The constructor builds zxing format hints from a mode, and run creates a
 * Looper and a DecodeHandler bound to it. getHandler blocks until that handler exists, so callers
 * on other threads do not receive it before it is created.
 */
package app.scan.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.quarinex.scan.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class DecodeThread extends Thread {

    private final Map<DecodeHintType, Object> hints;
    private final CaptureActivity activity;
    private Handler handler;
    /**
     * Counted down once in run after the handler is assigned; getHandler waits on it.
     */
    private final CountDownLatch handlerLatch;
    public static final String BARCODE_BITMAP = "barcode_bitmap";
    public static final int BARCODE_MODE = 0x100;
    public static final int QR_MODE = 0x200;
    /**
     * Modes are matched exactly in the switch; any other value leaves only Aztec and PDF417.
     */
    public static final int ALL_MODE = 0x300;

    public DecodeThread(CaptureActivity activity, int decodeMode) {
        this.activity = activity;
        handlerLatch = new CountDownLatch(1);
        hints = new EnumMap<>(DecodeHintType.class);
        //拿到原始的数据格式
        Collection<BarcodeFormat> decodeFormats = new ArrayList<>();
        // Aztec and PDF417 are added for every mode, including unknown ones.
        EnumSet<BarcodeFormat> aztecFormats = EnumSet.of(BarcodeFormat.AZTEC);
        EnumSet<BarcodeFormat> pdf417Formats = EnumSet.of(BarcodeFormat.PDF_417);
        decodeFormats.addAll(aztecFormats);
        decodeFormats.addAll(pdf417Formats);
        switch (decodeMode) {
            case BARCODE_MODE:
                decodeFormats.addAll(DecodeFormats.getBarCodeFormats());
                break;
            case QR_MODE:
                decodeFormats.addAll(DecodeFormats.getQrCodeFormats());
                break;
            case ALL_MODE:
                // 所有格式, 扫所有码
                decodeFormats.addAll(DecodeFormats.getBarCodeFormats());
                decodeFormats.addAll(DecodeFormats.getQrCodeFormats());
                break;
            default:
                break;
        }

        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
    }


    public Handler getHandler() {
        try {
            // If the wait is interrupted, the current handler field is returned as it is.
            handlerLatch.await();
        } catch (InterruptedException ie) {
        }
        return handler;
    }

    @Override
    public void run() {
        // The Looper must be prepared on this thread before the DecodeHandler created here can
        // bind to it.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerLatch.countDown();
        // Processes messages here until DecodeHandler quits the Looper.
        Looper.loop();
    }
}
