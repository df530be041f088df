/*
 * Pairs a view that receives the department list and the plan list with a presenter that loads
 * each. PosBaseInventoryPlanPresenter implements it, and when loading plans fails it still calls
 * setInventoryPlanList, passing an empty list.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosQueryMyStoreResponse;

import java.util.List;

public interface PosBaseInventoryPlanContract {

    interface View extends BSBaseView {

        void setDeptList(List<PosQueryMyStoreResponse.PosStoreItem> resultBeans);

        void setInventoryPlanList(List<PosInventoryPlanInfoResponse.ResultBean> resultBeans);
    }

    interface InventoryPlanPresenter {

        /**
         * 获取负责门店
         *
         * @param planBillnum
         * @param inputParam
         */
        void loadDeptList(String planBillnum, String inputParam);

        /**
         * 获取盘点计划
         *
         * @param deptCode
         * @param yearMonth
         * @param countState
         * @param showLoading
         */
        void loadInventoryPlans(String deptCode, String yearMonth, String countState, boolean showLoading);
    }
}
