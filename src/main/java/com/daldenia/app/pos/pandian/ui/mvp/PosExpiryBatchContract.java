/*
 * Defines the expiry-batch contract. The presenter queries with four identifying strings. Besides
 * the base view's methods, the view can show a list of batch results, one batch, or an empty
 * state.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.pos.pandian.model.PosInventoryExpiryBatchInfoResponse;

import java.util.List;

public interface PosExpiryBatchContract {

    interface Presenter {

        void queryExpiryBatches(String planBillNum, String totalType, String storeNum, String plandNum);
    }

    interface View extends BSBaseView {

        void showBatchList(List<PosInventoryExpiryBatchInfoResponse.ResultBean> datas);

        void showBatchDetail(PosInventoryExpiryBatchInfoResponse.ResultBean data);

        void showEmptyState();
    }
}
