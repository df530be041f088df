/*
 * Wraps a single URL for routing: toBundle stores it under "key_web_url" and fromBundle reads it
 * back into a new instance, giving null when the key is absent.
 */
package com.quarinex.component.router;

import android.os.Bundle;

public class WebRouteParams implements RouteParams<WebRouteParams> {

    private String url;

    /**
     * Returns this so setting and serializing can be chained.
     */
    public WebRouteParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(WebKeys.urlKey, url);
        return bundle;
    }

    @Override
    public WebRouteParams fromBundle(Bundle extras) {
        WebRouteParams params = new WebRouteParams();
        params.setUrl(extras.getString(WebKeys.urlKey));
        return params;
    }

    public interface WebKeys {
        String urlKey = "key_web_url";
    }
}
