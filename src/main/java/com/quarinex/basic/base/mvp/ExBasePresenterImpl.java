/*
 * Default presenter. It holds its view through a weak reference and collects Rx subscriptions in a
 * CompositeDisposable that onDestroy disposes. Every public transformer getter leads to
 * applyTransformer. That method subscribes on the io scheduler, delivers on the main thread, maps
 * upstream errors through a shared resume function, and shows and hides loading on the view. It
 * also triggers reLogin for expired sessions and turns unsuccessful entities into
 * KResultException. Each subscription registers itself when subscribed, so disposeAll cancels
 * everything still running.
 */
package com.quarinex.basic.base.mvp;

import android.os.Bundle;
import android.text.TextUtils;

import com.quarinex.basic.network.bean.ExBaseEntity;
import com.quarinex.basic.network.exception.KLoginExpiresException;
import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.basic.network.transformer.NetworkTransformers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class ExBasePresenterImpl<V extends ExBaseView> implements ExBasePresenter<V> {

    /**
     * A disposed composite disposes anything added to it at once, which is why addDisposable
     * replaces it after disposal.
     */
    private CompositeDisposable disposables;

    /**
     * Weak, so the presenter does not keep a destroyed activity or fragment in memory.
     */
    private WeakReference<V> viewRef;

    private <T extends ExBaseEntity> ObservableTransformer<T, T> createTransformer(final boolean showLoading, final String msg) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return applyTransformer(ExBasePresenterImpl.this, upstream, showLoading, msg, false);
            }
        };
    }

    /**
     * Passes true, so entities that are not successful flow downstream as normal items instead of
     * becoming errors.
     */
    private <T extends ExBaseEntity> ObservableTransformer<T, T> createNetworkOnlyTransformer(final boolean showProgress, final String msg) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return applyTransformer(ExBasePresenterImpl.this, upstream, showProgress, msg, true);
            }
        };
    }

    @Override
    public <T extends ExBaseEntity> ObservableTransformer<T, T> getTransformer(boolean showProgress) {
        // An empty message means any loading shown carries no text. Loading appears only when
        // showProgress is true.
        return createTransformer(showProgress, "");
    }

    @Override
    public <T extends ExBaseEntity> ObservableTransformer<T, T> getTransformerWithLoading(boolean showProgress) {
        return createTransformer(showProgress, "");
    }

    @Override
    public <T extends ExBaseEntity> ObservableTransformer<T, T> getMessageTransformer(String msg) {
        return createTransformer(true, msg);
    }

    @Override
    public <T extends ExBaseEntity> ObservableTransformer<T, T> getDefaultTransformer() {
        return getTransformer(true);
    }


    @Override
    public <T extends ExBaseEntity> ObservableTransformer<T, T> getLoadingTransformer() {
        return getTransformerWithLoading(true);
    }

    @Override
    public <T extends ExBaseEntity> ObservableTransformer<T, T> getLoadingMessageTransformer(String msg) {
        return createTransformer(true, msg);
    }

    @Override
    public Consumer<Throwable> getErrorConsumer(String msg) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable, msg);
            }
        };
    }

    public void handleError(Throwable throwable, final String msg) {
        // With no view attached the error is dropped without any feedback.
        if (isViewAttached()) {
            getView().hideLoadingProgress();
            // Example: a throwable with message "timeout" shows "timeout". A null or empty message
            // falls back to msg.
            String tip = !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : msg;
            getView().showToast(tip);
        }
    }

    @Override
    public void addDisposable(Disposable subscription) {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(subscription);
    }

    @Override
    public void disposeAll() {
        if (disposables != null)
            disposables.dispose();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // After this, a later addDisposable starts a fresh composite instead of disposing the new
        // subscription immediately.
        disposeAll();
    }

    @Override
    public void onRestoreInstanceState(Bundle saveBundle) {
    }

    @Override
    public void onSaveInstanceState(Bundle saveBundle) {
    }


    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            // The reference is cleared and then nulled, so getView returns null and isViewAttached
            // returns false right away.
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public V getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    private static <T extends ExBaseEntity> Observable<T> applyTransformer(final ExBasePresenterImpl caller, Observable<T> observable,
                                                                           final boolean showLoading, final String dialogMsg, final boolean isCaseResultCodeOnlySuccess) {
        // Order matters. onErrorResumeNext sits before the doOnNext checks, so a KResultException
        // thrown below skips the resume function, while upstream network errors pass through it.
        // doOnError at the end sees both kinds.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new NetworkTransformers.ErrorResumeFunction())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe sits below subscribeOn, so it runs on the thread that
                        // calls subscribe. Callers should subscribe from the main thread for this
                        // loading UI call.
                        if (caller.isViewAttached() && showLoading) {
                            caller.getView().showLoadingWithMessage(dialogMsg);
                        }
                        // Registering here lets disposeAll, and therefore onDestroy, cancel the
                        // request.
                        caller.addDisposable(disposable);
                    }
                })
                .doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        if (caller.isViewAttached() && showLoading) {
                            caller.getView().hideLoadingProgress();
                        }
                        // reLogin fires for any entity flagged as expired, whether or not it is
                        // marked successful.
                        if (caller.isViewAttached() && t.isExpireLogin()) {
                            caller.getView().reLogin();
                        }
                    }
                })
                .doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        // Example: an unsuccessful entity under getDefaultTransformer becomes
                        // KResultException(code, message), goes through doOnError, and reaches the
                        // subscriber's onError. The network-only variant passes it on unchanged.
                        if (!t.isSuccessful()) {
                            if (!isCaseResultCodeOnlySuccess) {
                                throw new KResultException(t.getCode(), t.getMessage());
                            }
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Loading is hidden on error too, so a failed request never leaves the
                        // dialog showing.
                        if (caller.isViewAttached() && showLoading) {
                            caller.getView().hideLoadingProgress();
                        }
                        if (caller.isViewAttached() && throwable instanceof KLoginExpiresException) {
                            caller.getView().reLogin();
                        }
                    }
                });
    }

}
