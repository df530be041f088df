/*
 * Mutable holder that pairs a g_2 request with its ServerResponse, plus two error codes for
 * network and timeout failures. Both fields stay null until they are set.
 */
package app.valretia;

import com.microquation.linkedme.android.b.g_2;

public class LinkedMEHolder {
    public static final int ERROR_NETWORK = 10001;
    public static final int ERROR_TIMEOUT = 10002;

    private g_2 request;
    private ServerResponse response;

    public void setRequest(g_2 request) {
        this.request = request;
    }

    public g_2 getRequest() {
        return request;
    }

    public void setResponse(ServerResponse response) {
        this.response = response;
    }

    public ServerResponse getResponse() {
        return response;
    }
}
