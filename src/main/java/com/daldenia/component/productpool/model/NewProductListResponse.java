/*
 * Carries a product list for one pool and phase. The outer object holds poolId, phaseId and list,
 * and each ListBean row repeats its own poolId and phaseId. Nothing here keeps the row values in
 * step with the outer ones, so code that relies on one over the other must pick deliberately.
 * Every member is a plain getter or setter with no validation.
 */
package com.daldenia.component.productpool.model;

import model.BaseModel;

import java.util.List;

public class NewProductListResponse implements BaseModel {

    private String phaseId;
    private String poolId;
    /**
     * Has no initializer, unlike the rows list in PTProductResponse, so getList returns null until
     * setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getPhaseId() {
        return phaseId;
    }

    public String getPoolId() {
        return poolId;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    /**
     * No equals or hashCode override, so two rows with the same skuId or id are separate objects
     * in collections and lookups.
     */
    public static class ListBean implements BaseModel {

        private String barcode;
        /**
         * brandId, categoryId, id, saleStaus, sort, source, status and stockNum are ints that read
         * as 0 when unset. An absent value cannot be told apart from a real 0.
         */
        private int brandId;
        private int categoryId;
        private String createPin;
        /**
         * createTime and updateTime are longs that default to 0 when unset. This class does not
         * define or convert their unit.
         */
        private long createTime;
        private String erpCode;
        private String goodsNo;
        private int id;
        private String mainUrl;
        private String phaseId;
        private String platformId;
        private String poolId;
        /**
         * profit, promotionPrice and salePrice are strings. Nothing here parses, compares or
         * formats them, so callers doing arithmetic must parse them and handle null.
         */
        private String profit;
        private String promotionPrice;
        private String salePrice;
        /**
         * saleStaus and status are separate fields, and nothing in this class links one to the
         * other.
         */
        private int saleStaus;
        private String skuId;
        private String skuName;
        private int sort;
        private int source;
        private String spuId;
        private int status;
        private int stockNum;
        private String updatePin;
        private long updateTime;

        public String getBarcode() {
            return barcode;
        }

        public int getBrandId() {
            return brandId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCreatePin() {
            return createPin;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getErpCode() {
            return erpCode;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public int getId() {
            return id;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        public String getPhaseId() {
            return phaseId;
        }

        public String getPlatformId() {
            return platformId;
        }

        public String getPoolId() {
            return poolId;
        }

        public String getProfit() {
            return profit;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getSaleStaus() {
            return saleStaus;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public int getSort() {
            return sort;
        }

        public int getSource() {
            return source;
        }

        public String getSpuId() {
            return spuId;
        }

        public int getStatus() {
            return status;
        }

        public int getStockNum() {
            return stockNum;
        }

        public String getUpdatePin() {
            return updatePin;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCreatePin(String createPin) {
            this.createPin = createPin;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setErpCode(String erpCode) {
            this.erpCode = erpCode;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMainUrl(String mainUrl) {
            this.mainUrl = mainUrl;
        }

        public void setPhaseId(String phaseId) {
            this.phaseId = phaseId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public void setPoolId(String poolId) {
            this.poolId = poolId;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public void setSaleStaus(int saleStaus) {
            this.saleStaus = saleStaus;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public void setUpdatePin(String updatePin) {
            this.updatePin = updatePin;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
