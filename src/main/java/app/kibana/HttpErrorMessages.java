package app.kibana;

import android.util.SparseArray;

public class HttpErrorMessages {

    /**
     * 200, 300 and 400 are the lower bounds of the 2xx, 3xx and 4xx status classes.
     */
    public static final int HTTP_SUCCESS = 200;
    public static final int HTTP_REDIRECT = 300;
    public static final int HTTP_CLIENT_ERROR = 400;
    private static SparseArray<String> ERROR_NAMES = new SparseArray<>();

    static {
        // Keys -1 to -15 carry the same names as WebViewClient's ERROR_* constants.
        ERROR_NAMES.put(-1, "ERROR_UNKNOWN");
        ERROR_NAMES.put(-2, "ERROR_HOST_LOOKUP");
        ERROR_NAMES.put(-3, "ERROR_UNSUPPORTED_AUTH_SCHEME");
        ERROR_NAMES.put(-4, "ERROR_AUTHENTICATION");
        ERROR_NAMES.put(-5, "ERROR_PROXY_AUTHENTICATION");
        ERROR_NAMES.put(-6, "ERROR_CONNECT");
        ERROR_NAMES.put(-7, "ERROR_IO");
        ERROR_NAMES.put(-8, "ERROR_TIMEOUT");
        ERROR_NAMES.put(-9, "ERROR_REDIRECT_LOOP");
        ERROR_NAMES.put(-10, "ERROR_UNSUPPORTED_SCHEME");
        ERROR_NAMES.put(-11, "ERROR_FAILED_SSL_HANDSHAKE");
        ERROR_NAMES.put(-12, "ERROR_BAD_URL");
        ERROR_NAMES.put(-13, "ERROR_FILE");
        ERROR_NAMES.put(-14, "ERROR_FILE_NOT_FOUND");
        ERROR_NAMES.put(-15, "ERROR_TOO_MANY_REQUESTS");
    }

    /**
     * Returns null for any code not in the table, including every positive HTTP status.
     */
    public static String getErrorName(int statusCode) {
        return ERROR_NAMES !=null? ERROR_NAMES.get(statusCode):null;
    }
}
