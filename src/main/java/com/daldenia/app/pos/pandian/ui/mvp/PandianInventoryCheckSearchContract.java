package com.daldenia.app.pos.pandian.ui.mvp;

import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;

/**
 * 查询列表页
 */
public interface PandianInventoryCheckSearchContract {

    /**
     * Presenter for the inventory check search page: looks up count details by bill number and
     * input, changes one entry's amount, and deletes an entry or a group.
     */
    interface InventoryCheckSearchPresenter {

        /**
         * 查询盘点批次信息
         *
         * @param planBillnum 盘点单号
         * @param inputParam  查询输入
         */
        void searchInventory(String planBillnum, String inputParam);

        /**
         * 调整盘点数量
         *
         * @param planBillnum  盘点单号
         * @param deptCode     盘点部门编码
         * @param amount       盘点数量
         * @param productBatch 盘点商品批次对象
         */
        void modifyInventoryItem(String planBillnum, String deptCode, String amount, PosProductDetailBean productBatch);

        /**
         * 删除批次
         *
         * @param planBillnum  单号
         * @param deptCode     部门编号
         * @param position     position
         * @param productBatch 产品批次
         */
        void submitDelete(String planBillnum, String deptCode, int position, PosBaseInventoryBeans productBatch);
    }

    /**
     * Search results reach the view through setInventoryEntryResult and deletions through
     * onItemDeleted, both inherited from the base inventory view.
     */
    interface View extends PosBaseInventoryContract.View {

        /**
         * Receives the amount string that was submitted and the detail bean as it was passed in.
         */
        void showModifyResult(String changedAccount, PosProductDetailBean originalProductDetail);

        /**
         * Called after a failed search, once the error toast is shown.
         */
        void onInventoryLoadFailed();
    }
}
