package com.quarinex.common.app;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.quarinex.component.function.statistic.IKWTrackClient;
import com.quarinex.component.internal.InternalManager;

import java.util.HashMap;
import java.util.Map;

import app.router2.RouterOpener;

/**
 * What the main screen does with the app start: opens the link the app was launched with (kept by
 * {@link AppLinkHandler} or carried as the intent's data) once, through the router, and tracks the
 * first time the main screen is shown.
 */
public final class AppStartHelper {

    /** marks an intent whose link was already opened, so a recreated screen does not open it again */
    private static final String EXTRA_LINK_HANDLED = "app_start_link_handled";

    private static boolean startTracked;

    private AppStartHelper() {
    }

    public static void handleIntent(Activity activity, Intent intent) {
        if (activity == null) {
            return;
        }
        String link = AppLinkHandler.takePendingLink();
        if (TextUtils.isEmpty(link) && intent != null && !intent.getBooleanExtra(EXTRA_LINK_HANDLED, false)
                && intent.getData() != null) {
            link = intent.getData().toString();
        }
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (intent != null) {
            intent.putExtra(EXTRA_LINK_HANDLED, true);
        }
        RouterOpener router = InternalManager.getInstance().getRouter();
        if (router != null) {
            router.kwOpenRouter(activity, link);
        }
    }

    /**
     * The first resume of the main screen in this process is tracked as the app start, with the
     * time since the process started in ms.
     */
    public static void trackResume(Activity activity) {
        synchronized (AppStartHelper.class) {
            if (startTracked) {
                return;
            }
            startTracked = true;
        }
        IKWTrackClient client = InternalManager.getInstance().getTrackClient();
        if (client == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime());
        params.put("page", activity == null ? null : activity.getClass().getSimpleName());
        client.trackEvent(IKWTrackClient.TrackChannel.SELF, activity, "app_start", params);
    }
}
