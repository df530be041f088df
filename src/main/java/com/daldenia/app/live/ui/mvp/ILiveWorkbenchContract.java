/*
 * Contract for the live workbench built on the shared IM contract: the presenter starts a live and
 * opens links, and the view shows goods with a flag for live goods, statistics, room info, and the
 * ticket status and visibility.
 */
package com.daldenia.app.live.ui.mvp;

import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;

import java.util.List;

public interface ILiveWorkbenchContract {

    interface WorkbenchPresenter extends ILiveIMContract.LiveIMPresenter {
        void startLive();

        void openLink(String cmd);
    }

    interface View extends ILiveIMContract.View {
        void showGoods(List<LiveRoomGoods> liveRoomGoods, boolean hasLiveGoods);

        void setRoomStatisticsInfo(LiveRoomStatisticsInfo liveRoomStatisticsInfo);

        void setRoomInfo(LiveRoomInfo liveRoomInfo);

        void setTicketStatus(boolean isOpen);

        void setTicketVisible(boolean visible);

        void hideLoading();

    }


}
