package com.quarinex.component.function.net;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The HTTP client the host hands to the framework (see ComponentHost.getClient). Requests go out
 * by method (get, post, load, download), each in three shorthands that end in the *WithTag form;
 * the tag lets cancelByTag drop them later. Results come back through {@link Callback}.
 */
public interface HttpClient {

    /**
     * Sends a request whose method the client decides (a form POST for the clients in this app).
     */
    void request(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback);

    void getWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback);

    void postWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback);

    /**
     * Loads a page or resource; a GET whose result the caller shows.
     */
    void loadWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback);

    void downloadWithTag(Object tag, String url, Map<String, String> params, RequestOptions options, Callback callback);

    /**
     * Drops every pending request made with this tag.
     */
    void cancelByTag(Object tag);

    /**
     * Fire and forget: posts params (already a JSON string) to url, with no callback.
     */
    void send(String url, String params);

    /**
     * Shorthand of request; the request is tagged with this client, so cancelByTag(client) drops
     * it.
     */
    default void request(String url, Map<String, String> params, Callback callback) {
        request(this, url, params, null, callback);
    }

    default void getWithOptions(String url, Map<String, String> params, RequestOptions options, Callback callback) {
        getWithTag(null, url, params, options, callback);
    }

    default void getWithParams(String url, Map<String, String> params, Callback callback) {
        getWithOptions(url, params, null, callback);
    }

    default void postWithOptions(String url, Map<String, String> params, RequestOptions options, Callback callback) {
        postWithTag(null, url, params, options, callback);
    }

    default void postWithParams(String url, Map<String, String> params, Callback callback) {
        postWithOptions(url, params, null, callback);
    }

    default void loadWithOptions(String url, Map<String, String> params, RequestOptions options, Callback callback) {
        loadWithTag(null, url, params, options, callback);
    }

    default void loadWithParams(String url, Map<String, String> params, Callback callback) {
        loadWithOptions(url, params, null, callback);
    }

    default void downloadWithOptions(String url, Map<String, String> params, RequestOptions options, Callback callback) {
        downloadWithTag(null, url, params, options, callback);
    }

    default void downloadWithParams(String url, Map<String, String> params, Callback callback) {
        downloadWithOptions(url, params, null, callback);
    }

    /**
     * Lets a client add its common parameters; by default the params go out as given.
     */
    default Map<String, String> wrapParams(Map<String, String> params) {
        return params;
    }

    /**
     * Result of one request. onStart comes first, then exactly one of onSuccess or onFail.
     * The result type is read from the subclass (e.g. {@code new Callback<String>() {...}}): the
     * client parses the body into the type of the onSuccess parameter, and a String parameter
     * gets the raw body.
     */
    abstract class Callback<T> {

        public void onStart() {
        }

        public abstract void onSuccess(T result);

        public abstract void onFail(KidException e);
    }

    /**
     * Supplies the cookies sent with every request. The map given in may be changed and returned.
     */
    interface CookieProvider {

        /** No extra cookies. */
        CookieProvider DEFAULT = new CookieProvider() {
            @Override
            public Map<String, String> addCookies(Map<String, String> cookies) {
                return cookies == null ? new HashMap<String, String>() : cookies;
            }
        };

        Map<String, String> addCookies(Map<String, String> cookies);

        /** Same as {@link #addCookies}, called with the request params and a fresh cookie map. */
        default Map<String, String> provideCookies(Map<String, String> params) {
            return addCookies(new HashMap<String, String>());
        }
    }

    /**
     * Supplies the headers sent with every request.
     */
    interface HeaderProvider {

        /** No extra headers. */
        HeaderProvider DEFAULT = new HeaderProvider() {
            @Override
            public Map<String, String> getHeaders(Map<String, String> headers) {
                return headers == null ? Collections.<String, String>emptyMap() : headers;
            }
        };

        Map<String, String> getHeaders(Map<String, String> headers);

        /** Same as {@link #getHeaders}, called with the request params and a fresh header map. */
        default Map<String, String> provideHeaders(Map<String, String> params) {
            return getHeaders(new HashMap<String, String>());
        }
    }
}
