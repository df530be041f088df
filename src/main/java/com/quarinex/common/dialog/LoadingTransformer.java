/*
 * Wraps a request stream for an RxLifeDialogFragment. Work runs on the io scheduler and results
 * arrive on the main thread. The consumers in this package then show the loading progress on
 * subscribe and register the subscription with the fragment for disposal. They also hide the
 * progress on an item, an error or at the end, and trigger a new login when the session has
 * expired.
 */
package com.quarinex.common.dialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import com.quarinex.basic.network.transformer.NetworkTransformers;

class LoadingTransformer implements ObservableTransformer {

    /**
     * Read by each consumer to decide whether to touch the loading progress at all.
     */
    public final boolean showLoading;
    public final RxLifeDialogFragment fragment;

    public LoadingTransformer(RxLifeDialogFragment fragment, boolean showLoading) {
        this.fragment = fragment;
        this.showLoading = showLoading;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new NetworkTransformers.ErrorResumeFunction())
                // Sits before doOnSubscribe so that disposing the registered disposable (onDestroy)
                // also ends loading, as does a stream that completes without an item.
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (showLoading) {
                            fragment.hideLoadingProgress();
                        }
                    }
                })
                .doOnSubscribe(new SubscribeConsumer(this))
                .doOnNext(new ResultConsumer(this))
                .doOnNext(new NextConsumer(this))
                .doOnError(new ErrorConsumer(this));
    }

}
