/*
 * Gives the room-info failure dialog its two actions. onStart closes the screen when the view is
 * attached, and onStop calls openLink again with the stored roomId, which restarts the room-info
 * and statistics loads.
 */
package com.daldenia.app.live.ui.mvp;

import app.live.mvp.LiveLifecycleHandler;

/**
 * 获取直播间信息失败弹窗的回调
 *
 */
class RoomInfoRetryCallback extends LiveLifecycleHandler {

    private final RoomInfoErrorConsumer errorConsumer;

    public RoomInfoRetryCallback(RoomInfoErrorConsumer errorConsumer) {
        this.errorConsumer = errorConsumer;
    }

    @Override
    public void onStart() {
            if (errorConsumer.presenter.isViewAttached())
                errorConsumer.presenter.getView().finishActivity();
    }

    @Override
    public void onStop() {
            // Calls openLink without checking the view first. openLink's own handlers check for
            // the view before using it.
            errorConsumer.presenter.openLink(errorConsumer.roomId);
    }
}
