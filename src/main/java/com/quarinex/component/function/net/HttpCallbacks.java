package com.quarinex.component.function.net;

/**
 * Holder of the request callback under the names callers use (HttpCallbacks.ResponseCallback);
 * it is the same callback as {@link HttpClient.Callback}.
 */
public final class HttpCallbacks {

    private HttpCallbacks() {
    }

    public abstract static class ResponseCallback<T> extends com.quarinex.component.function.net.ResponseCallback<T> {
    }
}
