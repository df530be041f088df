/*
 * Turns the app's tracking calls into JSON records and sends them in batches to a collection
 * server. Records are built by record, stamped with the Builder's settings and the time of the
 * call, then pass through enqueue, which holds them in a shared queue guarded by the queue's own
 * lock until BATCH_SIZE is reached or flush drains it. send hands each batch to a single daemon
 * thread that posts it with a lazily created OkHttp client. Page resume and pause calls share
 * resumedPage and pageResumeTime under the instance lock, so that the pause of the last resumed
 * page can be recorded with its duration.
 */
package com.quarinex.statistics.client;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.quarinex.component.function.statistic.IKWTrackClient;
import com.quarinex.component.function.statistic.ReportPoint;
import com.quarinex.component.function.statistic.TrackModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.platform.PlatformInfo;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's tracking client. Every record (click, page view, page time, event) becomes a JSON
 * object with the app, device, platform and time, and is queued; the queue is posted as one JSON
 * array to the flow url once it holds {@link #BATCH_SIZE} records, and whenever flush is called.
 * Page views coming from web views go to the expose url. Sending happens on one background thread;
 * a failed post is dropped (logged in debug). Nothing is recorded while the client is disabled.
 */
public class StatisticsClient implements IKWTrackClient {

    private static final String TAG = "StatisticsClient";
    /**
     * The record that brings the queue to this size triggers the send: with 19 queued, the 20th
     * add sends all 20 and leaves the queue empty.
     */
    static final int BATCH_SIZE = 20;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The Builder itself is kept, not copied, and its fields are read on every call, so setters
     * called on it after build() still take effect.
     */
    private final Builder config;
    private final List<JSONObject> queue = new ArrayList<>();
    /**
     * One thread means batches are posted one after another in the order they were handed over; as
     * a daemon it does not keep the process alive.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "statistics-send");
        thread.setDaemon(true);
        return thread;
    });
    private OkHttpClient http;
    /**
     * Set when a page resumes and read on its pause to work out how long the page was shown.
     */
    private long pageResumeTime;
    /**
     * Class name of the last resumed page; only a pause of this same page records a duration.
     */
    private String resumedPage;

    private StatisticsClient(Builder builder) {
        this.config = builder;
    }

    private JSONObject record(String kind, TrackModule module) {
        // The common keys below are put after the module's fields, so a module field with the same
        // name (such as "type") is replaced.
        JSONObject json = module == null ? new JSONObject() : module.toJson();
        try {
            json.put("type", kind);
            json.put("appId", config.appId);
            json.put("deviceId", config.deviceId);
            json.put("systemCode", config.systemCode);
            json.put("sourceCode", config.sourceCode);
            // This is when the record was made, not when it is sent; a record can wait in the
            // queue until the batch fills or flush runs.
            json.put("time", System.currentTimeMillis());
            if (config.platformInfo != null) {
                json.put("platformNum", config.platformInfo.getPlatformNum());
                json.put("platformName", config.platformInfo.getPlatformName());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    private void enqueue(JSONObject json) {
        // A disabled client drops records here, before they reach the queue, so a later flush has
        // nothing from that time to send.
        if (!config.enabled) {
            return;
        }
        List<JSONObject> batch = null;
        synchronized (queue) {
            queue.add(json);
            if (queue.size() >= BATCH_SIZE) {
                // The full queue is copied and cleared inside the lock, so each record goes into
                // exactly one batch even when several threads add at once.
                batch = new ArrayList<>(queue);
                queue.clear();
            }
        }
        if (batch != null) {
            // Sending happens outside the lock; send only hands the batch to the sender thread.
            send(config.newFlowUrl, batch);
        }
    }

    private void send(final String url, final List<JSONObject> batch) {
        // The batch has already left the queue, so an empty or unparseable url loses it. An empty
        // batch, as from a flush of an empty queue, posts nothing.
        if (TextUtils.isEmpty(url) || HttpUrl.parse(url) == null || batch.isEmpty()) {
            return;
        }
        sender.execute(() -> {
            JSONArray array = new JSONArray();
            for (JSONObject json : batch) {
                array.put(json);
            }
            // The response is closed by try-with-resources. Its status code is only logged, so a
            // server error counts as sent and the batch is not kept.
            try (Response response = client().newCall(new Request.Builder().url(url)
                    .post(RequestBody.create(JSON, array.toString())).build()).execute()) {
                if (config.debug) {
                    Log.d(TAG, "sent " + batch.size() + " records: " + response.code());
                }
            } catch (IOException | RuntimeException e) {
                if (config.debug) {
                    Log.d(TAG, "send failed, " + batch.size() + " records dropped", e);
                }
            }
        });
    }

    /**
     * Synchronized so the client is built only once; in the code here only the sender thread
     * reaches it.
     */
    private synchronized OkHttpClient client() {
        if (http == null) {
            http = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS).build();
        }
        return http;
    }

    private static String kindOf(TrackModule.MaiDianType type) {
        // Every type other than PAGE, null included, is recorded as "click".
        return type == TrackModule.MaiDianType.PAGE ? "page" : "click";
    }

    @Override
    public void track(TrackModule.MaiDianType type, TrackModule module) {
        enqueue(record(kindOf(type), module));
    }

    @Override
    public void report(TrackModule.MaiDianType type, TrackModule module) {
        track(type, module);
    }

    @Override
    public void trackEvent(TrackModule.MaiDianType type, TrackModule module) {
        track(type, module);
    }

    @Override
    public void track(String distributionType, String subTargetId, String pageId, String pageParam, String keyIndex, String ext) {
        // The string form is always recorded as a click.
        track(TrackModule.MaiDianType.CLICK, new TrackModule.Builder()
                .setDistributionType(distributionType)
                .setSubTargetId(subTargetId)
                .setPageId(pageId)
                .setPageParam(pageParam)
                .setKeyIndex(keyIndex)
                .setExt(ext)
                .build());
    }

    @Override
    public void trackEvent(String distributionType, String subTargetId, String pageId, String pageParam, String keyIndex, String ext) {
        track(distributionType, subTargetId, pageId, pageParam, keyIndex, ext);
    }

    @Override
    public void trackEvent(TrackChannel channel, Context context, String eventId, Map<String, Object> params) {
        // Events on the UMENG channel are never queued or sent.
        if (channel == TrackChannel.UMENG) {
            // no third-party analytics SDK in this app: such events are only logged
            if (config.debug) {
                Log.d(TAG, "event " + eventId + " " + params);
            }
            return;
        }
        JSONObject json = record("event", new TrackModule.Builder().setEventId(eventId).build());
        if (params != null) {
            try {
                // The params map is nested under "params" as one JSON object, beside the common
                // keys.
                json.put("params", new JSONObject(params));
            } catch (JSONException ignored) {
            }
        }
        enqueue(json);
    }

    @Override
    public void flush(TrackChannel channel, Context context) {
        if (channel == TrackChannel.UMENG) {
            return;
        }
        List<JSONObject> batch;
        // Drains whatever is queued, whatever its size. A flush on the UMENG channel leaves the
        // queue as it is.
        synchronized (queue) {
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        send(config.newFlowUrl, batch);
    }

    /**
     * No report points are registered with this client, so pages fall back to their own.
     */
    @Override
    public ReportPoint getReportPoint(String className) {
        return null;
    }

    @Override
    public ReportPoint findReportPoint(String className) {
        return null;
    }

    @Override
    public void reportPageResume(String url, String title, WebView webView) {
        // This record bypasses the queue and BATCH_SIZE: it is sent at once, as a batch of one, to
        // the expose url, with the url as its pageParam and the title as its pageName.
        if (!config.enabled || TextUtils.isEmpty(url)) {
            return;
        }
        List<JSONObject> one = new ArrayList<>();
        JSONObject json = record("expose", new TrackModule.Builder().setPageName(title).setPageParam(url).build());
        one.add(json);
        send(config.exposeUrl, one);
    }

    @Override
    public void reportPagePause(String url, String title, WebView webView) {
    }

    @Override
    public void reportPageResume(TrackChannel channel, Fragment fragment, String pageId, String eventId, String repoParam, String businessType) {
        // A fragment is tracked by its class name, so two instances of one fragment class count as
        // the same page.
        pageResumed(channel, fragment == null ? null : fragment.getClass().getName(), pageId, eventId, repoParam, businessType);
    }

    @Override
    public void reportPagePause(TrackChannel channel, Fragment fragment) {
        pagePaused(channel, fragment == null ? null : fragment.getClass().getName());
    }

    @Override
    public void onPageResume(TrackChannel channel, Activity activity, String pageId, String eventId, String repoParam, String businessType) {
        pageResumed(channel, activity == null ? null : activity.getClass().getName(), pageId, eventId, repoParam, businessType);
    }

    @Override
    public void onPagePause(TrackChannel channel, Activity activity) {
        pagePaused(channel, activity == null ? null : activity.getClass().getName());
    }

    private synchronized void pageResumed(TrackChannel channel, String page, String pageId, String eventId, String repoParam, String businessType) {
        // The page and start time are stored even for UMENG or an empty pageId; for a non-UMENG
        // page without a pageId no page view is sent, but its pause still records a duration.
        resumedPage = page;
        pageResumeTime = System.currentTimeMillis();
        if (channel == TrackChannel.UMENG || TextUtils.isEmpty(pageId)) {
            return;
        }
        track(TrackModule.MaiDianType.PAGE, new TrackModule.Builder()
                .setPageName(page)
                .setPageId(pageId)
                .setEventId(eventId)
                .setPageParam(repoParam)
                .setBusinessType(businessType)
                .build());
    }

    private synchronized void pagePaused(TrackChannel channel, String page) {
        // A pause counts only for the page resumed last. Example: A resumes, then B resumes, then
        // A pauses, and no record is made because resumedPage is B.
        if (channel == TrackChannel.UMENG || page == null || !page.equals(resumedPage)) {
            return;
        }
        JSONObject json = record("page_time", new TrackModule.Builder().setPageName(page).build());
        try {
            // Example: resumed at 1000 ms and paused at 4500 ms gives a duration of 3500.
            json.put("duration", System.currentTimeMillis() - pageResumeTime);
        } catch (JSONException ignored) {
        }
        // Cleared so that a second pause of the same page without a new resume records nothing.
        resumedPage = null;
        enqueue(json);
    }

    public static class Builder {
        private final Context context;
        private String appId;
        private String deviceId;
        private String newFlowUrl;
        private String exposeUrl;
        private boolean debug;
        private String systemCode;
        private String sourceCode;
        /**
         * Recording is on by default; with no flow url set, records are still queued but every
         * batch is dropped in send.
         */
        private boolean enabled = true;
        private PlatformInfo platformInfo;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setNewFlowUrl(String newFlowUrl) {
            this.newFlowUrl = newFlowUrl;
            return this;
        }

        public Builder setExposeUrl(String exposeUrl) {
            this.exposeUrl = exposeUrl;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setSystemCode(String systemCode) {
            this.systemCode = systemCode;
            return this;
        }

        public Builder setSourceCode(String sourceCode) {
            this.sourceCode = sourceCode;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setPlatformInfo(PlatformInfo platformInfo) {
            this.platformInfo = platformInfo;
            return this;
        }

        public StatisticsClient build() {
            // The client keeps this Builder itself, so one Builder shared by two clients gives
            // both the same settings.
            return new StatisticsClient(this);
        }
    }
}
