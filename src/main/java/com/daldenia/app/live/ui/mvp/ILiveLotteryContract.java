package com.daldenia.app.live.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.quarinex.decoration.marketing.model.CouponDetailsInfo;
import com.daldenia.app.live.ui.module.LiveLotteryHistoryItem;
import com.daldenia.app.live.ui.module.LiveLotteryInfo;
import com.daldenia.app.live.ui.module.LiveRoomInfo;

import java.util.List;

/**
 * Live lottery: the room's lotteries, the winners of one lottery, creating a lottery and
 * re-sending a prize that failed to reach a winner.
 */
public interface ILiveLotteryContract {

    interface View extends BSBaseView {

        void setRoomInfo(LiveRoomInfo info);

        /**
         * null means the request failed; an empty list means the room has no lottery.
         */
        void setLotteryInfoList(List<LiveLotteryInfo> list);

        /**
         * The current lottery first, then its winner records; null when the request failed and
         * there is no current lottery.
         */
        void setLotteryHistory(List<LiveLotteryHistoryItem> list);

        void onAwardRetrySuccess();

        void onLotterySaved();
    }

    interface Presenter {

        void retryAward(LiveLotteryHistoryItem record);

        void loadLotteryList(String roomId, int currentPage);

        void loadLotteryHistory(int currentPage, LiveLotteryInfo currentLotteryInfo, String token);

        void saveLottery(String id, int type, int winnerNum, int rewardType, String name,
                         int rewardGiveWay, CouponDetailsInfo couponInfo);
    }
}
