package com.quarinex.component.h5;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import webview.WebviewConfig;
import webview.WebviewProvider;

/**
 * Set-up of the app's web views. build() writes the app's cookies into the system cookie store for
 * every cookie domain, so pages on those domains get them, and hands back the provider H5 pages
 * ask for their settings.
 */
public final class H5Webview {

    private H5Webview() {
    }

    public static class Builder {
        private Context context;
        private WebviewConfig config;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setConfig(WebviewConfig config) {
            this.config = config;
            return this;
        }

        public WebviewProvider build() {
            final WebviewConfig webviewConfig = config;
            syncCookies(webviewConfig);
            return new WebviewProvider() {
                @Override
                public List<String> getDisableRefreshDomains() {
                    return webviewConfig == null ? null : webviewConfig.getDisableRefreshDomains();
                }
            };
        }

        private void syncCookies(WebviewConfig config) {
            if (config == null || context == null) {
                return;
            }
            Map<String, String> cookies = config.getCookies();
            List<String> domains = config.getCookieDomains();
            if (cookies == null || cookies.isEmpty() || domains == null || domains.isEmpty()) {
                return;
            }
            try {
                android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                for (String domain : domains) {
                    if (TextUtils.isEmpty(domain)) {
                        continue;
                    }
                    String url = domain.startsWith("http") ? domain : "https://" + (domain.startsWith(".") ? domain.substring(1) : domain);
                    String cookieDomain = domain.startsWith("http") ? android.net.Uri.parse(domain).getHost() : domain;
                    for (Map.Entry<String, String> cookie : cookies.entrySet()) {
                        cookieManager.setCookie(url, cookie.getKey() + "=" + cookie.getValue() + (cookieDomain == null ? "" : "; domain=" + cookieDomain) + "; path=/");
                    }
                }
                cookieManager.flush();
            } catch (RuntimeException e) {
                // no web view support in this process (e.g. WebView package missing): nothing to sync
            }
        }
    }
}
