package com.quarinex.component.function.net;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Proxy URLs go to the app's gateway, which forwards the call to the path named in the URL's
 * "proxyPath" query parameter (e.g. https://gw.example/proxy?proxyPath=/order/list). The client
 * posts such calls as a JSON body the AppProxy builds from that path and the params.
 */
public class ProxyUtils {

    public static final String PARAM_PROXY_PATH = "proxyPath";

    private ProxyUtils() {
    }

    public static boolean isProxyUrl(String url) {
        return !TextUtils.isEmpty(getProxyPath(url));
    }

    /**
     * The forwarded path, or null when the url is not a proxy URL.
     */
    public static String getProxyPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri.isOpaque()) {
                return null;
            }
            return uri.getQueryParameter(PARAM_PROXY_PATH);
        } catch (Exception e) {
            return null;
        }
    }
}
