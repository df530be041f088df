/*
 * Registers the boost list setting entry under the S2b2c invite route, with scene S2b2c.
 */
package com.daldenia.app.live.ui;

import router.Route;

@Route(path = "live_S2b2c_S_invite")
public class LKLive_B2B2C_BoostListSetting_Activity extends LKLiveBoostListSettingEntryActivity {

    @Override
    public String getScene() {
        return "S2b2c";
    }
}
