/*
 * Runs a camera scan screen through the activity lifecycle. The camera starts only once the
 * preview surface exists and the CAMERA permission is granted, so startCamera is reached from
 * onResume, surfaceCreated or the permission result, whichever comes last. Once the camera is
 * open, a CaptureHandler on the main thread starts a decode thread and keeps one preview frame at
 * a time flowing to it through CameraManager. getCropRect tells the decoder which part of a frame
 * to read, and handleDecode ends the loop. onPause tears the loop down and releases the camera,
 * and onResume builds it again.
 */
package com.quarinex.scan.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;
import com.quarinex.scan.R;
import com.quarinex.scan.zxing.camera.CameraManager;

import java.io.IOException;

import app.scan.decode.DecodeThread;

/**
 * Camera scanner: shows the back camera and decodes frames on a DecodeThread until a code is read
 * inside the centre frame. The code goes back to the caller as the extra "scanResult" with
 * RESULT_OK; subclasses change that in {@link #handleDecode}. The decode mode comes from the extra
 * "decodeMode" (DecodeThread.BARCODE_MODE, QR_MODE or ALL_MODE, the default).
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    public static final String EXTRA_SCAN_RESULT = "scanResult";
    public static final String EXTRA_DECODE_MODE = "decodeMode";

    /**
     * Request code matched in onRequestPermissionsResult, so that results for other requests are
     * passed over.
     */
    private static final int REQUEST_CAMERA = 0x51;

    private CameraManager cameraManager;
    private CaptureHandler handler;
    private SurfaceView previewView;
    private View cropFrame;
    /**
     * True between surfaceCreated and surfaceDestroyed; the camera can only be attached to the
     * preview while it is true.
     */
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        previewView = findViewById(R.id.scan_preview);
        cropFrame = findViewById(R.id.scan_crop_frame);
        cameraManager = new CameraManager();
    }

    public int getLayoutId() {
        return R.layout.print_scan_capture;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = previewView.getHolder();
        // A surface that survived the pause gets no new surfaceCreated call, so the camera must be
        // restarted here directly.
        if (hasSurface) {
            startCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // Stopping the decode loop before closeDriver keeps the decode thread from being handed
        // frames from a released camera.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        cameraManager.closeDriver();
        // While a surface exists the callback stays registered, so that surfaceDestroyed can still
        // clear hasSurface.
        if (!hasSurface) {
            previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void startCamera(SurfaceHolder holder) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Returns without opening; onRequestPermissionsResult calls startCamera again once
            // access is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        try {
            cameraManager.openDriver(holder);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, R.string.print_scan_camera_denied, Toast.LENGTH_SHORT).show();
            return;
        }
        // startCamera can run twice for one resume (surfaceCreated and then the permission
        // result), and this check keeps it to a single decode loop and decode thread.
        if (handler == null) {
            // An intent without the extra decodes in ALL_MODE.
            int mode = getIntent().getIntExtra(EXTRA_DECODE_MODE, DecodeThread.ALL_MODE);
            handler = new CaptureHandler(this, cameraManager, mode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Without a surface yet, the grant is only remembered by the system; surfaceCreated
            // then opens the camera.
            if (hasSurface) {
                startCamera(previewView.getHolder());
            }
        } else {
            Toast.makeText(this, R.string.print_scan_camera_denied, Toast.LENGTH_SHORT).show();
            // Without the camera the screen has nothing to show, so a refusal closes it.
            finish();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Guards against a second surfaceCreated starting the camera again while the flag is still
        // set.
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        hasSurface = false;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** The handler decode results are posted to (main thread), or null while the camera is off. */
    public Handler getHandler() {
        return handler;
    }

    /**
     * The centre frame in the coordinates of a decoded frame (turned to portrait, so the preview
     * height is the width), or the whole frame when sizes are not known yet.
     */
    public Rect getCropRect() {
        Camera.Size size = cameraManager.getPreviewSize();
        if (size == null) {
            return new Rect();
        }
        // Frames are landscape and the decoder turns them to portrait, so the preview height
        // becomes the frame width.
        int frameWidth = size.height;
        int frameHeight = size.width;
        int viewWidth = previewView.getWidth();
        int viewHeight = previewView.getHeight();
        if (cropFrame == null || viewWidth == 0 || viewHeight == 0) {
            return new Rect(0, 0, frameWidth, frameHeight);
        }
        // Scales the frame's view position into frame pixels. Example: preview 1920x1080 gives a
        // frame of 1080x1920; in a 540x960 view a crop left of 90 becomes 90*1080/540 = 180 and a
        // top of 240 becomes 240*1920/960 = 480.
        int left = cropFrame.getLeft() * frameWidth / viewWidth;
        int top = cropFrame.getTop() * frameHeight / viewHeight;
        int right = cropFrame.getRight() * frameWidth / viewWidth;
        int bottom = cropFrame.getBottom() * frameHeight / viewHeight;
        // Clamping keeps the rectangle inside the frame when the crop view reaches past the
        // preview's edges.
        return new Rect(Math.max(0, left), Math.max(0, top),
                Math.min(frameWidth, right), Math.min(frameHeight, bottom));
    }

    /** A code was read: returns it to the caller and closes the scanner. */
    public void handleDecode(Result result, Bundle bundle) {
        Intent data = new Intent();
        data.putExtra(EXTRA_SCAN_RESULT, result.getText());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Main-thread side of the scan loop: asks the camera for a frame for the decode thread, and
     * asks again after each failed decode until a code is read.
     */
    private static final class CaptureHandler extends Handler {

        private final CaptureActivity activity;
        private final CameraManager cameraManager;
        private final DecodeThread decodeThread;
        /**
         * Cleared on success or quit, so that a late decode_failed cannot ask the camera for
         * another frame.
         */
        private boolean running = true;

        CaptureHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
            super(Looper.getMainLooper());
            this.activity = activity;
            this.cameraManager = cameraManager;
            decodeThread = new DecodeThread(activity, decodeMode);
            decodeThread.start();
            // Must come before requestFrame, because requestPreviewFrame does nothing while the
            // preview is stopped.
            cameraManager.startPreview();
            requestFrame();
        }

        private void requestFrame() {
            if (running) {
                // Only one frame is asked for at a time; the next request waits for a
                // decode_failed message, so frames never pile up on the decode thread.
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            if (message.what == R.id.decode_succeeded) {
                // Stops further frame requests before handleDecode finishes the activity.
                running = false;
                activity.handleDecode((Result) message.obj, message.getData());
            } else if (message.what == R.id.decode_failed) {
                requestFrame();
            }
        }

        void quitSynchronously() {
            running = false;
            // stopPreview also clears the pending one-shot frame callback, so no new frame reaches
            // the decode thread after this.
            cameraManager.stopPreview();
            Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
            try {
                // Waits at most half a second for the decode thread, so that onPause cannot hang
                // on a slow decode.
                decodeThread.join(500L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Drops results the decode thread posted before it stopped, so handleDecode cannot run
            // after onPause.
            removeMessages(R.id.decode_succeeded);
            removeMessages(R.id.decode_failed);
        }
    }
}
