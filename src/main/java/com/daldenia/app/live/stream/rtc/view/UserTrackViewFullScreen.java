/*
 * Local full-screen video window that also serves as the engine's capture callback: each preview
 * frame goes straight to the StreamListener, except while the switching flag is set or no listener
 * is attached. The caller sets the flag around a camera switch with setToSwitchCamera, and release
 * unbinds the tracks through UserTrackView and then drops the listener, so later frames are
 * discarded.
 */
package com.daldenia.app.live.stream.rtc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qiniu.droid.rtc.QNCaptureVideoCallback;

import app.stream.StreamListener;

/**
 * 本地全屏视频窗口。Also receives the locally captured frames and hands them to the stream listener
 * (beauty processing), except while the camera is switching.
 */
public class UserTrackViewFullScreen extends UserTrackView implements QNCaptureVideoCallback {
    private StreamListener streamingCallback;
    private boolean switchingCamera;

    public UserTrackViewFullScreen(Context context) {
        super(context);
    }

    public UserTrackViewFullScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTrackViewFullScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStreamingCallback(StreamListener streamingCallback) {
        this.streamingCallback = streamingCallback;
    }

    public void setToSwitchCamera(boolean switchingCamera) {
        this.switchingCamera = switchingCamera;
    }

    @Override
    public void onCaptureStarted() {
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height, int rotation, int fmt, long timestampNs) {
        // Read once into a local, so the null check and the call use the same reference even if
        // release clears the field in between.
        StreamListener callback = streamingCallback;
        if (switchingCamera || callback == null) {
            return;
        }
        callback.onPreviewFrame(data, width, height, rotation, fmt, timestampNs);
    }

    @Override
    public void onCaptureStopped() {
    }

    @Override
    public void release() {
        super.release();
        streamingCallback = null;
    }
}
