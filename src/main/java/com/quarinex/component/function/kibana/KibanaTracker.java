package com.quarinex.component.function.kibana;

import java.util.Map;

import okhttp3.Response;

/**
 * Sends app logs and metrics to the log service (Kibana): request failures and slow requests,
 * responses, start-up and first-screen times, crashes, web page errors and app events.
 */
public interface KibanaTracker {

    /** sets the id the reports carry for this client */
    void updateClientId(String clientId);

    /** a failed request, reported under the given log type and level; error is the client's error object */
    void reportRequestError(String method, String url, Map<String, String> params, Map<String, String> headers, Object error, String logType, String level);

    /** an okhttp response with its body, reported under the given log type and level */
    void reportResponse(Response response, String bodyStr, String logType, String level);

    /** time from start to the first screen, in ms */
    void reportFirstScreenTime(long launchTime);

    /** how long a request took, in ms, with its host and HTTP code */
    void reportRequestTime(long time, String url, String host, Map<String, String> params, int httpCode);

    /** app start-up time, in ms */
    void reportLaunchTime(long launchTime);

    /** a response that is a server or logic error */
    void reportResponseException(Response response, String bodyStr);

    void reportCrash(Throwable throwable);

    /** a failed request; a timeout is reported as such */
    void reportRequestException(String method, String url, Map<String, String> params, Map<String, String> headers, Object error);

    void reportException(KWKibanaException e);

    /** a web page that failed to load, with its HTTP code and a part of the page */
    void reportWebError(int httpCode, String url, CharSequence substring);
}
