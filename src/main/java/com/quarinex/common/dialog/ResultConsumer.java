/*
 * Handles each response item. It first hides the loading progress if it was shown, then, when the
 * entity reports an expired login, asks a host activity that implements SessionListener to log in
 * again. Hiding comes before the check, so the progress is not left showing during a new login.
 */
package com.quarinex.common.dialog;

import app.session.SessionListener;

import com.quarinex.basic.network.bean.ExBaseEntity;

import io.reactivex.functions.Consumer;

/**
 * 处理网络返回的错误
 */
class ResultConsumer implements Consumer<ExBaseEntity> {

    public final LoadingTransformer transformer;

    public ResultConsumer(LoadingTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void accept(ExBaseEntity t) throws Exception {
        if (transformer.fragment.isActivityAlive()) {
            if (transformer.showLoading) {
                transformer.fragment.hideLoadingProgress();
            }
        }
        if (t.isExpireLogin()) {
            if (transformer.fragment.isActivityAlive() && transformer.fragment.getActivity() instanceof SessionListener) {
                ((SessionListener) transformer.fragment.getActivity()).reLogin();
            }
        }
    }

}
