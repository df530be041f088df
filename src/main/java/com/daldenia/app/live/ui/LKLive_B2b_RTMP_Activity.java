/*
 * Registers the B2b push stream screen, which hosts the B2b RTMP fragment.
 */
package com.daldenia.app.live.ui;

import router.Route;

/**
 * B2B直播推流
 */
@Route(path = "livetransactrallypusher")
public class LKLive_B2b_RTMP_Activity extends LKLiveRTMPActivity {
    @Override
    public LKLiveRTMPFragment createFragment() {
        return new LKLive_B2b_RTMP_Fragment();
    }
}
