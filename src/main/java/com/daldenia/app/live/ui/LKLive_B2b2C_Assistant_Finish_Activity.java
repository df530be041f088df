/*
 * Finish screen for the S2b2c assistant live; its command is the boost list detail route and its
 * app context is S2b2c.
 */
package com.daldenia.app.live.ui;

import router.Route;

@Route(path = "liveS2b2cShelperend")
public class LKLive_B2b2C_Assistant_Finish_Activity extends LKLiveFinishActivity {


    @Override
    public String getCommand() {
        // 返回的命令为BoostListDetail
        return "live_S2b2c_S_invitedetail";
    }

    @Override
    public String getAppContext() {
        return "S2b2c";
    }
}
