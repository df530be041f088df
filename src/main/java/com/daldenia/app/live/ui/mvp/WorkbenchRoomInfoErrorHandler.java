/*
 * Error consumer for the room-info request in openLink. While the view is attached, it hides the
 * loading state and shows the failure text in a dialog whose RetryDialogCallback reloads the same
 * room id.
 */
package com.daldenia.app.live.ui.mvp;

import io.reactivex.functions.Consumer;

class WorkbenchRoomInfoErrorHandler implements Consumer<Throwable> {

    public final LiveWorkbenchPresenter presenter;

    public final String roomId;

    public WorkbenchRoomInfoErrorHandler(LiveWorkbenchPresenter presenter, String roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideLoading();
        presenter.getView().showDialog("获取直播间信息失败：" + throwable.getMessage(), new RetryDialogCallback(this), true);
    }
}
