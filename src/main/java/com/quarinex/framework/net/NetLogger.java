package com.quarinex.framework.net;

import android.util.Log;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the requests the client hands to the queue and logs each one.
 */
public class NetLogger {

    private static final String TAG = "NetLogger";

    private static final AtomicLong REQUEST_COUNT = new AtomicLong();

    private NetLogger() {
    }

    public static void onRequest() {
        long count = REQUEST_COUNT.incrementAndGet();
        Log.d(TAG, "request #" + count);
    }
}
