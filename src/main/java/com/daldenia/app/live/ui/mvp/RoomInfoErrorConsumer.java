/*
 * Handles a failed room-info load from LiveChatRoomPresenter.openLink by showing a dialog with the
 * error message and a RoomInfoRetryCallback. The callback reads this object's presenter and roomId
 * fields to close the screen or reload the same room.
 */
package com.daldenia.app.live.ui.mvp;

import io.reactivex.functions.Consumer;

class RoomInfoErrorConsumer implements Consumer<Throwable> {
    final LiveChatRoomPresenter presenter;
    final String roomId;

    RoomInfoErrorConsumer(LiveChatRoomPresenter presenter, String roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        // Shows nothing when the view is already detached. Otherwise, the dialog gets a callback
        // bound to this consumer's presenter and room.
        presenter.getView().showDialog("获取直播间信息失败：" + throwable.getMessage(), new RoomInfoRetryCallback(RoomInfoErrorConsumer.this), true);
    }

}
