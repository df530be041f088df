/*
 * Contract for managing the shopping bag on top of the shared IM contract: the view holds, shows,
 * refreshes, clears and reports the bag's goods and the activity id, and the presenter opens rooms
 * and links.
 */
package com.daldenia.app.live.ui.mvp;

import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.LiveRoomInfo;

import java.util.ArrayList;

public interface ILiveShoppingBagManageContract {

    public interface ShoppingBagPresenter extends ILiveIMContract.LiveIMPresenter {

        void openRoom(String token);

        void openLink(String cmd);
    }

    public interface View extends ILiveIMContract.View {

        void setLiveRoomGoodsList(LiveRoomGoodsNew goodsNew);

        void showGoods(ArrayList<LiveRoomGoods> goodsList);

        void refreshBag();

        boolean isBagEmpty();

        void clearBag();

        String getActivityId();

        void setRoomInfo(LiveRoomInfo liveRoomInfo);

        ArrayList<LiveRoomGoods> getGoods();

    }
}
