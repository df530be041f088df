/*
 * Retry hook handed to the room-info error dialog. onStart shows loading progress if the
 * presenter's view is attached. onStop calls openLink with the handler's room id, which starts a
 * new room-info request.
 */
package com.daldenia.app.live.ui.mvp;

import app.live.mvp.LiveLifecycleHandler;

class RetryAction extends LiveLifecycleHandler {

    public final RoomInfoErrorHandler handler;

    public RetryAction(RoomInfoErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onStart() {
        if (handler.presenter.isViewAttached()) {
            handler.presenter.getView().showLoadingProgress();
        }
    }

    @Override
    public void onStop() {
        // No attach check is needed here, because openLink checks for the view before it touches
        // it.
        handler.presenter.openLink(handler.roomId);
    }
}
