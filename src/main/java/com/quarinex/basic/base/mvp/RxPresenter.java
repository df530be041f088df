/*
 * Rx side of the presenter contract. It offers transformer factories that wrap network entity
 * streams with loading and error handling, an error consumer, and registration plus bulk disposal
 * of subscriptions.
 */
package com.quarinex.basic.base.mvp;

import com.quarinex.basic.network.bean.ExBaseEntity;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public interface RxPresenter {
    <T extends ExBaseEntity> ObservableTransformer<T, T> getTransformer(boolean showLoading);

    <T extends ExBaseEntity> ObservableTransformer<T, T> getLoadingTransformer();

    <T extends ExBaseEntity> ObservableTransformer<T, T> getLoadingMessageTransformer(String msg);

    /**
     * In ExBasePresenterImpl, msg is the fallback toast text when the throwable has no message.
     */
    Consumer<Throwable> getErrorConsumer(String msg);

    /**
     * Registered subscriptions are cancelled together by disposeAll.
     */
    void addDisposable(Disposable subscription);

    void disposeAll();

    <T extends ExBaseEntity> ObservableTransformer<T, T> getTransformerWithLoading(boolean showLoading);

    <T extends ExBaseEntity> ObservableTransformer<T, T> getMessageTransformer(String msg);

    <T extends ExBaseEntity> ObservableTransformer<T, T> getDefaultTransformer();
}
