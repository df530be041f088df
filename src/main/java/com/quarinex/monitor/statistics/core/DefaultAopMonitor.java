/*
 * Forwards click, page-enter and page-exit events to the track client held by InternalManager, and
 * drops them when no client is registered. A click is recorded twice: once as a CLICK TrackModule
 * and once as a named event on the TrackChannel.UMENG channel. A page entry records one PAGE
 * TrackModule, and a page exit records nothing of its own but flushes the SELF channel.
 */
package com.quarinex.monitor.statistics.core;

import android.text.TextUtils;

import com.quarinex.component.function.statistic.IKWTrackClient;
import com.quarinex.component.function.statistic.TrackModule;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.monitor.statistics.IAopMonitor;

import java.util.HashMap;
import java.util.Map;

public class DefaultAopMonitor implements IAopMonitor {


    @Override
    public void onClickEvent(String moduleName, String pageName, String eventId, String eventParam) {
        // When getTrackClient() returns null the click is dropped with no error, and neither the
        // CLICK record nor the channel event is sent.
        if (InternalManager.getInstance().getTrackClient() != null) {
            TrackModule trackModule =
                    new TrackModule.Builder().
                            setModuleName(moduleName).
                            setPageName(pageName).
                            setEventId(eventId).
                            setEventParam(eventParam).
                            build();
            // 点击埋点
            InternalManager.getInstance().getTrackClient().track(TrackModule.MaiDianType.CLICK, trackModule);
            // 友盟埋点
            Map<String, Object> params = null;
            // A null or empty eventParam sends a null map rather than an empty one, while "a=1"
            // sends {"param": "a=1"}.
            if (!TextUtils.isEmpty(eventParam)) {
                params = new HashMap<>();
                params.put("param", eventParam);
            }
            InternalManager.getInstance().getTrackClient().trackEvent(IKWTrackClient.TrackChannel.UMENG, null, eventId, params);
        }
    }

    @Override
    public void onPageEnterEvent(String moduleName, String pageName, String pageId, String pageParam) {
        if (InternalManager.getInstance().getTrackClient() != null) {
            TrackModule trackModule =
                    new TrackModule.Builder().
                            setModuleName(moduleName).
                            setPageName(pageName).
                            setPageId(pageId).
                            setPageParam(pageParam).
                            build();
            // 页面进入埋点
            InternalManager.getInstance().getTrackClient().track(TrackModule.MaiDianType.PAGE, trackModule);
        }
    }

    @Override
    public void onPageExitEvent(String moduleName, String pageName, String pageId, String pageParam) {
        if (InternalManager.getInstance().getTrackClient() != null) {
            // All four arguments are ignored, and exiting a page only flushes the SELF channel
            // with a null second argument.
            InternalManager.getInstance().getTrackClient().flush(IKWTrackClient.TrackChannel.SELF, null);
        }
    }
}
