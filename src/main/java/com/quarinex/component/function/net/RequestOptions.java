package com.quarinex.component.function.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-request options. The headers are added on top of the client's common headers; a
 * "Content-Type" entry sets the body type of the request instead of going out as a plain header.
 */
public class RequestOptions {

    private Map<String, String> headers;

    public RequestOptions() {
    }

    public RequestOptions(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * The map is handed out as is; the client may take entries out of it.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public RequestOptions setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public RequestOptions addHeader(String name, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(name, value);
        return this;
    }
}
