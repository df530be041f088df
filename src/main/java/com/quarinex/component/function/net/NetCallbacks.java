package com.quarinex.component.function.net;

/**
 * Holder of the request callback under the name the upload requests use (NetCallbacks.Callback);
 * it is the same callback as {@link HttpClient.Callback}.
 */
public final class NetCallbacks {

    private NetCallbacks() {
    }

    public abstract static class Callback<T> extends HttpClient.Callback<T> {
    }
}
