/*
 * Holds one page of the goods found at a location: list carries the rows of this page and total
 * the count reported for the whole query, which the location-management screen shows as the goods
 * count instead of the list size.
 */
package com.daldenia.app.pda.shift.model;

import java.util.List;

/**
 * One page of the goods stored at a location.
 */
public class PdaShiftQueryGoodsByLocationResp {

    private List<Sku> list;
    /**
     * Count for the whole query, not just this page; for example, a page of 20 rows may come with
     * a total of 57.
     */
    private int total;

    public List<Sku> getList() {
        return list;
    }

    public void setList(List<Sku> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /** A goods at the location and its amount there. */
    public static class Sku {
        private String goodsCode;
        private String goodsName;
        private String barCode;
        private double amount;

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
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

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
