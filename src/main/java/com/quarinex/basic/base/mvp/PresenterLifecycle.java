package com.quarinex.basic.base.mvp;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Page lifecycle callbacks a presenter receives from its owner. ExBaseActivity/ExBaseFragment add
 * the presenter as an observer of their Lifecycle, so the first six are called from the matching
 * lifecycle events; the two state calls are made by the owner directly. ExBasePresenterImpl gives
 * empty bodies for all of them, except onDestroy, which disposes every subscription.
 */
public interface PresenterLifecycle extends LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();

    /**
     * Called with the bundle the owner restores from.
     */
    void onRestoreInstanceState(Bundle saveBundle);

    /**
     * Called with the bundle the owner saves into.
     */
    void onSaveInstanceState(Bundle saveBundle);
}
