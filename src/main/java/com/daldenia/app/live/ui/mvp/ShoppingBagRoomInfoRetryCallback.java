/*
 * Dialog callback that shows loading progress on start and, on stop, reruns the presenter's
 * openLink for the room id held by the error consumer.
 */
package com.daldenia.app.live.ui.mvp;

import app.live.mvp.LiveLifecycleHandler;

class ShoppingBagRoomInfoRetryCallback extends LiveLifecycleHandler {
    public final ShoppingBagRoomInfoErrorConsumer consumer;

    public ShoppingBagRoomInfoRetryCallback(ShoppingBagRoomInfoErrorConsumer consumer) {
        super();
        this.consumer = consumer;
    }

    @Override
    public void onStart() {
        if (!consumer.presenter.isViewAttached()) return;
        consumer.presenter.getView().showLoadingProgress();
    }

    @Override
    public void onStop() {
        consumer.presenter.openLink(consumer.roomId);
    }
}
