/*
 * Contract for the main live room screen, layered on the shared IM contract. The presenter loads
 * data, starts play or stops a live, opens rooms and links, and queries or updates goods by
 * integer ids, and it exposes its cached goods and grouped goods through getters. The view
 * receives notices, permission results with a signal message, streaming and CMS settings, the
 * living state, goods, role, room info and statistics, and can be told to refresh.
 */
package com.daldenia.app.live.ui.mvp;

import com.daldenia.app.live.ui.module.LiveCmsConfig;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;
import com.daldenia.app.live.ui.module.LiveStreamingCmsConfig;

import java.util.List;

import app.rtc.SignalMessage;

public interface ILiveContract {

    interface View extends ILiveIMContract.View{

        void showNotice(String text);

        void showPermission(boolean success, SignalMessage signalMessage);

        void setStreamingInfo(LiveStreamingCmsConfig info);

        void setCmsConfigInfo(LiveCmsConfig liveCmsConfig);

        void setLivingState(boolean isLiving);

        /**
         * Receives the grouped goods object, a flat goods list and coupon ids together in one
         * call.
         */
        void showGoods(LiveRoomGoodsNew liveRoomGoodsNew, List<LiveRoomGoods> list, List<Integer> coupons);


        void setRoleInfo(int role);

        void setRoomInfo(LiveRoomInfo liveRoomInfo);

        void setRoomStatisticsInfo(LiveRoomStatisticsInfo liveRoomStatisticsInfo);

        void refreshView();

    }

    interface LivePresenter2 extends ILiveIMContract.LiveIMPresenter {
        void sendComment(String text);

        void loadData();

        void startPlay();

        void openLink(String cmd);

        void openRoom(String token);

        void queryGoods(List<Integer> oids);

        void saveRecord(String path);

        void updateUser(String userId, String nickName);

        void updateGoods(List<Integer> oids);

        void stopLive();

        List<LiveRoomGoods> getCacheGoods();

        LiveRoomGoodsNew getLiveRoomGoodsNew();

        void setStreamer(boolean streamer);

        void handleMessage(String content);

        void showMessage(String message);
    }

}
