/*
 * Maps a numeric activity status to one of three playback scenes by comparing it with 11. Values
 * below 11 are pre-play, exactly 11 is live, and anything above is lookback, so negative values
 * also map to pre-play. The nested listener lets callers receive scene changes.
 */
package com.daldenia.app.live.ui;

public class LKLivePlaySceneManager {
    public enum LivePlayScene {
        PLAY_PRE,
        PLAY_STARTING,
        PLAY_LOOKBACK
    }

    public static LivePlayScene sceneForStatus(int status) {
        LivePlayScene s;
        if (status < 11) {
            s = LivePlayScene.PLAY_PRE;
        } else if (status == 11) {
            s = LivePlayScene.PLAY_STARTING;
        } else {
            s = LivePlayScene.PLAY_LOOKBACK;
        }
        return s;
    }

    public interface PlaySceneListener {
        void onSceneChanged(LivePlayScene scene);
    }
}
