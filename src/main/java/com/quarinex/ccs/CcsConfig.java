/*
 * build() hands the Builder to a DocumentCcsManager, which parses the default document at once and
 * then starts the background load. The parsed "data" object sits in one volatile field. The load
 * thread replaces it, and every lookup and every reporting check reads it afresh, so a loaded
 * document takes effect on the next call. All reports go through the single KibanaReporter made at
 * construction.
 */
package com.quarinex.ccs;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.quarinex.component.function.kibana.KWKibanaException;
import com.quarinex.component.function.kibana.Kibanaer;
import com.quarinex.kibana.KibanaReporter;

import app.kibana.ErrorLevels;
import buildconfig.ConfigValues;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ccs.CcsManager;
import ccs.CcsParamProvider;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Set-up of the remote configuration (CCS). The Builder makes a CcsManager that starts from the
 * built-in default document and, when a config url is set, loads the current document from it once
 * in the background (a failed load keeps the default quietly).
 *
 * The document's "data" object may carry the maps "alias" (path -> route), "redirect"
 * (path -> address) and "hostMapping" (host -> host); without them every lookup answers its input.
 * Its "monitor" section switches the log reporter: "valid"/"android_valid" = "1" turns it on, and
 * hosts listed in "blackDomain" are never reported. Reports go to the log service (KIBANA_HOST in
 * the config store) through the app's KibanaReporter, with the report decorator's fields.
 */
public final class CcsConfig {

    /**
     * Tag used for log lines about rejected documents and failed loads.
     */
    private static final String TAG = "CcsConfig";

    private CcsConfig() {
    }

    /**
     * Call every setter before build(). The manager keeps this Builder itself as its config, and
     * the load thread reads its fields only when it runs.
     */
    public static class Builder {
        private final Context context;
        private String appCode;
        private boolean debug;
        private String defaultJson;
        private String cookieDomain;
        private String configUrl;
        private String deviceId;
        private KibanaReporter.Decorator reportDecorator;
        private CcsParamProvider paramProvider;
        /**
         * Left at 0 when never set, and then sent as "0", because String.valueOf never returns an
         * empty string.
         */
        private int versionCode;

        public Builder(Context context) {
            // The application context is kept so that no activity is held. A null context stays
            // null.
            this.context = context == null ? null : context.getApplicationContext();
        }

        public Builder setAppCode(String appCode) {
            this.appCode = appCode;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setDefaultJson(String defaultJson) {
            this.defaultJson = defaultJson;
            return this;
        }

        public Builder setCookieDomain(String cookieDomain) {
            this.cookieDomain = cookieDomain;
            return this;
        }

        public Builder setConfigUrl(String configUrl) {
            this.configUrl = configUrl;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setReportDecorator(KibanaReporter.Decorator reportDecorator) {
            this.reportDecorator = reportDecorator;
            return this;
        }

        public Builder setParamProvider(CcsParamProvider paramProvider) {
            this.paramProvider = paramProvider;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public CcsManager build() {
            DocumentCcsManager manager = new DocumentCcsManager(this);
            // By now the default document is already in place, so lookups work at once. load() may
            // replace it later.
            manager.load();
            return manager;
        }
    }

    private static final class DocumentCcsManager implements CcsManager {
        private final Builder config;
        /**
         * Starts as an empty object, so every lookup answers its input if the default document is
         * missing or rejected. The field is volatile so that the load thread's replacement is seen
         * by other threads.
         */
        private volatile JSONObject data = new JSONObject();
        private final Kibanaer kibanaer = new LogKibanaer();
        private final KibanaReporter reporter;

        DocumentCcsManager(Builder config) {
            this.config = config;
            this.reporter = new KibanaReporter(config.context, config.debug, config.appCode, config.deviceId,
                    ConfigValues.getValue("KIBANA_HOST"), config.reportDecorator);
            setDocument(config.defaultJson);
        }

        /**
         * Returns true only for a document whose "code" is 0 or absent and whose "data" is an
         * object. Otherwise the current data stays. Example: {"code":1,"data":{}} is rejected,
         * while {"data":{"alias":{}}} is taken.
         */
        private boolean setDocument(String json) {
            if (TextUtils.isEmpty(json)) {
                return false;
            }
            try {
                JSONObject document = new JSONObject(json);
                if (document.optInt("code", 0) != 0) {
                    return false;
                }
                JSONObject newData = document.optJSONObject("data");
                if (newData == null) {
                    return false;
                }
                // The data object is replaced whole, never merged. A loaded document without
                // "alias" therefore drops the aliases of the default.
                data = newData;
                return true;
            } catch (Exception e) {
                Log.w(TAG, "bad config document", e);
                return false;
            }
        }

        void load() {
            final String url = config.configUrl;
            // An address that does not parse stops here, before any thread is started.
            if (TextUtils.isEmpty(url) || HttpUrl.parse(url) == null) {
                return;
            }
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Parsing again cannot return null here, because the same final url passed the
                    // check above.
                    HttpUrl.Builder httpUrl = HttpUrl.parse(url).newBuilder();
                    addParam(httpUrl, "appCode", config.appCode);
                    addParam(httpUrl, "deviceId", config.deviceId);
                    addParam(httpUrl, "versionCode", String.valueOf(config.versionCode));
                    if (config.paramProvider != null) {
                        // The provider is asked on the load thread, not on the caller's thread.
                        addParam(httpUrl, "platformNum", config.paramProvider.getPlatformNum());
                        addParam(httpUrl, "mobile", config.paramProvider.getMobile());
                    }
                    // A new client is built for each load, with 10-second connect and read
                    // timeouts.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();
                    // try-with-resources closes the response even when parsing fails.
                    try (Response response = client.newCall(new Request.Builder().url(httpUrl.build()).build()).execute()) {
                        // A non-2xx answer leaves the current document in place.
                        if (response.isSuccessful() && response.body() != null) {
                            setDocument(response.body().string());
                        }
                    } catch (IOException | RuntimeException e) {
                        // Failures are silent unless debug is on.
                        if (config.debug) {
                            Log.d(TAG, "config load failed, default kept", e);
                        }
                    }
                }
            }, "ccs-load");
            // As a daemon, this thread does not keep the JVM from exiting.
            thread.setDaemon(true);
            thread.start();
        }

