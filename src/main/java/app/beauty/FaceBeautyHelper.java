package app.beauty;

import android.content.Context;

import com.faceunity.nama.ui.BeautyControlView;

import org.webrtc.VideoFrame;

/**
 * The live push screen's beauty filter, between the camera frames and the beauty panel. The
 * FaceUnity renderer it would feed is not available here, so frames pass through unchanged; the
 * helper keeps what the screen tells it: whether its drawing surface is up and the camera's
 * state.
 */
public class FaceBeautyHelper {

    private Context context;
    private BeautyControlView beautyView;
    private boolean surfaceReady;
    private boolean cameraOn = true;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void bindBeautyView(BeautyControlView view) {
        beautyView = view;
    }

    public void onSurfaceCreated() {
        surfaceReady = true;
    }

    public void onSurfaceDestroyed() {
        surfaceReady = false;
    }

    /** A camera frame as a texture (RTC mode). */
    public void processTexture(VideoFrame.TextureBuffer buffer) {
    }

    /** A camera frame as a texture (push mode); returns the texture to push. */
    public int processFrame(int texId, int width, int height, float[] matrix) {
        return texId;
    }

    /** A camera preview frame; true lets it be pushed as it is. */
    public boolean copyFrame(byte[] data, int width, int height, int rotationDegree, int format, long timestamp) {
        return true;
    }

    /** Whether the camera delivers frames now, and at what speed. */
    public void updateCameraState(boolean on, int speed) {
        cameraOn = on;
    }
}
