/*
 * Response model holding a list of ResultBean rows, each with amount, batchNum, expireDate and
 * productDate strings, where the last three each pair with a matching ...Is string, plus deptCode,
 * goodsCode, goodsName and a local isSelect flag. The result list is null until setResult is
 * called. Every value, amount and dates included, is a String, so comparing or summing rows needs
 * parsing by the caller. Both classes implement BaseModel and Serializable.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PosInventoryExpiryBatchInfoResponse implements BaseModel, Serializable {


    /**
     * result : [{"amount":"1.0","batchNum":"50","batchNumIs":"1","deptCode":"0382","expireDate":"20220222","expireDateIs":"1","goodsCode":"6901668103518","goodsName":"东海虾","productDate":"","productDateIs":"0"},{"amount":"1.0","batchNum":"30","batchNumIs":"1","deptCode":"0382","expireDate":"20220203","expireDateIs":"1","goodsCode":"6901668103518","goodsName":"东海虾","productDate":"","productDateIs":"0"}]
     */

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements BaseModel, Serializable {

        /**
         * Not part of the example payload; defaults to false and changes only through setSelect or
         * direct field access.
         */
        private boolean isSelect;

        /**
         * amount : 1.0
         * batchNum : 50
         * batchNumIs : 1
         * deptCode : 0382
         * expireDate : 20220222
         * expireDateIs : 1
         * goodsCode : 6901668103518
         * goodsName : 东海虾
         * productDate :
         * productDateIs : 0
         */

        private String amount;
        private String batchNum;
        /**
         * batchNumIs, expireDateIs and productDateIs are Strings paired with batchNum, expireDate
         * and productDate; nothing here reads them or ties them to whether the paired value is
         * empty.
         */
        private String batchNumIs;
        private String deptCode;
        /**
         * Stored as received with no date parsing; the example writes it without separators while
         * PosCommitFormRequest's example uses dashes, so copying a date across may need
         * reformatting.
         */
        private String expireDate;
        private String expireDateIs;
        private String goodsCode;
        private String goodsName;
        private String productDate;
        private String productDateIs;

        /**
         * amount is a String and the example shows a value with a decimal point, so
         * Integer.parseInt would throw on it; parse it as a decimal before arithmetic.
         */
        public String getAmount() {
            return amount;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public String getBatchNumIs() {
            return batchNumIs;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getExpireDateIs() {
            return expireDateIs;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getProductDate() {
            return productDate;
        }

        public String getProductDateIs() {
            return productDateIs;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public void setBatchNumIs(String batchNumIs) {
            this.batchNumIs = batchNumIs;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setExpireDateIs(String expireDateIs) {
            this.expireDateIs = expireDateIs;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setProductDate(String productDate) {
            this.productDate = productDate;
        }

        public void setProductDateIs(String productDateIs) {
            this.productDateIs = productDateIs;
        }

        /**
         * The selection state lives on this object only, so setSelect on one row leaves the other
         * rows in result unchanged.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
