/*
 * Request body for submitting recounted amounts: the plan bill number and a list of Goods, each
 * naming a task id with either one amount or a list of GoodsInfo entries of the same type the task
 * response uses.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 复核录入请求: the recounted amounts of the plan's tasks.
 */
public class PosRecheckInputTaskRequest implements Serializable, BaseModel {
    private String planBillNum;
    /**
     * Size and order are whatever the caller builds; nothing here checks for an empty list or
     * duplicate ids.
     */
    private List<Goods> goodsList;

    public String getPlanBillNum() {
        return planBillNum;
    }

    public void setPlanBillNum(String planBillNum) {
        this.planBillNum = planBillNum;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One rechecked task: a plain amount, or one info entry per shelf or batch.
     */
    public static class Goods implements Serializable, BaseModel {
        private String id;
        /**
         * Text, like every amount in these models, so no parsing or rounding happens here.
         */
        private String amount;
        /**
         * Each entry carries its own id, shelf, batch, dates and amount unchanged from the
         * response type.
         */
        private List<PosRecheckTaskResponse.RecheckItem.GoodsInfo> infoList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public List<PosRecheckTaskResponse.RecheckItem.GoodsInfo> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<PosRecheckTaskResponse.RecheckItem.GoodsInfo> infoList) {
            this.infoList = infoList;
        }

    }
}
