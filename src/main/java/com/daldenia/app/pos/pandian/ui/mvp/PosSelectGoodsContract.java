/*
 * Defines the goods search contract. The presenter searches with five strings. The view receives
 * the result list together with a message string, or a single item to show in detail.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodsInfoResponse;

import java.util.List;

public interface PosSelectGoodsContract {

    interface Presenter {
        void searchGoods(String planBillNum, String totalType, String storeNum, String plandNum, String code);
    }

    interface View extends BSBaseView {

        void showGoodsList(List<PosInventoryGoodsInfoResponse.ResultBean> goods, String msg);

        void showGoodsDetail(PosInventoryGoodsInfoResponse.ResultBean item);
    }
}
