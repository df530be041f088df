/*
 * Registers the boost list record screen under the S2b2c invite list route, with activity id
 * S2b2c.
 */
package com.daldenia.app.live.ui;

import router.Route;

@Route(path = "live_S2b2c_S_invitelist")
public class LKLive_B2b2C_BoostListRecordActivity extends LKLiveBoostListRecordActivity {

    @Override
    public String getActivityId() {
        return "S2b2c";
    }
}
