package com.quarinex.component.util;

/** URL query helpers; the same as the ones in {@link ViewUtils}. */
public final class UrlUtils {

    private UrlUtils() {
    }

    public static String getQueryParam(String url, String key) {
        return ViewUtils.getUrlParam(url, key);
    }
}
