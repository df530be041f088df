/*
 * S2b2c push stream fragment: it shows the shopping bag, uses scene S2b2c and ends on the liveend
 * route.
 */
package com.daldenia.app.live.ui;

public class LKLive_B2b2C_RTMP_Fragment extends LKLiveRTMPFragment {

    @Override
    public boolean isShoppingBagVisible() {
        return true;
    }

    @Override
    public String getSceneName() {
        return "S2b2c";
    }

    @Override
    public String getLiveRoute() {
        return "liveend";
    }
}
