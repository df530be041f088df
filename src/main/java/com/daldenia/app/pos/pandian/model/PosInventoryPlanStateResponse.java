/*
 * Response of the plan-state query. result wraps one plan: its plan bill number and its countState
 * string.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;

/**
 * 盘点计划状态返回. countState "0" means the plan is still open for counting.
 */
public class PosInventoryPlanStateResponse implements Serializable, BaseModel {
    /**
     * Stays null unless the response fills it, so readers check it before reading the plan fields.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /** State of one plan. */
    public static class ResultBean implements Serializable, BaseModel {
        private String planBillNum;
        /**
         * countState is text, so it has to be compared as the string "0" rather than as a number.
         */
        private String countState;

        public String getPlanBillNum() {
            return planBillNum;
        }

        public void setPlanBillNum(String planBillNum) {
            this.planBillNum = planBillNum;
        }

        public String getCountState() {
            return countState;
        }

        public void setCountState(String countState) {
            this.countState = countState;
        }
    }
}
