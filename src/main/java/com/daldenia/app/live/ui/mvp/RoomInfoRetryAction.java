package com.daldenia.app.live.ui.mvp;

import app.live.mvp.LiveLifecycleHandler;

/**
 * Dialog handler for a room-info failure: onStart closes the screen of an attached view,
 * onStop reloads room info.
 */
class RoomInfoRetryAction extends LiveLifecycleHandler {
    private final LiveRoomInfoErrorConsumer consumer;
    public RoomInfoRetryAction(LiveRoomInfoErrorConsumer consumer) {
        this.consumer = consumer;
    }
    @Override
    public void onStart() {
        if (consumer.presenter.isViewAttached()) {
            consumer.presenter.getView().finishActivity();
        }
    }

    @Override
    public void onStop() {
        consumer.presenter.updateUser(consumer.roomId, consumer.platformNum);
    }
}