        private static void addParam(HttpUrl.Builder builder, String name, String value) {
            // Null or empty values are left out rather than sent as empty parameters.
            if (!TextUtils.isEmpty(value)) {
                builder.addQueryParameter(name, value);
            }
        }

        /**
         * A null key gives null. A missing section, or a missing or empty entry, gives the key
         * back. Example: with alias {"/a":"/b"}, "/a" gives "/b" and "/c" gives "/c".
         */
        private String lookup(String section, String key) {
            if (key == null) {
                return null;
            }
            JSONObject map = data.optJSONObject(section);
            if (map == null) {
                return key;
            }
            String value = map.optString(key, null);
            return TextUtils.isEmpty(value) ? key : value;
        }

        @Override
        public String resolveAlias(String path) {
            return lookup("alias", path);
        }

        @Override
        public String resolveRedirect(String path) {
            return lookup("redirect", path);
        }

        @Override
        public String resolveUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            JSONObject hosts = data.optJSONObject("hostMapping");
            if (hosts == null) {
                return url;
            }
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // Relative urls have no host, and they come back unchanged.
            String target = host == null ? null : hosts.optString(host, null);
            if (TextUtils.isEmpty(target)) {
                return url;
            }
            return uri.buildUpon().encodedAuthority(uri.getPort() > 0 ? target + ":" + uri.getPort() : target).build().toString();
        }

        @Override
        public String transform(String url) {
            // The redirect runs first, so the host of the redirect target is also mapped.
            return resolveUrl(resolveRedirect(url));
        }

        @Override
        public Kibanaer getKibanaer() {
            return kibanaer;
        }

        private JSONObject monitor() {
            // This is read on each call, so a loaded document can switch reporting on or off while
            // running.
            return data.optJSONObject("monitor");
        }

        boolean reportingOn() {
            JSONObject monitor = monitor();
            // Both flags must read as "1". optString turns a JSON number 1 into "1" too.
            return monitor != null && "1".equals(monitor.optString("valid")) && "1".equals(monitor.optString("android_valid"));
        }

        boolean blocked(String url) {
            JSONObject monitor = monitor();
            JSONArray black = monitor == null ? null : monitor.optJSONArray("blackDomain");
            if (black == null || url == null) {
                return false;
            }
            for (int i = 0; i < black.length(); i++) {
                String domain = black.optString(i);
                // The match is a substring anywhere in the url, path and query included. Empty
                // entries are skipped, because every string contains "".
                if (!TextUtils.isEmpty(domain) && url.contains(domain)) {
                    return true;
                }
            }
            return false;
        }

        /** Sends reports to the log service while the monitor config allows it. */
        private final class LogKibanaer implements Kibanaer {

            @Override
            public void report(KWKibanaException event) {
                // This path checks no blacklist, since an exception report carries no url.
                if (event == null || !reportingOn()) {
                    return;
                }
                reporter.reportException(event);
            }

            @Override
            public void reportResponse(String method, String url, Map<String, String> params, Map<String, String> headers, String response) {
                if (!reportingOn() || blocked(url)) {
                    return;
                }
                // Sent with the type "request" at info level.
                reporter.reportRequestError(method, url, params, headers, response, "request", ErrorLevels.LEVEL_INFO);
            }

            @Override
            public void reportTiming(long time, String url, String host, Map<String, String> params, int code) {
                if (!reportingOn() || blocked(url)) {
                    return;
                }
                reporter.reportRequestTime(time, url, host, params, code);
            }

            @Override
            public void reportError(String method, String url, Map<String, String> params, Map<String, String> headers, Object error) {
                if (!reportingOn() || blocked(url)) {
                    return;
                }
                reporter.reportRequestException(method, url, params, headers, error);
            }
        }
    }
}
