/* Stand-in for the Qiniu PLDroidMediaStreaming SDK (com.qiniu.pili.droid.streaming, not served by any registry): only the members the live push code calls.
 * No camera or RTMP encoder behind it: it keeps the settings and reports the state changes a session goes through
 * (READY after resume, CONNECTING then STREAMING on start, SHUTDOWN on stop, CAMERA_SWITCHED on a switch) to the state
 * listener. */
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;

public class MediaStreamingManager {
    private final Context context;
    private final GLSurfaceView surfaceView;
    private final AVCodecType codecType;
    private CameraStreamingSetting cameraSetting;
    private MicrophoneStreamingSetting microphoneSetting;
    private StreamingProfile profile;
    private StreamingSessionListener sessionListener;
    private StreamingStateChangedListener stateListener;
    private StreamStatusCallback statusCallback;
    private AudioSourceCallback audioSourceCallback;
    private SurfaceTextureCallback surfaceTextureCallback;
    private StreamingPreviewCallback previewCallback;
    private boolean muted;
    private boolean autoRefreshOverlay;
    private boolean previewMirror;
    private boolean resumed;
    private boolean streaming;

    public MediaStreamingManager(Context context, GLSurfaceView surfaceView, AVCodecType codecType) {
        this.context = context;
        this.surfaceView = surfaceView;
        this.codecType = codecType;
    }

    public boolean prepare(CameraStreamingSetting cameraSetting, MicrophoneStreamingSetting microphoneSetting, StreamingProfile profile) {
        this.cameraSetting = cameraSetting;
        this.microphoneSetting = microphoneSetting;
        this.profile = profile;
        // In this stub prepare only stores the three settings and always returns true after
        // reporting PREPARING; it checks none of them, so a null camera setting is accepted and
        // later makes switchCamera return false.
        notifyState(StreamingState.PREPARING);
        return true;
    }

    public void mute(boolean mute) {
        this.muted = mute;
    }

    public void setAutoRefreshOverlay(boolean autoRefresh) {
        this.autoRefreshOverlay = autoRefresh;
    }

    public boolean setPreviewMirror(boolean mirror) {
        this.previewMirror = mirror;
        return true;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        this.sessionListener = listener;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
        this.statusCallback = callback;
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
        this.audioSourceCallback = callback;
    }

    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
        this.surfaceTextureCallback = callback;
    }

    public void setStreamingPreviewCallback(StreamingPreviewCallback callback) {
        this.previewCallback = callback;
    }

    public void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    /**
     * Only stores the values in the camera setting; with no preview behind this stub, no beauty
     * effect is applied to any picture, unlike the SDK.
     */
    public void updateFaceBeautySetting(CameraStreamingSetting.FaceBeautySetting setting) {
        if (cameraSetting != null) {
            cameraSetting.setFaceBeautySetting(setting);
        }
    }

    public boolean resume() {
        if (!resumed) {
            resumed = true;
            notifyState(StreamingState.READY);
        }
        return true;
    }

    public void pause() {
        resumed = false;
        if (streaming) {
            streaming = false;
            notifyState(StreamingState.SHUTDOWN);
        }
    }

    /** Needs a prepared, resumed session and a publish URL in the profile. */
    public boolean startStreaming() {
        if (!resumed || profile == null || TextUtils.isEmpty(profile.getPublishUrl())) {
            return false;
        }
        streaming = true;
        notifyState(StreamingState.CONNECTING);
        notifyState(StreamingState.STREAMING);
        return true;
    }

    public boolean stopStreaming() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        notifyState(StreamingState.SHUTDOWN);
        return true;
    }

    public boolean switchCamera() {
        if (cameraSetting == null) {
            return false;
        }
        // This stub only flips the stored facing id, so FRONT gives BACK and both BACK and
        // CAMERA_FACING_3RD give FRONT; no camera is reopened, unlike the SDK, which switches the
        // camera it previews.
        cameraSetting.setCameraFacingId(cameraSetting.getCameraFacingId() == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                ? CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
                : CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
        notifyState(StreamingState.CAMERA_SWITCHED);
        return true;
    }

    public void destroy() {
        // Only pauses and drops the listeners and callbacks; the settings and profile stay set.
        pause();
        sessionListener = null;
        stateListener = null;
        statusCallback = null;
        audioSourceCallback = null;
        surfaceTextureCallback = null;
        previewCallback = null;
    }

    private void notifyState(StreamingState state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state, null);
        }
    }
}
