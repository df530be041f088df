/*
 * Presenter contract that combines lifecycle callbacks and Rx helpers with attaching, detaching
 * and querying the view.
 */
package com.quarinex.basic.base.mvp;

/**
 * Presenter接口：结合生命周期回调与RxJava订阅管理
 */
public interface ExBasePresenter<V extends ExBaseView> extends PresenterLifecycle, RxPresenter {

    void attachView(V view);

    void detachView();

    V getView();

    boolean isViewAttached();
}
