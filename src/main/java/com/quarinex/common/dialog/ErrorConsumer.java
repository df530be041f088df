/*
 * Handles a failed request stream from LoadingTransformer. It prints the stack trace and, while
 * the host activity is alive, hides the loading progress if this transformer was set to show it.
 */
package com.quarinex.common.dialog;

import io.reactivex.functions.Consumer;

/**
 * 处理失败的消息
 */
class ErrorConsumer implements Consumer<Throwable> {

    public final LoadingTransformer transformer;

    public ErrorConsumer(LoadingTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (transformer.fragment.isActivityAlive()) {
            if (transformer.showLoading) {
                transformer.fragment.hideLoadingProgress();
            }
        }
    }
}
