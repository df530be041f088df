/*
 * Extends HttpClient with short forms that take only a URL and a callback, plus a no-argument
 * cancel.
 */
package com.quarinex.component.internal;

import com.quarinex.component.function.net.HttpClient;

public interface HttpRequestApi extends HttpClient {

    void get(String url, HttpClient.Callback listener);

    void cancel();

    void post(String url, HttpClient.Callback listener);

    void load(String url, HttpClient.Callback listener);

    void download(String url, HttpClient.Callback listener);
}
