/*
 * Holds the state every video manager shares and ties playVideo, onPause and onDestroy to the
 * progress poller, leaving the player calls themselves to subclasses.
 */
package com.quarinex.album.video;

import android.os.Bundle;

public abstract class BaseVideoManager<T> implements IVideoViewManager {

    public T videoView;
    public boolean autoPlay;
    public boolean paused;
    public ProgressPoller progressPoller;
    public PlayEventListener listener;
    public Bundle eventData = new Bundle();

    @Override
    public void playVideo(String videoPath) {
        // A paused manager resumes; otherwise a new source is prepared only when autoPlay is set,
        // and the poller is started in every case.
        if (paused) {
            resumeVideo();
        } else if (autoPlay) {
            prepareVideo(videoPath);
        }
        if (progressPoller != null) {
            progressPoller.start();
        }
    }

    @Override
    public void onDestroy() {
        stopVideo();
        if (progressPoller != null) {
            progressPoller.release();
        }
        videoView = null;
        eventData = null;
    }

    @Override
    public void onPause() {
        pauseVideo();
        if (progressPoller != null) {
            progressPoller.stop();
        }
    }
}
