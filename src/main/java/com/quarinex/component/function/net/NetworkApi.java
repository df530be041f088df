package com.quarinex.component.function.net;

import java.util.Map;

/**
 * The request API of the framework's own HTTP client (com.quarinex.framework.net.NetworkClient).
 * Next to the HttpClient calls it has PUT, DELETE, JSON posts and the common headers. The
 * HttpClient calls it has no own form for are handed on here: request is a form POST, load and
 * download are GETs, send is a raw JSON post, cancelByTag is cancel.
 */
public interface NetworkApi extends HttpClient {

    void get(String url, Map<String, String> params, Callback callback);

    void post(String url, Map<String, String> params, Callback callback);

    void put(String url, Map<String, String> params, Callback callback);

    void delete(String url, Map<String, String> params, Callback callback);

    void putWithOptions(String url, Map<String, String> params, RequestOptions options, Callback callback);

    void putWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback);

    void deleteWithOptions(String url, Map<String, String> params, RequestOptions options, Callback callback);

    void deleteWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback);

    /**
     * Posts the params as a JSON object body instead of a form.
     */
    void postJsonWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback);

    /**
     * Posts a ready JSON string; no callback, no retries.
     */
    void postJsonString(String url, String json);

    void cancel(Object tag);

    /**
     * The headers (Cookie included) every request carries.
     */
    Map<String, String> getCommonHeaders(Map<String, String> params);

    @Override
    default void request(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback) {
        postWithTag(tag, url, params, options, callback);
    }

    @Override
    default void loadWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback) {
        getWithTag(tag, url, params, options, callback);
    }

    @Override
    default void downloadWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback) {
        getWithTag(tag, url, params, options, callback);
    }

    @Override
    default void cancelByTag(Object tag) {
        cancel(tag);
    }

    @Override
    default void send(String url, String params) {
        postJsonString(url, params);
    }

    /**
     * Sees every response and error the client gets, with the headers the request went out with.
     * error is the client's own error object (a Volley VolleyError for NetworkClient).
     */
    interface Interceptor {

        void interceptResponse(String method, String url, Map<String, String> params, Map<String, String> headers, String response);

        void interceptError(String method, String url, Map<String, String> params, Map<String, String> headers, Object error);
    }
}
