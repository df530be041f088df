package com.quarinex.component.function.kibana;

import java.util.Map;

/**
 * Log reporting to the log service (Kibana): app events and the outcome of HTTP requests.
 */
public interface Kibanaer {

    /** reports one event */
    void report(KWKibanaException event);

    /** reports an HTTP response (method name such as "GET", url, request params, request headers, body) */
    void reportResponse(String method, String url, Map<String, String> params, Map<String, String> headers, String response);

    /** reports how long a request took, with its host and HTTP status code */
    void reportTiming(long time, String url, String host, Map<String, String> params, int code);

    /** reports a failed HTTP request */
    void reportError(String method, String url, Map<String, String> params, Map<String, String> headers, Object error);
}
