/*
 * Immutable location settings are made only through Builder. The builder holds defaults and
 * chainable setters. build() fills a missing host or key from the config store and normalises the
 * host. The private constructor then copies every field.
 */
package location;

import android.text.TextUtils;

import config.AppConfig;

/**
 * Settings of the location services: the map service's base URL and key (by default the config
 * store's TENCENT_LBS_HOST / TENCENT_LBS_KEY), the page size of place searches, the search radius
 * around a point (metres) and how long one fix may take (ms).
 */
public class AppLocationConfig {

    private final String host;
    private final String key;
    private final int pageSize;
    private final int radius;
    private final long timeout;

    private AppLocationConfig(Builder builder) {
        this.host = builder.host;
        this.key = builder.key;
        this.pageSize = builder.pageSize;
        this.radius = builder.radius;
        this.timeout = builder.timeout;
    }

    public String getHost() {
        return host;
    }

    public String getKey() {
        return key;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRadius() {
        return radius;
    }

    public long getTimeout() {
        return timeout;
    }

    public static class Builder {
        private String host;
        private String key;
        /**
         * These defaults apply when a setter is not called: 20 places per page, a 1000-metre
         * radius and a 10-second timeout.
         */
        private int pageSize = 20;
        private int radius = 1000;
        private long timeout = 10_000L;

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public AppLocationConfig build() {
            // An empty or null host falls back to the config store, and a null from there becomes
            // an empty host. A non-empty host then gets a trailing slash, so "x" becomes "x/",
            // while an empty host stays empty.
            if (TextUtils.isEmpty(host)) {
                host = AppConfig.getString("TENCENT_LBS_HOST");
            }
            if (host == null) {
                host = "";
            }
            if (!host.isEmpty() && !host.endsWith("/")) {
                host = host + "/";
            }
            // The key only falls back to the config store; unlike the host, it may stay null.
            if (TextUtils.isEmpty(key)) {
                key = AppConfig.getString("TENCENT_LBS_KEY");
            }
            return new AppLocationConfig(this);
        }
    }
}
