/*
 * Adapts the host's HttpClient for components: each request passes its URL through the registry's
 * UrlConverter, then goes to the client captured at construction. The short forms fill in defaults
 * step by step. For example, get goes to getWithParams with null params, then getWithOptions with
 * null options, then getWithTag with this proxy as the tag; post, load and download follow the
 * same chain. Requests sent through the short forms therefore carry the proxy as their tag, and
 * cancel() can drop them together through client.cancelByTag(this).
 */
package com.quarinex.component.internal;

import com.quarinex.component.function.net.HttpClient;
import com.quarinex.component.function.net.RequestOptions;

import java.util.Map;

public class ProxyHttpClient implements HttpRequestApi {

    /**
     * Captured once in the constructor, so later changes to the registry's client are not seen by
     * this instance.
     */
    private HttpClient client = null;

    public ProxyHttpClient() {
        if (InternalManager.getInstance() != null) {
            // getClient can still return null here when neither setClient nor the host has
            // supplied a client.
            client = InternalManager.getInstance().getClient();
        } else {
            throw new IllegalStateException("Internal.instance == null");
        }
    }

    /**
     * Returns the converted URL, or the input unchanged when conversion throws. This also covers
     * an unset converter: calling convertScheme on null throws NullPointerException, which the
     * empty catch swallows.
     */
    private String convertUrl(String url) {
        try {
            return InternalManager.getInstance().getConverter().convertScheme(url);
        } catch (Exception e) {
        }
        return url;
    }

    @Override
    public void request(Object tag, String url, Map<String, String> params, RequestOptions options,
               HttpClient.Callback callback) {
        // Requests sent with a caller's own tag are not reached by cancel(), which targets only
        // requests tagged with this proxy.
        client.request(tag, convertUrl(url), params, options, callback);
    }

    @Override
    public void get(String url, HttpClient.Callback callback) {
        getWithParams(url, null, callback);
    }

    @Override
    public void downloadWithTag(Object tag, String url, Map<String, String> params, RequestOptions options,
               HttpClient.Callback callback) {
        client.downloadWithTag(tag, convertUrl(url), params, options, callback);
    }

    @Override
    public void cancel() {
        client.cancelByTag(this);
    }

    @Override
    public void post(String url, HttpClient.Callback callback) {
        postWithParams(url, null, callback);
    }

    @Override
    public void postWithOptions(String url, Map<String, String> params, RequestOptions options,
             HttpClient.Callback callback) {
        // Tagging with this proxy is what lets cancel() find the request later.
        postWithTag(this, url, params, options, callback);
    }

    @Override
    public void downloadWithOptions(String url, Map<String, String> params, RequestOptions options,
             HttpClient.Callback callback) {
        downloadWithTag(this, url, params, options, callback);
    }

    @Override
    public void loadWithTag(Object tag, String url, Map<String, String> params, RequestOptions options,
               HttpClient.Callback callback) {
        client.loadWithTag(tag, convertUrl(url), params, options, callback);
    }

    @Override
    public void getWithTag(Object tag, String url, Map<String, String> params, RequestOptions options,
               HttpClient.Callback callback) {
        client.getWithTag(tag, convertUrl(url), params, options, callback);
    }

    @Override
    public Map<String, String> wrapParams(Map<String, String> params) {
        return null;
    }

    @Override
    public void loadWithParams(String url, Map<String, String> params, HttpClient.Callback callback) {
        loadWithOptions(url, params, null, callback);
    }

    @Override
    public void getWithParams(String url, Map<String, String> params, HttpClient.Callback callback) {
        getWithOptions(url, params, null, callback);
    }

    @Override
    public void load(String url, HttpClient.Callback callback) {
        loadWithParams(url, null, callback);
    }

    @Override
    public void loadWithOptions(String url, Map<String, String> params, RequestOptions options,
             HttpClient.Callback callback) {
        loadWithTag(this, url, params, options, callback);
    }

    @Override
    public void downloadWithParams(String url, Map<String, String> params,
                 HttpClient.Callback callback) {
        downloadWithOptions(url, params, null, callback);
    }

    @Override
    public void postWithParams(String url, Map<String, String> params, HttpClient.Callback callback) {
        postWithOptions(url, params, null, callback);
    }

    @Override
    public void download(String url, HttpClient.Callback callback) {
        downloadWithParams(url, null, callback);
    }

    @Override
    public void cancelByTag(Object tag) {

    }

    @Override
    public void getWithOptions(String url, Map<String, String> params, RequestOptions options,
             HttpClient.Callback callback) {
        getWithTag(this, url, params, options, callback);
    }

    @Override
    public void send(String url, String params) {
        // The url is forwarded as given, without passing through convertUrl.
        client.send(url, params);
    }

    @Override
    public void postWithTag(Object tag, String url, Map<String, String> params, RequestOptions options,
               HttpClient.Callback callback) {
        client.postWithTag(tag, convertUrl(url), params, options, callback);
    }
}
