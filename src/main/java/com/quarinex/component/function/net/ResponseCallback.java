package com.quarinex.component.function.net;

/**
 * HttpClient.Callback under the name the push and recommend requests use: onStart, then onSuccess
 * with the parsed response or onFail.
 */
public abstract class ResponseCallback<T> extends HttpClient.Callback<T> {
}
