/*
 * Shows one user's video in a call: a SurfaceView filling the view and a microphone icon in the
 * top-right corner. setUserTrackInfo binds an engine and user, then updateTrackInfo adds each new
 * track and hands video tracks the surface through engine.setRenderWindow; removeTrackInfo and
 * reset detach them by passing null. The trackInfos list is the shared state, and the icon shows
 * only while the caller's visibility setting is VISIBLE and the list holds an unmuted audio track.
 * setUserTrackInfo must run before any track is added, because the track methods call the engine
 * without a null check.
 */
package com.daldenia.app.live.stream.rtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNTrackInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 连麦中一个用户的视频窗口：显示该用户的视频轨道，并在有音频轨道时显示麦克风状态。
 */
public class UserTrackView extends FrameLayout {
    /**
     * Render target for every video track of this view; always sized to fill the parent.
     */
    protected final SurfaceView surfaceView;
    protected final ImageView microphoneStateView;
    /**
     * Tracks shown for the bound user, without duplicates (by QNTrackInfo equality); the
     * microphone state is computed from this list alone.
     */
    protected final List<QNTrackInfo> trackInfos = new ArrayList<>();
    protected QNRTCEngine engine;
    protected String userId;
    /**
     * Slot number set by the caller; this class only stores it, and reset puts it back to 0.
     */
    private int index;
    private boolean mirror;
    /**
     * The caller's wish only: the icon's real visibility also needs an unmuted audio track.
     */
    private int microphoneStateVisibility = View.VISIBLE;

    public UserTrackView(Context context) {
        this(context, null);
    }

    public UserTrackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        microphoneStateView = new ImageView(context);
        microphoneStateView.setImageResource(android.R.drawable.ic_btn_speak_now);
        addView(microphoneStateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        // Starts hidden until a track list shows there is audio.
        microphoneStateView.setVisibility(View.GONE);
    }

    /** Overlay views are drawn above the full-screen one. */
    public void setZOrderMediaOverlay(boolean isMediaOverlay, boolean zOrderOnTop) {
        surfaceView.setZOrderMediaOverlay(isMediaOverlay);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setMicrophoneStateVisibility(int visibility) {
        this.microphoneStateVisibility = visibility;
        updateMicrophoneState();
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        // A scale of -1 flips the surface horizontally around its centre; the microphone icon is
        // left unflipped.
        surfaceView.setScaleX(mirror ? -1f : 1f);
    }

    public boolean isMirror() {
        return mirror;
    }

    public String getUserId() {
        return userId;
    }

    /** Binds the view to a user and shows the given tracks. */
    public void setUserTrackInfo(QNRTCEngine engine, String userId, List<QNTrackInfo> trackInfoList) {
        this.engine = engine;
        this.userId = userId;
        // Cleared before adding, so the new user's list starts empty and updateTrackInfo attaches
        // all of its tracks.
        trackInfos.clear();
        updateTrackInfo(trackInfoList);
        setVisibility(View.VISIBLE);
    }

    /** Adds the tracks not shown yet; the engine shows their video in this view's surface. */
    public void updateTrackInfo(List<QNTrackInfo> trackInfoList) {
        if (trackInfoList != null) {
            for (QNTrackInfo info : trackInfoList) {
                // Null entries are skipped, and a track already held is skipped so its render
                // window is set only once.
                if (info != null && !trackInfos.contains(info)) {
                    trackInfos.add(info);
                    if (info.isVideo()) {
                        engine.setRenderWindow(info, surfaceView);
                    }
                }
            }
        }
        updateMicrophoneState();
    }

    /**
     * Removes the given tracks; the engine stops showing their video here.
     *
     * @return whether any track is left
     */
    public boolean removeTrackInfo(List<QNTrackInfo> trackInfoList) {
        if (trackInfoList != null) {
            for (QNTrackInfo info : trackInfoList) {
                // remove returns false for tracks this view doesn't hold, so only its own video
                // tracks are detached from the surface.
                if (trackInfos.remove(info) && info.isVideo()) {
                    engine.setRenderWindow(info, null);
                }
            }
        }
        updateMicrophoneState();
        // Example: removing the only video track while an audio track is still held returns true.
        return !trackInfos.isEmpty();
    }

    /** Stops showing the user's video while keeping the binding. */
    public void stop() {
        // Only hides the surface; tracks and render windows stay bound, and reset makes the
        // surface visible again.
        surfaceView.setVisibility(View.INVISIBLE);
    }

    /** Unbinds the user, stops showing its video and hides the window so it can be reused. */
    public void reset() {
        // Detaches every video track before the list is cleared; afterwards the list is empty, so
        // a second reset does nothing to the engine.
        for (QNTrackInfo info : trackInfos) {
            if (info.isVideo()) {
                engine.setRenderWindow(info, null);
            }
        }
        trackInfos.clear();
        userId = null;
        engine = null;
        index = 0;
        // Restores the surface hidden by stop, so a reused view doesn't start invisible.
        surfaceView.setVisibility(View.VISIBLE);
        updateMicrophoneState();
        setVisibility(View.GONE);
    }

    public void release() {
        reset();
    }

    private void updateMicrophoneState() {
        boolean hasAudio = false;
        for (QNTrackInfo info : trackInfos) {
            if (info.isAudio() && !info.isMuted()) {
                hasAudio = true;
                break;
            }
        }
        // Example: setting VISIBLE with tracks [video, muted audio] gives GONE; the icon changes
        // only when one of the methods above calls this again.
        microphoneStateView.setVisibility(microphoneStateVisibility == View.VISIBLE && hasAudio ? View.VISIBLE : View.GONE);
    }
}
