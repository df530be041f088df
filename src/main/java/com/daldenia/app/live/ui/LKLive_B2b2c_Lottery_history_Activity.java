/*
 * Registers the S2b2c lottery history route as a read-only screen.
 */
package com.daldenia.app.live.ui;

import router.Route;

@Route(path = "live_S2b2c_S_history_lottery")
public final class LKLive_B2b2c_Lottery_history_Activity extends LKLiveLotteryHistoryActivity {
    @Override
    public boolean isReadOnly() {
        return true;
    }
}
