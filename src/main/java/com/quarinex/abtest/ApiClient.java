/*
 * Implements AbConfigProvider by forwarding each of its four calls to one AbUrlResolver, built
 * from the builder's level and interceptor. Instances can only be made through
 * ApiClientBuilder.build, which requires an app name. The name is checked there but is not passed
 * to the resolver.
 */
package com.quarinex.abtest;

import android.text.TextUtils;

import url.UrlInterceptor;

import com.quarinex.component.function.net.KidException;

import abconfig.AbConfigProvider;

public class ApiClient implements AbConfigProvider {
    private AbUrlResolver client;

    @Override
    public String resolveH5Url(String url) {
        return client.resolveH5Url(url);
    }

    @Override
    public void loadAbConfig(String url) {
        client.loadAbConfig(url);
    }

    @Override
    public String resolvePageLayoutUrl(String url) {
        return client.resolvePageLayoutUrl(url);
    }

    @Override
    public String resolveRouterUrl(String url) {
        return client.resolveRouterUrl(url);
    }

    /**
     * Private, so the app-name check in build cannot be skipped. Level defaults to 0 and the
     * interceptor to null when their setters were never called.
     */
    private ApiClient(ApiClientBuilder apiClientBuilder) {
        client = new AbUrlResolver(ApiClientBuilder.getLevel(apiClientBuilder), ApiClientBuilder.getInterceptor(apiClientBuilder));
    }


    public static class ApiClientBuilder {
        private int level;
        private UrlInterceptor interceptor;
        private String appName;

        public static int getLevel(ApiClientBuilder builder) {
            return builder.level;
        }

        public static UrlInterceptor getInterceptor(ApiClientBuilder builder) {
            return builder.interceptor;
        }

        public ApiClient build() {
            // TextUtils.isEmpty treats a null or zero-length name alike, so either one throws
            // KidException before any client is made.
            if (TextUtils.isEmpty(appName)) {
                throw new KidException("appname == null");
            }
            return new ApiClient(this);
        }

        public ApiClientBuilder setInterceptor(UrlInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public ApiClientBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public ApiClientBuilder setLevel(int level) {
            this.level = level;
            return this;
        }


    }
}
