/*
 * B2b push stream fragment. It ends on the B2b finish route and uses scene B2b. It hides the
 * online count, follow count and second product view, and keeps the product layout visible.
 */
package com.daldenia.app.live.ui;

public class LKLive_B2b_RTMP_Fragment extends LKLiveRTMPFragment {

    @Override
    public String getLiveRoute() {
        return "livetransactrallyend";
    }

    @Override
    public String getSceneName() {
        return "B2b";
    }

    @Override
    public boolean isOnlineNumVisible() {
        return false;
    }

    @Override
    public boolean isFollowNumVisible() {
        return false;
    }

    @Override
    public boolean isProductV2Visible() {
        return false;
    }

    @Override
    public boolean isProductLayoutVisible() {
        return true;
    }
}
