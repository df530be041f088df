package httputil;

import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * Charset of an HTTP body from its Content-Type header; UTF-8 when the header names none (the
 * app's services send JSON, whose default is UTF-8).
 */
public class CharsetParser {

    public static final String DEFAULT_CHARSET = "UTF-8";

    private CharsetParser() {
    }

    public static String parseCharset(Map<String, String> headers) {
        return HttpHeaderParser.parseCharset(headers, DEFAULT_CHARSET);
    }
}
