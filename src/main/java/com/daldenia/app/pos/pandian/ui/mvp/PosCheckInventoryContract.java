/*
 * Pairs the view callbacks of the count sheet list screen with its single loading action, which
 * PosCheckInventoryPresenter implements.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.pos.pandian.model.PosCheckInventoryResponse;

import java.util.List;

public interface PosCheckInventoryContract {

    interface View extends BSBaseView {

        void showCheckInventoryList(List<PosCheckInventoryResponse.ResultBean> detailList);

        void showCountResult(PosCheckInventoryResponse.ResultBean bean);

        void showInventoryDetail(PosCheckInventoryResponse.ResultBean inventoryListBean);

        void showShelfDetail(PosCheckInventoryResponse.ResultBean.HuoJiaBean shelfDetail, PosCheckInventoryResponse.ResultBean inventoryDetailBean);

        /**
         * Receives true when the plan state's countState is "0". PosCheckInventoryPresenter calls
         * it only after a non-empty list.
         */
        void setCountState(boolean countState);
    }

    interface CheckInventoryActions {

        void loadCheckInventoryList(String inventoryCode, String demo);
    }
}
