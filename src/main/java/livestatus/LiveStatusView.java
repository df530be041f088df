package livestatus;

import androidx.fragment.app.FragmentManager;

import com.daldenia.app.live.ui.module.LiveStreamingCmsConfig;

/**
 * The status bar at the top of a live screen (watchers, likes, followers, online users, the live
 * timer): what the live screens set on it, whichever layout shows it.
 */
public interface LiveStatusView {

    void setVisibility(int visibility);

    void setWatchNum(String watchNum);

    void setZanNum(String zanNum);

    void setFollowNumVisible(boolean visible);

    void setFollowNum(String followNum);

    void setOnlineNumVisible(boolean visible);

    void setOnlineNum(String onlineNum);

    void setStreamer(boolean streamer);

    /** Starts or stops the live timer (only while the timer is enabled). */
    void setTimerActive(boolean active);

    void setTimerEnabled(boolean enabled);

    void setManager(FragmentManager fragmentManager);

    void setStreamingInfo(LiveStreamingCmsConfig liveStreamingCmsConfig);
}
