/*
 * Carries a list of per-item profit and loss entries for a stock count. The outer object only
 * wraps that list. Each ProfitLossAmountItem holds one entry's plan number, department name,
 * amount and purchase money, all kept as text; nothing here parses them or does arithmetic on
 * them.
 */
package com.daldenia.app.pos.pandian.model;

import bean.ParcelableModel;

import java.io.Serializable;
import java.util.List;

/**
 * 商品盈亏列表返回
 */
public class PosProfitLossAmountResponse implements Serializable, ParcelableModel {

    /**
     * Null until setResult is called. The getter hands back the same list object, so edits made
     * through it change this response as well.
     */
    private List<ProfitLossAmountItem> result;

    public List<ProfitLossAmountItem> getResult() {
        return result;
    }

    public void setResult(List<ProfitLossAmountItem> result) {
        this.result = result;
    }

    public static class ProfitLossAmountItem implements Serializable {
        private String planBillNum;
        private String deptName;
        private String plAmount;
        private String plPurchMoney;

        public String getDeptName() {
            return deptName;
        }

        public String getPlAmount() {
            return plAmount;
        }

        public String getPlPurchMoney() {
            return plPurchMoney;
        }

        public String getPlanBillNum() {
            return planBillNum;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setPlAmount(String plAmount) {
            this.plAmount = plAmount;
        }

        public void setPlPurchMoney(String plPurchMoney) {
            this.plPurchMoney = plPurchMoney;
        }

        public void setPlanBillNum(String planBillNum) {
            this.planBillNum = planBillNum;
        }
    }
}
