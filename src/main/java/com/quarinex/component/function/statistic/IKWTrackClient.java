package com.quarinex.component.function.statistic;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.json.JSONException;

import java.util.Map;

/**
 * Tracking (statistics) client the components report clicks, page views and events to.
 */
public interface IKWTrackClient {

    /** where a record goes: the app's own collector, the third-party analytics, or both */
    enum TrackChannel {
        ALL, SELF, UMENG
    }

    void track(TrackModule.MaiDianType type, TrackModule module);

    void report(TrackModule.MaiDianType type, TrackModule module);

    void trackEvent(TrackModule.MaiDianType type, TrackModule module);

    /** a click record given by distribution type, target ids, key index and ext */
    void track(String distributionType, String subTargetId, String pageId, String pageParam, String keyIndex, String ext);

    void trackEvent(String distributionType, String subTargetId, String pageId, String pageParam, String keyIndex, String ext);

    void trackEvent(TrackChannel channel, Context context, String eventId, Map<String, Object> params);

    /** sends what is queued for the channel */
    void flush(TrackChannel channel, Context context);

    /** the report point registered for a page class, or null */
    ReportPoint getReportPoint(String className) throws JSONException;

    ReportPoint findReportPoint(String className);

    void reportPageResume(String url, String title, WebView webView);

    void reportPagePause(String url, String title, WebView webView);

    void reportPageResume(TrackChannel channel, Fragment fragment, String pageId, String eventId, String repoParam, String businessType);

    void reportPagePause(TrackChannel channel, Fragment fragment);

    void onPageResume(TrackChannel channel, Activity activity, String pageId, String eventId, String repoParam, String businessType);

    void onPagePause(TrackChannel channel, Activity activity);
}
