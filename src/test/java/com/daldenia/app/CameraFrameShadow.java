/*
 * Stand-in for the device's back camera (not a part of the app), as a Robolectric shadow of
 * android.hardware.Camera: each preview frame that the app asks for is made from an image file
 * (the scene in front of the phone, as the user sees it upright), turned to the camera's landscape
 * sensor and given as an NV21 frame of the preview size, on the main looper as a camera does.
 */
package com.daldenia.app;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

@Implements(Camera.class)
public class CameraFrameShadow extends ShadowCamera {

    /** The scene: an image on the test class path (e.g. "scan/goods_qr.png"). */
    public static volatile String scene;
    /** Frames handed out so far. */
    public static volatile int frames;

    @RealObject
    private Camera camera;

    @Override
    @Implementation
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        super.setOneShotPreviewCallback(callback);
        if (callback == null) {
            return;
        }
        Camera.Size size = getParameters().getPreviewSize();
        byte[] frame = frame(scene, size.width, size.height);
        new Handler(Looper.getMainLooper()).post(() -> {
            frames++;
            callback.onPreviewFrame(frame, camera);
        });
    }

    /** An NV21 frame of width x height (landscape) showing the image upright in portrait. */
    static byte[] frame(String image, int width, int height) {
        BufferedImage picture;
        try (InputStream in = CameraFrameShadow.class.getClassLoader().getResourceAsStream(image)) {
            picture = ImageIO.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // portrait view: height wide, width tall; the picture centred, scaled to fit, white around
        int viewWidth = height;
        int viewHeight = width;
        double scale = Math.min(viewWidth / (double) picture.getWidth(), viewHeight / (double) picture.getHeight());
        int left = (int) ((viewWidth - picture.getWidth() * scale) / 2);
        int top = (int) ((viewHeight - picture.getHeight() * scale) / 2);
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // the sensor is turned 90 degrees from the portrait view
                int px = (int) ((height - 1 - y - left) / scale);
                int py = (int) ((x - top) / scale);
                int luma = 255;
                if (px >= 0 && py >= 0 && px < picture.getWidth() && py < picture.getHeight()) {
                    int rgb = picture.getRGB(px, py);
                    luma = (((rgb >> 16) & 0xFF) * 299 + ((rgb >> 8) & 0xFF) * 587 + (rgb & 0xFF) * 114) / 1000;
                }
                nv21[y * width + x] = (byte) luma;
            }
        }
        return nv21;
    }
}
