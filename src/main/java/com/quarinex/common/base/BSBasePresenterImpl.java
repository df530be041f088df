package com.quarinex.common.base;

import com.quarinex.basic.base.mvp.ExBasePresenterImpl;
import com.quarinex.basic.network.bean.ExBaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the BS presenters.
 * <p>
 * Every network call goes through one transformer, {@link #resultTransformer(boolean)}, which hands
 * on to ExBasePresenterImpl's: work on io, callbacks on the main thread, the page's loading dialog
 * while the request runs when showLoading is true, a failed response turned into a
 * KResultException, and an expired login sent to the page's reLogin. The item stays the response
 * wrapper; callers unwrap it themselves. The other transformer names are the same call under the
 * names the presenters use.
 */
public class BSBasePresenterImpl<V extends BSBaseView> extends ExBasePresenterImpl<V> implements BSBasePresenter<V> {

    /**
     * The one network transformer. showLoading decides whether the page shows its loading dialog.
     */
    public <T extends ExBaseEntity> ObservableTransformer<T, T> resultTransformer(boolean showLoading) {
        return getTransformer(showLoading);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> applyTransformer(boolean showLoading) {
        return resultTransformer(showLoading);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> transformer(boolean showLoading) {
        return resultTransformer(showLoading);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> createTransformer(boolean showLoading) {
        return resultTransformer(showLoading);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> bindTransformer(boolean showLoading) {
        return resultTransformer(showLoading);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> schedulerTransformer(boolean showLoading) {
        return resultTransformer(showLoading);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> handleResult(boolean showLoading) {
        return resultTransformer(showLoading);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> transformResult(boolean showLoading) {
        return resultTransformer(showLoading);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> configurableTransformer(boolean showLoading) {
        return resultTransformer(showLoading);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> configuredTransformer(boolean showLoading) {
        return resultTransformer(showLoading);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> applyLoadingSchedulers(boolean showLoading) {
        return resultTransformer(showLoading);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> loadingTransformer(boolean showLoading) {
        return resultTransformer(showLoading);
    }

    /**
     * Same call (MainPresenter, TLRHomePresenter and the official-account presenters).
     */
    public <T extends ExBaseEntity> ObservableTransformer<T, T> requestTransformer(boolean showLoading) {
        return resultTransformer(showLoading);
    }

    /**
     * With the loading dialog.
     */
    public <T extends ExBaseEntity> ObservableTransformer<T, T> loadingTransformer() {
        return getLoadingTransformer();
    }

    /**
     * With a loading dialog that shows msg.
     */
    public <T extends ExBaseEntity> ObservableTransformer<T, T> loadingTransformer(String msg) {
        return getLoadingMessageTransformer(msg);
    }

    /**
     * With the loading dialog, as getDefaultTransformer.
     */
    public <T extends ExBaseEntity> ObservableTransformer<T, T> defaultTransformer() {
        return getDefaultTransformer();
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> bindDefaultTransformer() {
        return defaultTransformer();
    }

    /**
     * Threads and result check only, without the loading dialog.
     */
    public <T extends ExBaseEntity> ObservableTransformer<T, T> applySchedulers() {
        return resultTransformer(false);
    }

    /**
     * Binds a stream to this presenter's life: work on io, callbacks on the main thread, and the
     * subscription is disposed with the others in onDestroy. No loading dialog and no result
     * check; every response reaches onNext and the caller checks it.
     */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                addDisposable(disposable);
                            }
                        });
            }
        };
    }

    /**
     * As {@link #bindToLifecycle()}, with the result check: a failed response reaches the error
     * callback (its message shown by errorHandler), as the forgotten-password presenter expects.
     */
    public <T extends ExBaseEntity> ObservableTransformer<T, T> bindLifecycle() {
        return resultTransformer(false);
    }

    /**
     * Error callback for subscribe: hides the loading dialog and shows the error's message, or msg
     * when it has none.
     */
    public Consumer<Throwable> handleError(String msg) {
        return getErrorConsumer(msg);
    }

    public Consumer<Throwable> errorHandler(String msg) {
        return handleError(msg);
    }
}
