/*
 * Observer that passes each value to dispatchValue, either at once or after a fixed delay posted
 * on a main-thread Handler. It registers itself on the given Lifecycle in the constructor, so
 * onDestroy can drop every delayed value still queued.
 */
package com.quarinex.basic.base.jetpack.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * 延迟通知观察者
 */
public abstract class JPDelayObserver<T> implements Observer<T>, DefaultLifecycleObserver {
    private Handler handler;
    private long delayMillis;

    public JPDelayObserver(@NonNull Lifecycle lifecycle, long delayMillis) {
        handler = new Handler(Looper.getMainLooper());
        this.delayMillis = delayMillis;
        //感知生命周期
        lifecycle.addObserver(this);
    }


    @Override
    public final void onChanged(T value) {
        // A zero or negative delay dispatches synchronously, on whatever thread delivered the
        // change.
        if (delayMillis <= 0) {
            dispatchValue(value);
        } else {
            if (handler != null) {
                // Each change posts its own runnable. With a 500 ms delay, two values arriving 100
                // ms apart are both dispatched, at 500 and 600 ms, in order.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchValue(value);
                    }
                }, delayMillis);
            }
        }
    }

    public abstract void dispatchValue(T t);

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        //清空handler消息队列
        if (handler != null) {
            // A null token removes every callback and message of this handler, so values still
            // waiting are never dispatched after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
