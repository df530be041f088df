/*
 * Registers the S2b2c lottery creator route, with drafts turned off.
 */
package com.daldenia.app.live.ui;

import router.Route;

@Route(path = "live_S2b2c_S_create_lottery")
public final class LKLive_B2b2c_Lottery_creator_Activity extends LKLiveLotteryCreatorActivity {
    @Override
    public boolean isDraftEnabled() {
        return false;
    }
}
