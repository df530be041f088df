/*
 * Contract for the screen shown after a live ends: the view gets final statistics and a boost
 * award result, and the presenter opens a replay or leaves, each by token.
 */
package com.daldenia.app.live.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.module.LiveBoostAwardResult;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;

public interface ILiveFinishContract {

    interface View extends BSBaseView {
        void setRoomFinishInfo(LiveRoomStatisticsInfo liveRoomStatisticsInfo);
        void setBoostAwardResult(LiveBoostAwardResult result);
    }

    interface FinishPresenter {
        void openReplay(String token);

        void leaveRoom(String token);
    }
}
