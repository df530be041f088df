/*
 * Declares the commands a player accepts: play and pause, a playing check, seek by percent,
 * quality choice, switching to another room's URL, orientation changes, and registering the
 * MediaPlayerCallback that receives its events.
 */
package app.live.player;

import com.daldenia.app.live.ui.module.LiveRoomInfo;

public interface MediaPlayerControl {
    void play();

    void setQuality(int quality);

    void setMediaCallback(MediaPlayerCallback callback);

    void pausePlay();

    boolean isPlay();

    void seekTo(int percent);

    void switchRoom(String url, LiveRoomInfo info);

    /** 1: the device is held in landscape. */
    void onOrientationChanged(int orientation);
}
