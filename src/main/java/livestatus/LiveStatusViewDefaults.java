package livestatus;

import androidx.fragment.app.FragmentManager;

import com.daldenia.app.live.ui.module.LiveStreamingCmsConfig;

/**
 * What a LiveStatusView does with the members it has no use for: a layout without a detail dialog
 * keeps no fragment manager, one without a CMS-driven look ignores the streaming config.
 */
public final class LiveStatusViewDefaults {

    private LiveStatusViewDefaults() {
    }

    public static void setManager(LiveStatusView view, FragmentManager fragmentManager) {
    }

    public static void setStreamingInfo(LiveStatusView view, LiveStreamingCmsConfig liveStreamingCmsConfig) {
    }
}
