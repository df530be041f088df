package com.daldenia.component.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

/**
 * A ResultReceiver that a page opened for a result gets in its extras (e.g. "key_finisher") and
 * calls when it is done. It holds the caller's callback only weakly, so a caller that went away
 * is not kept alive; results arrive on the main thread.
 * <p>
 * Callers override one of handleResult, onResultReceived or onResult (the same result under the
 * names the callers use); each hands on to the next by default.
 */
public class WeakRefResultReceiver<T> extends ResultReceiver {

    private final WeakReference<T> reference;

    public WeakRefResultReceiver(T target) {
        super(new Handler(Looper.getMainLooper()));
        this.reference = new WeakReference<>(target);
    }

    public WeakReference<T> getReference() {
        return reference;
    }

    @Override
    protected final void onReceiveResult(int resultCode, Bundle resultData) {
        handleResult(resultCode, resultData, reference);
    }

    public void handleResult(int resultCode, Bundle resultData, WeakReference<T> ref) {
        onResultReceived(resultCode, resultData, ref);
    }

    public void onResultReceived(int resultCode, Bundle resultData, WeakReference<T> ref) {
        onResult(resultCode, resultData, ref);
    }

    public void onResult(int resultCode, Bundle resultData, WeakReference<T> ref) {
    }
}
