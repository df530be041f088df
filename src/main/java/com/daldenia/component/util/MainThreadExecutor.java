/*
 * Singleton Executor whose execute and postDelayed both queue the Runnable on one Handler bound to
 * the main Looper. Work handed in from any thread therefore runs later on the main thread, never
 * inline.
 */
package com.daldenia.component.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs work on the main thread.
 */
public final class MainThreadExecutor implements Executor {

    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }

    public void postDelayed(Runnable command, long delayMillis) {
        handler.postDelayed(command, delayMillis);
    }
}
