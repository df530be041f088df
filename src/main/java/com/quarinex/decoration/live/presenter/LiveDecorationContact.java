/*
 * Defines the contract between the live-room decoration screen and its presenter. The presenter
 * creates rooms, loads room detail by token, fetches selectable pages and resolves a chosen page
 * into a link. The view supplies the current goods and renders each result.
 */
package com.quarinex.decoration.live.presenter;

import com.quarinex.common.base.BSBaseView;
import com.quarinex.decoration.live.model.PageItemModel;
import com.quarinex.decoration.live.model.RoomDetailModel;

import market.MarketSelection;

import java.util.List;

public interface LiveDecorationContact {
    interface Presenter {

        void createRoom();

        void loadRoomDetail(String liveRoomToken);

        void onPageItemSelected(MarketSelection data);

        void getPages();

        View getView();
    }

    interface View extends BSBaseView {

        List<RoomDetailModel.GoodsBean> getGoods();

        void showPages(List<PageItemModel> result);

        void navigateToLink(MarketSelection data,String link);

        void showRoomDetail(RoomDetailModel result);

        void onSaveSuccess();
    }
}
