/*
 * Defines the view and presenter interfaces for an inventory-count screen. The presenter creates
 * or queries the count plan, looks up goods batches, saves or updates counted entries, deletes
 * items and asks for recounts. The view receives the resulting plan and bill numbers, goods info,
 * location choices, batch lists, item counts and deletion notices.
 * PandianInventoryCheckSearchContract.View extends this View, and
 * PandianInventoryCheckSearchPresenter calls setInventoryEntryResult and onItemDeleted on it.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.pos.pandian.model.LocationResponse;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosCreateReplayTaskRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodsInfoResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;

import java.util.List;

public interface PosBaseInventoryContract {

    interface View extends BSBaseView {

        void showLoading();

        void showBillNumber(String billNumber);

        void showDeptName(String deptName);

        void showGoodsInfo(PosInventoryGoodsInfoResponse response);

        void showPlanNumber(String billNumber);

        void showItemCount(int size);

        /**
         * Carries the goods entry and the input entry alongside the locations. These match the
         * last two parameters of updateInventoryItem.
         */
        void showLocationChoices(List<LocationResponse.LocationInfo> locations,
                                 PosInventoryGoodsInfoResponse.ResultBean goodsEntry,
                                 PosBaseInventoryBeans inputProduct);

        //显示批号列表
        void showInventoryBean(PosBaseInventoryBeans productBatches);
        /**
         * Unlike setInventoryEntryResult, these methods take raw PosProductDetailBean rows, not
         * grouped entries.
         */
        void showProductList(List<PosProductDetailBean> searchResultList);
        void showProductDetail(PosProductDetailBean productDetailBean);
        void showProductEntry(PosProductDetailBean newAddProduct);

        /**
         * Receives grouped entries. PandianInventoryCheckSearchPresenter passes the output of
         * InventoryBeanUtils.groupByUniqueKey here.
         */
        void setInventoryEntryResult(List<PosBaseInventoryBeans> viewEntries);

        void showEmptyState();

        /**
         * position is the index the caller supplied with the delete request.
         * PandianInventoryCheckSearchPresenter passes false for needScrollUp.
         */
        void onItemDeleted(int position, boolean needScrollUp);
    }

    /**
     * Presenter side of the full count screen. PandianInventoryCheckSearchPresenter does not
     * implement it and has its own narrower interface instead.
     */
    interface InventoryPresenter {

        //删除盘点商品
        void deleteProducts(List<PosProductDetailBean> deleteList);

        //更新/使用盘点商品的批次，新增数量
        void updateInventoryItem(String planBillnum,
                                 String deptCode,
                                 String inputCode,
                                 String assignedAmount,
                                 PosInventoryGoodsInfoResponse.ResultBean goodsEntry,
                                 PosBaseInventoryBeans inputProduct);

        /**
         * 创建盘点/盘点计划查询
         *
         *
         * @param showLoading
         * @param deptCode
         * @param createOrQuery
         * @param yearMonth
         * @param planInfo
         * @param currentList
         */
        void queryInventoryPlan(boolean showLoading, String deptCode, boolean createOrQuery,
                                String yearMonth,
                                PosInventoryPlanInfoResponse.ResultBean planInfo,
                                List<PosBaseInventoryBeans> currentList);

        /**
         * 提交盘点分录
         *
         * @param departCode
         * @param planBillnum
         * @param goodsInfo
         * @param inputBarcode
         * @param assignedNumber
         * @param batchNumber
         */
        void saveInventoryCheck(String departCode, String planBillnum, String goodsInfo, String inputBarcode,
                                String assignedNumber, String batchNumber);

        /**
         * 盘点重盘申请
         */
        void cancelPlan(String reasonCode);

        /**
         * 查询商品批次
         *
         * @param departCode
         * @param goodsInfo
         * @param planBillnum
         */
        void queryProductBatches(String departCode, String goodsInfo, String planBillnum);

        /**
         * 创建重盘任务
         * @param requestParams
         */
        void createReplayTask(PosCreateReplayTaskRequest requestParams);
    }
}
