/*
 * Response model nested three levels deep: a list of ResultBean entries, each holding bill
 * identity fields, int counts ypsl and ypsp, a flat detailList of PosProductDetailBean, and a
 * huoJiaList of HuoJiaBean groups that each hold their own mList of PosProductDetailBean.
 * ResultBean also keeps an isSelect flag next to the received data. Every list is null until set,
 * so callers must check before iterating. All classes implement Serializable, so the whole tree,
 * PosProductDetailBean included, must be serializable.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PosCheckInventoryResponse implements BaseModel, Serializable {

    /**
     * Null until setResult; unlike LocationResponse there is no default empty list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }


    public static class ResultBean implements BaseModel, Serializable {
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Defaults to false; declared after its accessors but otherwise an ordinary field.
         */
        private boolean isSelect;

        private String billNumber;
        private String countManName;
        private String planBillNum;
        private String remark;
        /**
         * Kept as a String apart from the hjh values in huoJiaList; nothing here links the two or
         * checks that they agree.
         */
        private String s_hjh;
        private String updateTime;
        /**
         * ypsl and ypsp are ints, so a missing value reads as 0 and cannot be told from a real
         * zero.
         */
        private int ypsl;
        private int ypsp;
        /**
         * detailList and huoJiaList can both hold PosProductDetailBean objects; nothing here makes
         * them agree or stops one bean from appearing in both.
         */
        private List<PosProductDetailBean> detailList;
        private List<HuoJiaBean> huoJiaList;

        public String getBillNumber() {
            return billNumber;
        }

        public String getCountManName() {
            return countManName;
        }

        public List<PosProductDetailBean> getDetailList() {
            return detailList;
        }

        public List<HuoJiaBean> getHuoJiaList() {
            return huoJiaList;
        }

        public String getPlanBillNum() {
            return planBillNum;
        }

        public String getRemark() {
            return remark;
        }

        public String getS_hjh() {
            return s_hjh;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getYpsl() {
            return ypsl;
        }

        public int getYpsp() {
            return ypsp;
        }

        public void setBillNumber(String billNumber) {
            this.billNumber = billNumber;
        }

        public void setCountManName(String countManName) {
            this.countManName = countManName;
        }

        public void setDetailList(List<PosProductDetailBean> detailList) {
            this.detailList = detailList;
        }

        public void setHuoJiaList(List<HuoJiaBean> huoJiaList) {
            this.huoJiaList = huoJiaList;
        }

        public void setPlanBillNum(String planBillNum) {
            this.planBillNum = planBillNum;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setS_hjh(String s_hjh) {
            this.s_hjh = s_hjh;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setYpsl(int ypsl) {
            this.ypsl = ypsl;
        }

        public void setYpsp(int ypsp) {
            this.ypsp = ypsp;
        }


        /**
         * Groups PosProductDetailBean entries under one hjh value with an int count hjypsl; the
         * count is stored as given and not derived from the size of mList.
         */
        public static class HuoJiaBean implements BaseModel, Serializable {

            private String hjh;
            private int hjypsl;
            private List<PosProductDetailBean> mList;

            public String getHjh() {
                return hjh;
            }

            public int getHjypsl() {
                return hjypsl;
            }

            /**
             * Returns the stored list by reference, null until setmList is called.
             */
            public List<PosProductDetailBean> getmList() {
                return mList;
            }

            public void setHjh(String hjh) {
                this.hjh = hjh;
            }

            public void setHjypsl(int hjypsl) {
                this.hjypsl = hjypsl;
            }

            public void setmList(List<PosProductDetailBean> mList) {
                this.mList = mList;
            }


        }
    }
}
