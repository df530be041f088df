package toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/**
 * Volley string request whose body is read as UTF-8 when the server names no charset (Volley's
 * own default, ISO-8859-1, garbles the Chinese text of the app's APIs).
 */
public class StringRequest extends com.android.volley.toolbox.StringRequest {

    private static final String DEFAULT_CHARSET = "UTF-8";

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String charset = HttpHeaderParser.parseCharset(response.headers, DEFAULT_CHARSET);
        String parsed;
        try {
            parsed = new String(response.data, Charset.forName(charset));
        } catch (Exception e) {
            parsed = new String(response.data, Charset.forName(DEFAULT_CHARSET));
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
