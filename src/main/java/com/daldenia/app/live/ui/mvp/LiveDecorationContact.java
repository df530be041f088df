/*
 * Contract between the live decoration screen and its presenter. The view shows the loaded goods,
 * supplies the full and selected goods lists and the shopping bag command, and reports save or
 * load outcomes. The presenter saves, loads goods by token, and exposes the CMS config.
 */
package com.daldenia.app.live.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.live.ui.module.LiveDecorationCmsConfig;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;

import java.util.List;

public interface LiveDecorationContact {


    interface View extends BSBaseView {

       void showRoomGoods(LiveRoomGoodsNew data);

       List<LiveRoomGoods> getGoodsList();

       void onSaveSuccess();

        List<LiveRoomGoods> getSelectedGoods();

        void updateGoods(List<LiveRoomGoods> selectedGoods);

        String getShoppingBagCMD();

        void showLoadFailed();
    }

    interface DecorationPresenter  {

        void saveGoods();

        void loadGoods(String token);

        LiveDecorationCmsConfig getZhiBoPeiZhiModel();

        View getView();
    }
}
