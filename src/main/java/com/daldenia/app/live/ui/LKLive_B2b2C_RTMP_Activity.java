/*
 * Registers the S2b2c push stream screen, which hosts the S2b2c RTMP fragment.
 */
package com.daldenia.app.live.ui;

import router.Route;

/**
 * B2B2C RTMP推流
 */
@Route(path = "livepushv2")
public class LKLive_B2b2C_RTMP_Activity extends LKLiveRTMPActivity {
    @Override
    public LKLiveRTMPFragment createFragment() {
        return new LKLive_B2b2C_RTMP_Fragment();
    }
}
