/*
 * Runs when a LoadingTransformer stream is subscribed. It shows the loading progress if requested
 * and the activity is alive, then hands the subscription to the fragment so that onDestroy
 * disposes it.
 */
package com.quarinex.common.dialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class SubscribeConsumer implements Consumer<Disposable> {

    public final LoadingTransformer transformer;

    public SubscribeConsumer(LoadingTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        if (transformer.fragment.isActivityAlive()) {
            if (transformer.showLoading) {
                transformer.fragment.showLoadingProgress();
            }
        }
        // Registration happens even when the activity is gone or loading is off.
        RxLifeDialogFragment.attachDisposable(transformer.fragment, disposable);
    }

}
