/*
 * Error consumer for the room-info request. While the presenter's view is attached, it shows a
 * dialog with a failure message followed by the error text, and attaches a RetryAction. That
 * action can run openLink again for the same room id.
 */
package com.daldenia.app.live.ui.mvp;

import io.reactivex.functions.Consumer;

class RoomInfoErrorHandler implements Consumer<Throwable> {
    public final LiveBoostListRedPacketPresenter presenter;
    public final String roomId;

    public RoomInfoErrorHandler(LiveBoostListRedPacketPresenter presenter, String roomId) {
        this.presenter = presenter;
        // Both fields are final, so every retry made from this handler reuses the same presenter
        // and room id.
        this.roomId = roomId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (!presenter.isViewAttached()) return;
        String msg = "获取直播间信息失败：" + throwable.getMessage();
        presenter.getView().showDialog(msg, new RetryAction(this), true);
    }
}
