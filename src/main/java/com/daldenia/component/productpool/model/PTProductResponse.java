/*
 * Holds one page of products: a total count as an int, and rows of PTProductInfo items. Each item
 * is a SKU with price strings, a picture URL and a select flag, and every item reports the same
 * view type constant.
 */
package com.daldenia.component.productpool.model;

import app.ui.viewtype.ViewTyped;
import model.BaseModel;

import java.util.ArrayList;

public class PTProductResponse implements BaseModel {
    private int total;
    /**
     * Starts as an empty ArrayList, so getRows is non-null unless setRows(null) is called. total
     * is stored separately and is not updated when rows change, so rows.size() and total can
     * differ.
     */
    private ArrayList<PTProductInfo>  rows = new ArrayList<>();

    public ArrayList<PTProductInfo> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(ArrayList<PTProductInfo> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * No equals or hashCode override, so rows with the same skuId stay distinct in collections.
     */
    public static class PTProductInfo implements BaseModel, ViewTyped {
        private String commission;
        private String picUrl;
        private String referPrice;
        private String retailPrice;
        private String skuId;
        private String skuName;
        /**
         * Defaults to false and is set per row through setSelect.
         */
        private boolean select;

        public String getCommission() {
            return commission;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getReferPrice() {
            return referPrice;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setReferPrice(String referPrice) {
            this.referPrice = referPrice;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        @Override
        public int getViewType() {
            // One fixed constant, returned for every row regardless of content.
            return 131119;
        }
    }
}
