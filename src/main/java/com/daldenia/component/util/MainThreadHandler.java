package com.daldenia.component.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The one Handler on the main thread that screens post delayed work to.
 */
public final class MainThreadHandler extends Handler {

    private static volatile MainThreadHandler instance;

    private MainThreadHandler() {
        super(Looper.getMainLooper());
    }

    public static MainThreadHandler getInstance() {
        if (instance == null) {
            synchronized (MainThreadHandler.class) {
                if (instance == null) {
                    instance = new MainThreadHandler();
                }
            }
        }
        return instance;
    }
}
