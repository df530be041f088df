/*
 * Request body for updating a bill identified by planBillnum, deptCode and goodsCode, carrying
 * UpdateItem rows in deleteDetailList and modifyDetailList. Fields are public and planBillnum is
 * the only one with a setter, so the other values are assigned directly on the fields. UpdateItem
 * likewise has getters only and is filled by direct field assignment.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.util.List;

public class PandianBillUpdateRequest implements BaseModel {
    /**
     * Null unless assigned; neither list is created by default, so both may be sent as null.
     */
    public List<UpdateItem> deleteDetailList;
    public String deptCode;
    public String goodsCode;
    public String planBillnum;
    public List<UpdateItem> modifyDetailList; //更新存放数据
    /**
     * Starts at 1 on every new instance and has no setter, so only direct assignment to the public
     * field changes it.
     */
    public int updateSubject = 1; // 更新标记

    public List<UpdateItem> getDeleteDetailList() {
        return deleteDetailList;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public List<UpdateItem> getModifyDetailList() {
        return modifyDetailList;
    }

    public String getPlanBillnum() {
        return planBillnum;
    }

    public int getUpdateSubject() {
        return updateSubject;
    }

    public void setPlanBillnum(String planBillnum) {
        this.planBillnum = planBillnum;
    }

    /**
     * Every value, amount and dates included, is kept as a String with no format checks.
     */
    public static class UpdateItem implements BaseModel {
        public String amount;
        public String batchNum;
        public String billNumber;
        public String expirateDate;
        public String locationCode;
        public String productDate;

        /**
         * 数量
         */
        public String getAmount() {
            return amount;
        }

        /**
         * 批号
         */
        public String getBatchNum() {
            return batchNum;
        }

        /**
         * 单据号
         */
        public String getBillNumber() {
            return billNumber;
        }

        /**
         * 有效期
         */
        public String getExpirateDate() {
            return expirateDate;
        }

        public String getLocationCode() {
            return locationCode;
        }

        /**
         * 生产日期
         */
        public String getProductDate() {
            return productDate;
        }


    }
}
