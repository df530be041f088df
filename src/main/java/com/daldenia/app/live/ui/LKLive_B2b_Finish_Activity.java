/*
 * Finish screen for B2b live; it returns no command and uses B2b as app context.
 */
package com.daldenia.app.live.ui;

import router.Route;

@Route(path = "livetransactrallyend")
public class LKLive_B2b_Finish_Activity extends LKLiveFinishActivity {

    @Override
    public String getCommand() {
        return null;
    }

    @Override
    public String getAppContext() {
        return "B2b";
    }
}
