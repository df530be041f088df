/*
 * Response for one page of recheck tasks. total counts every match and list holds only this page.
 * Each RecheckItem is one task, and its infoList holds one GoodsInfo per batch, or per shelf on
 * shelf plans. The entry screen turns each such entry into an input row and, on batch goods,
 * writes typed amounts back into those same GoodsInfo objects before the item is submitted. The
 * plan screen shows list on one of its two tabs and treats a null response or null list as an
 * empty page.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 复核任务列表返回: one page of recheck tasks of a plan.
 */
public class PosRecheckTaskResponse implements Serializable, BaseModel {
    /**
     * Count of all matching tasks, not just this page; 0 if never set.
     */
    private int total;
    /**
     * Rows of this page only; may be null, which the plan screen shows as empty.
     */
    private List<RecheckItem> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecheckItem> getList() {
        return list;
    }

    public void setList(List<RecheckItem> list) {
        this.list = list;
    }

    /**
     * One recheck (复核) task: the goods and stock location to recount, its state, and for batch goods the batches.
     */
    public static class RecheckItem implements Serializable, BaseModel {
        /**
         * Task id that identifies this task when it is submitted or given up.
         */
        private String id;
        private String planBillNum;
        private String goodsNo;
        private String goodsName;
        /**
         * A scan on the entry screen counts only when its trimmed text equals this or goodsNo
         * exactly; case and inner spaces matter.
         */
        private String barCode;
        private String basicUnit;
        private String locationCode;
        /**
         * The entry screen's location button shows this text, or a fallback message when it is
         * null or empty.
         */
        private String locationName;
        private String taskType;
        private String taskState;
        private String taskStateName;
        /**
         * Text, like the other amounts; no number is parsed from it in this model.
         */
        private String stockAmount;
        /**
         * When true, the entry screen gives each GoodsInfo its own row and links that row to it;
         * when false, infoList becomes rows only on shelf plans, and otherwise one blank row is
         * used.
         */
        private boolean batch;
        /**
         * The plan screen gives a task up only while this is true, and only with give-up
         * authority.
         */
        private boolean reviewing;
        /**
         * May be null or empty; either way the entry screen falls back to one blank row.
         */
        private List<GoodsInfo> infoList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlanBillNum() {
            return planBillNum;
        }

        public void setPlanBillNum(String planBillNum) {
            this.planBillNum = planBillNum;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getBasicUnit() {
            return basicUnit;
        }

        public void setBasicUnit(String basicUnit) {
            this.basicUnit = basicUnit;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getTaskState() {
            return taskState;
        }

        public void setTaskState(String taskState) {
            this.taskState = taskState;
        }

        public String getTaskStateName() {
            return taskStateName;
        }

        public void setTaskStateName(String taskStateName) {
            this.taskStateName = taskStateName;
        }

        public String getStockAmount() {
            return stockAmount;
        }

        public void setStockAmount(String stockAmount) {
            this.stockAmount = stockAmount;
        }

        public boolean isBatch() {
            return batch;
        }

        public void setBatch(boolean batch) {
            this.batch = batch;
        }

        public boolean isReviewing() {
            return reviewing;
        }

        public void setReviewing(boolean reviewing) {
            this.reviewing = reviewing;
        }

        public List<GoodsInfo> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<GoodsInfo> infoList) {
            this.infoList = infoList;
        }

        /**
         * One counted part of a recheck task: its shelf, or its batch with production/expiry date, and the amount.
         */
        public static class GoodsInfo implements Serializable, BaseModel {
            /**
             * Entry id, carried through unchanged when this object is reused in a submit request.
             */
            private String id;
            private String goodsShelf;
            private String batchNo;
            private String productDate;
            private String expireDate;
            /**
             * On batch rows the entry screen overwrites this in place with the typed or scanned
             * amount, so a rebuild of the rows shows the new value.
             */
            private String amount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsShelf() {
                return goodsShelf;
            }

            public void setGoodsShelf(String goodsShelf) {
                this.goodsShelf = goodsShelf;
            }

            public String getBatchNo() {
                return batchNo;
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }

            public String getProductDate() {
                return productDate;
            }

            public void setProductDate(String productDate) {
                this.productDate = productDate;
            }

            public String getExpireDate() {
                return expireDate;
            }

            public void setExpireDate(String expireDate) {
                this.expireDate = expireDate;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

        }
    }
}
