/*
 * Handles a failed room-info request from updateUser. While the view is attached, it shows a
 * dialog with the error text, and the dialog's RoomInfoRetryAction closes the screen in onStart
 * and calls updateUser again with the stored roomId and platformNum in onStop.
 */
package com.daldenia.app.live.ui.mvp;

import io.reactivex.functions.Consumer;

class LiveRoomInfoErrorConsumer implements Consumer<Throwable> {
    final LivePresenter presenter;
    final String roomId;
    final String platformNum;

    public LiveRoomInfoErrorConsumer(LivePresenter presenter, String roomId, String platformNum) {
        this.presenter = presenter;
        this.roomId = roomId;
        this.platformNum = platformNum;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showDialog("获取直播间信息失败：" + throwable.getMessage(), new RoomInfoRetryAction(this), true);
    }
}
