package com.quarinex.component.h5;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.Map;

/**
 * Gets a web view ready to load a page: cookies accepted (third-party ones too, for pages that
 * embed the app's other hosts), and the app's own cookies written for the host of the page about to
 * load (url).
 */
public final class WebViewHelper {

    private WebViewHelper() {
    }

    public static void prepare(Context context, WebView webView, String url) {
        if (context == null || webView == null) {
            return;
        }
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
            if (!TextUtils.isEmpty(host)) {
                Map<String, String> cookies = com.quarinex.common.cookie.CookieManager.getInstance().getCookies();
                for (Map.Entry<String, String> cookie : cookies.entrySet()) {
                    cookieManager.setCookie(url, cookie.getKey() + "=" + cookie.getValue() + "; domain=" + host + "; path=/");
                }
            }
            cookieManager.flush();
        } catch (RuntimeException e) {
            // no web view support in this process: nothing to prepare
        }
    }
}
