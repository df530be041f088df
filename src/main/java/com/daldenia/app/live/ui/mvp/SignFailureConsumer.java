/*
 * Error handler for the user-signature request: it keeps the presenter, app id and chat id, and
 * shows the error in a dialog whose RetryEnterAction re-enters with them.
 */
package com.daldenia.app.live.ui.mvp;

import io.reactivex.functions.Consumer;

class SignFailureConsumer implements Consumer<Throwable> {
    public final LiveIMPresenter presenter;
    public final int appId;
    public final String chatId;

    public SignFailureConsumer(LiveIMPresenter presenter, int appId, String chatId) {
        this.presenter = presenter;
        this.appId = appId;
        this.chatId = chatId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (!presenter.isViewAttached()) return;

        ((ILiveIMContract.View) presenter.getView()).showDialog("获取用户签名失败：" + throwable.getMessage(), new RetryEnterAction(this), true);
    }
}
