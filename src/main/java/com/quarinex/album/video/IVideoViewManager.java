/*
 * Declares the calls a video manager must support and the listener through which it reports play
 * events, with Bundle keys for progress, duration and completion data.
 */
package com.quarinex.album.video;

import android.os.Bundle;

public interface IVideoViewManager {

    String PROGRESS_MS_KEY = "EVENT_DATA_PLAY_PROGRESS_MS";
    String DURATION_MS_KEY = "EVENT_DATA_PLAY_DURATION_MS";
    String COMPLETED_KEY = "EVENT_DATA_PLAY_COMPLETED";

    enum PlayEvent {
        PLAY_BEGIN, PLAY_PROGRESS, PLAY_END
    }

    interface PlayEventListener {
        void onPlayEvent(PlayEvent event, Bundle data);
    }

    void playVideo(String videoPath);

    void prepareVideo(String videoPath);

    void resumeVideo();

    void pauseVideo();

    void stopVideo();

    void onDestroy();

    void onPause();
}
