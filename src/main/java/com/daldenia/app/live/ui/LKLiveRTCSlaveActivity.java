/*
 * Registers the "live_deputypush" route on the RTMP host activity, supplying the slave RTC
 * fragment as its content.
 */
package com.daldenia.app.live.ui;

import router.Route;

@Route(path = "live_deputypush")
public class LKLiveRTCSlaveActivity extends LKLiveRTMPActivity {
    @Override
    public LKLiveRTMPFragment createFragment() {
        return new LKLiveRTCSlaveFragment();
    }
}
