package com.quarinex.common.app;

import android.text.TextUtils;

/**
 * Holds the link the app was launched with (a deep link handed to the splash screen) until the
 * main screen opens it through {@link AppStartHelper}.
 */
public final class AppLinkHandler {

    private static volatile String pendingLink;

    private AppLinkHandler() {
    }

    /**
     * Keeps the launch link; an empty one leaves a link kept earlier in place.
     */
    public static void handleIntentData(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            pendingLink = uri;
        }
    }

    /** the kept link, which is forgotten once taken; null when there is none */
    static synchronized String takePendingLink() {
        String link = pendingLink;
        pendingLink = null;
        return link;
    }
}
