/*
 * Base fragment that holds the shared room and player-callback state for MediaPlayerControl.
 * switchRoom and setMediaCallback only store their arguments in public fields for subclasses to
 * read.
 */
package com.daldenia.app.live.stream.media;

import com.quarinex.common.base.BSBaseFragment;
import com.daldenia.app.live.ui.module.LiveRoomInfo;

import app.live.player.MediaPlayerCallback;
import app.live.player.MediaPlayerControl;

/**
 * 直播流设备控制
 */

public abstract class MediaBaseFragment extends BSBaseFragment implements MediaPlayerControl {
    public MediaPlayerCallback mediaCallback;
    public String roomKey;
    public LiveRoomInfo roomInfo;

    @Override
    public void switchRoom(String roomKey, LiveRoomInfo roomInfo){
        this.roomKey = roomKey;
        this.roomInfo = roomInfo;
    }

    /**
     * Returns false unless a subclass overrides it. seekTo, setQuality, pausePlay and
     * onOrientationChanged likewise have empty bodies here.
     */
    @Override
    public boolean isPlay() {
        return false;
    }

    @Override
    public void seekTo(int duration) {

    }

    @Override
    public void setQuality(int quality) {

    }

    @Override
    public void pausePlay() {

    }

    @Override
    public void onOrientationChanged(int orientation) {

    }

    @Override
    public void setMediaCallback(MediaPlayerCallback callback) {
        mediaCallback = callback;
    }
}
