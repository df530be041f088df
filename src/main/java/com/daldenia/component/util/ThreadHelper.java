package com.daldenia.component.util;

/**
 * Posts work to the main thread (used by the live stream fragments to deliver statistics to the UI).
 * Hands on to {@link MainThreadExecutor}.
 */
public final class ThreadHelper {

    private static final ThreadHelper INSTANCE = new ThreadHelper();

    private ThreadHelper() {
    }

    public static ThreadHelper getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        MainThreadExecutor.getInstance().execute(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        MainThreadExecutor.getInstance().postDelayed(runnable, delayMillis);
    }
}
