/*
 * Retry-dialog callback for a failed room-info load. onStop reloads the room by calling openLink
 * again with the failed id. onStart only shows loading progress while the view is attached.
 */
package com.daldenia.app.live.ui.mvp;

import app.live.mvp.LiveLifecycleHandler;

class RetryDialogCallback extends LiveLifecycleHandler {

    public final WorkbenchRoomInfoErrorHandler errorHandler;

    public RetryDialogCallback(WorkbenchRoomInfoErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onStart() {
        if (!errorHandler.presenter.isViewAttached()) {
            return;
        }

        errorHandler.presenter.getView().showLoadingProgress();
    }

    @Override
    public void onStop() {
        errorHandler.presenter.openLink(errorHandler.roomId);
    }
}
