package com.daldenia.app.live.ui;

import router.Route;

/**
 * The winners of one lottery of the room, where a prize that did not reach its winner can be
 * sent again.
 */
@Route(path = "live_S2b2c_S_lotterylist")
public final class LKLive_B2b2c_Lottery_draw_history_Activity extends LKLiveLotteryHistoryActivity {
    @Override
    public boolean isReadOnly() {
        return false;
    }
}
