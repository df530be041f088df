/*
 * Contract for a pre-heat flow keyed by a live id string: the presenter starts or cancels
 * pre-heat, loads and submits goods by integer ids and keeps a goods cache, while the view shows
 * room info, goods, an empty state and finish statistics.
 */
package com.daldenia.app.live.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;

import java.util.List;

public interface ILivePreHeatContract {

    interface View extends BSBaseView {
        void setRoomInfo(LiveRoomInfo liveRoomInfo);

        /**
         * Both dialog methods take a callback type nested in LivePreHeatPresenter, so the user's
         * choice travels back through that callback rather than through this contract.
         */
        void showPreHeatDialog(String liveEndTime, LivePreHeatPresenter.ActionCallback actionCallback);

        void showPreHeatResult(String title, String content, LivePreHeatPresenter.ActionCallback actionCallback);

        void setRoomGoods(List<LiveRoomGoods> roomGoods);

        void showPreHeatEmpty();

        void setRoomFinishInfo(LiveRoomStatisticsInfo liveRoomStatisticsInfo);
    }

    interface PreHeatPresenter {

        List<LiveRoomGoods> getCacheGoods();

        void sendComment(String text);

        void submitGoods(List<Integer> oids, String liveId);

        void startPreHeat(String liveId);

        void cancelPreHeat(String liveId);

        void loadGoods(String liveId);

        void openRoom(String token);

        void openLink(String cmd);

        void saveRecord(String path);

        void handleMessage(String content);

        void showMessage(String message);

    }
}
