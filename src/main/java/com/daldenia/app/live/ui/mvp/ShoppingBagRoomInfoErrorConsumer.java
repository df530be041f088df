/*
 * Error handler for the shopping-bag openLink chain: clears the view's goods list and shows the
 * failure in a dialog whose callback can retry.
 */
package com.daldenia.app.live.ui.mvp;

import io.reactivex.functions.Consumer;

class ShoppingBagRoomInfoErrorConsumer implements Consumer<Throwable> {
    /**
     * Kept so the retry callback can rerun openLink for the same room.
     */
    public final LiveShoppingBagManagePresenter presenter;
    public final String roomId;

    public ShoppingBagRoomInfoErrorConsumer(LiveShoppingBagManagePresenter presenter, String roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (!presenter.isViewAttached()) return;
        presenter.getView().setLiveRoomGoodsList(null);
        presenter.getView().showDialog("获取直播间信息失败：" + throwable.getMessage(), new ShoppingBagRoomInfoRetryCallback(this), true);
    }
}
