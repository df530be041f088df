/*
 * Form request for committing count results: header fields identify the bill, plan, department,
 * counting person, tenant, shelf and work type, and countTableDetail holds one DetailListBean per
 * counted row with goods, location, amount, batch and date strings. countTableDetail starts as an
 * empty ArrayList, so rows can be appended through getCountTableDetail without a setter call,
 * while setCountTableDetail replaces the list outright, null included. Every field, workType and
 * mtenantId among them, is a String, so formatting and parsing stay with the caller.
 */
package com.daldenia.app.pos.pandian.model;

import bean.ParcelableModel;

import java.util.ArrayList;
import java.util.List;

public class PosCommitFormRequest implements ParcelableModel {

    /**
     * billNumber : 2fffadf0-fd7e-4a9a-8f13-3dd883bca93437
     * countTableDetail : [{"amount":12,"batchNum":"","expirateDate":"2021-02-26","goodsCode":"14695549","goodsShelf":"","locationCode":"4891727122","locationName":"4891727122","productDate":""},{"amount":2,"batchNum":"","expirateDate":"2021-03-05","goodsCode":"14695549","goodsShelf":"","locationCode":"370b5331ad","locationName":"370b5331ad","productDate":""}]
     * deptCode : 0382
     * goodsShelf : 仓库
     * mtenantId : 528
     * planBillnum : 202102260000022
     * remark : 新增计划sdd工单1609507793
     * workType : 0
     */

    private String billNumber;
    /**
     * countMancode, countManname and deptName do not appear in the example above and stay null
     * unless set.
     */
    private String countMancode;
    private String countManname;
    private String deptCode;     // 门店代码
    private String deptName;
    private String goodsShelf;
    private String mtenantId;
    private String planBillnum;
    private String remark;
    private String workType;
    /**
     * Created empty at construction, so getCountTableDetail returns a non-null list until
     * setCountTableDetail is given null.
     */
    private List<DetailListBean> countTableDetail = new ArrayList<>();;

    public String getBillNumber() {
        return billNumber;
    }

    public String getCountMancode() {
        return countMancode;
    }

    public String getCountManname() {
        return countManname;
    }

    /**
     * Returns the live list, not a copy, so rows added to it become part of this request.
     */
    public List<DetailListBean> getCountTableDetail() {
        return countTableDetail;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getGoodsShelf() {
        return goodsShelf;
    }

    public String getMtenantId() {
        return mtenantId;
    }

    public String getPlanBillnum() {
        return planBillnum;
    }

    public String getRemark() {
        return remark;
    }

    public String getWorkType() {
        return workType;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setCountMancode(String countMancode) {
        this.countMancode = countMancode;
    }

    public void setCountManname(String countManname) {
        this.countManname = countManname;
    }

    /**
     * Replaces the list reference; rows added earlier through the getter stay with the old list
     * and are no longer part of this request.
     */
    public void setCountTableDetail(List<DetailListBean> countTableDetail) {
        this.countTableDetail = countTableDetail;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setGoodsShelf(String goodsShelf) {
        this.goodsShelf = goodsShelf;
    }

    public void setMtenantId(String mtenantId) {
        this.mtenantId = mtenantId;
    }

    public void setPlanBillnum(String planBillnum) {
        this.planBillnum = planBillnum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWorkType(String workType) {
        this.workType = workType;

    }

    /**
     * One counted row: goodsCode with locationCode and locationName identify the item and place,
     * amount is held as a String, and batchNum, expirateDate and productDate may be empty strings,
     * as the example above shows.
     */
    public static class DetailListBean implements ParcelableModel {
        /**
         * amount : 12
         * batchNum :
         * expirateDate : 2021-02-26
         * goodsCode : 14695549
         * goodsShelf :
         * locationCode : 4891727122
         * locationName : 4891727122
         * productDate :
         */

        private String amount;
        private String batchNum;
        private String expirateDate;
        private String goodsCode;
        /**
         * This row-level goodsShelf is separate from the request's own goodsShelf; nothing copies
         * one into the other.
         */
        private String goodsShelf;
        private String locationCode;
        private String locationName;
        private String productDate;

        public String getAmount() {
            return amount;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public String getExpirateDate() {
            return expirateDate;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsShelf() {
            return goodsShelf;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getProductDate() {
            return productDate;
        }

        /**
         * Takes the amount as a String, so a numeric quantity must be converted by the caller
         * first.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public void setExpirateDate(String expirateDate) {
            this.expirateDate = expirateDate;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsShelf(String goodsShelf) {
            this.goodsShelf = goodsShelf;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public void setProductDate(String productDate) {
            this.productDate = productDate;
        }
    }
}
