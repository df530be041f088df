package com.quarinex.scan.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera for the scanner: opens it with continuous focus where offered, shows the preview
 * on a surface and hands out single preview frames (NV21) for decoding.
 */
public class CameraManager {

    private Camera camera;
    private Camera.Size previewSize;
    private boolean previewing;

    /** Opens the back camera and starts the preview on holder. */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        Camera opened;
        try {
            opened = Camera.open();
        } catch (RuntimeException e) {
            throw new IOException("camera unavailable", e);
        }
        if (opened == null) {
            throw new IOException("no back camera");
        }
        camera = opened;
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException ignored) {
            // keep the camera's own settings
        }
        // The preview is shown in portrait; frames stay landscape and are turned by the decoder.
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
        previewSize = camera.getParameters().getPreviewSize();
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void closeDriver() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * The size of the preview frames (landscape), or null while the camera is closed. A copy, as
     * the decoder swaps its width and height.
     */
    public synchronized Camera.Size getPreviewSize() {
        if (camera == null || previewSize == null) {
            return null;
        }
        Camera.Size copy = camera.new Size(previewSize.width, previewSize.height);
        return copy;
    }

    /**
     * Sends the next preview frame to handler as message what, with the frame as obj and its
     * width / height as arg1 / arg2.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera == null || !previewing || handler == null) {
            return;
        }
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = previewSize;
            if (size != null) {
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            }
        });
    }
}
