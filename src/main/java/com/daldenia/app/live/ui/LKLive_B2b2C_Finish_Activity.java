/*
 * Finish screen for S2b2c live; it returns no command and uses S2b2c as app context.
 */
package com.daldenia.app.live.ui;

import router.Route;

@Route(path = "liveend")
public class LKLive_B2b2C_Finish_Activity extends LKLiveFinishActivity {


    @Override
    public String getCommand() {
        return null;
    }

    @Override
    public String getAppContext() {
        return "S2b2c";
    }
}
