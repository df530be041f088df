package com.daldenia.app.live.ui.mvp;

import app.live.mvp.LiveLifecycleHandler;

/**
 * Dialog handler for a room-info failure: onStart tells an attached view the retry was cancelled,
 * onStop reloads room info.
 */
class RoomInfoRetryAction extends LiveLifecycleHandler {
    private final RoomInfoErrorConsumer consumer;
    public RoomInfoRetryAction(RoomInfoErrorConsumer consumer) {
        this.consumer = consumer;
    }
    @Override
    public void onStart() {
        if (consumer.presenter.isViewAttached()) {
            consumer.presenter.getView().onRoomInfoRetryCancel();
        }
    }

    @Override
    public void onStop() {
        consumer.presenter.updateUser(consumer.roomId, consumer.platformNum);
    }
}
