/*
 * Turns WebView error codes into readable names. A static table, filled once at class load, maps
 * each WebViewClient ERROR_ constant to its own name, and getErrorName looks a code up in that
 * table.
 */
package app.kibana;

import android.util.SparseArray;
import android.webkit.WebViewClient;

public class HttpErrorMessages {

    public static final int HTTP_SUCCESS = 200;
    public static final int HTTP_REDIRECT = 300;
    public static final int HTTP_CLIENT_ERROR = 400;
    private static SparseArray<String> ERROR_NAMES = new SparseArray<>();

    static {
        ERROR_NAMES.put(WebViewClient.ERROR_UNKNOWN, "ERROR_UNKNOWN");
        ERROR_NAMES.put(WebViewClient.ERROR_HOST_LOOKUP, "ERROR_HOST_LOOKUP");
        ERROR_NAMES.put(WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME, "ERROR_UNSUPPORTED_AUTH_SCHEME");
        ERROR_NAMES.put(WebViewClient.ERROR_AUTHENTICATION, "ERROR_AUTHENTICATION");
        ERROR_NAMES.put(WebViewClient.ERROR_PROXY_AUTHENTICATION, "ERROR_PROXY_AUTHENTICATION");
        ERROR_NAMES.put(WebViewClient.ERROR_CONNECT, "ERROR_CONNECT");
        ERROR_NAMES.put(WebViewClient.ERROR_IO, "ERROR_IO");
        ERROR_NAMES.put(WebViewClient.ERROR_TIMEOUT, "ERROR_TIMEOUT");
        ERROR_NAMES.put(WebViewClient.ERROR_REDIRECT_LOOP, "ERROR_REDIRECT_LOOP");
        ERROR_NAMES.put(WebViewClient.ERROR_UNSUPPORTED_SCHEME, "ERROR_UNSUPPORTED_SCHEME");
        ERROR_NAMES.put(WebViewClient.ERROR_FAILED_SSL_HANDSHAKE, "ERROR_FAILED_SSL_HANDSHAKE");
        ERROR_NAMES.put(WebViewClient.ERROR_BAD_URL, "ERROR_BAD_URL");
        ERROR_NAMES.put(WebViewClient.ERROR_FILE, "ERROR_FILE");
        ERROR_NAMES.put(WebViewClient.ERROR_FILE_NOT_FOUND, "ERROR_FILE_NOT_FOUND");
        ERROR_NAMES.put(WebViewClient.ERROR_TOO_MANY_REQUESTS, "ERROR_TOO_MANY_REQUESTS");
    }

    /**
     * Despite the parameter name, the keys are WebViewClient error codes, which are negative ints,
     * not HTTP statuses. A code missing from the table, such as 200 or 404, yields null.
     */
    public static String getErrorName(int statusCode) {
        return ERROR_NAMES !=null? ERROR_NAMES.get(statusCode):null;
    }
}
