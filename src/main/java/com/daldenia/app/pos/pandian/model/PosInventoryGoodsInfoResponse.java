/*
 * Models a reply that carries a list of goods records, each a flat bag of string fields for one
 * item: codes, names, barcode, unit, category, brand, location, several prices, stock, tax rate
 * and various flags. The outer type only wraps the list. The nested ResultBean holds the data and
 * adds one helper that joins unit, barcode and goods number into a display string. Both types
 * implement BaseModel and Serializable. Every field is a plain property whose getter and setter
 * return and store the value unchanged, with no checks or conversions.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level reply type. Implementing BaseModel lets it be passed where that interface is expected,
 * and Serializable reaches the nested rows because ResultBean implements it too.
 */
public class PosInventoryGoodsInfoResponse implements BaseModel, Serializable {

    /**
     * Rows of the reply in the order they were set. The field stays null until setResult is called
     * or the field is filled, so readers must check for null as well as for an empty list.
     */
    private List<ResultBean> result;

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list are seen
     * through this object.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One goods record. Every property, numeric ones included, is a String, so the object never
     * validates or parses anything and a missing value is simply null.
     */
    public static class ResultBean implements BaseModel, Serializable {

        private String attrName1;
        private String attrName2;
        private String barCode;
        private String baseUnit;
        /**
         * The fields ending in Is, like the code fields, are kept as raw text. Tests against them
         * must be string comparisons, and null and empty are distinct values here.
         */
        private String batchGoodsIs;
        private String batchNumIs;
        private String brandCode;
        private String brandName;
        private String categoryCode;
        private String categoryName;
        /**
         * Prices are stored as text, as are stockAmount, taxRate and unitRate below. Any
         * arithmetic needs parsing by the caller, which must handle null, empty or non-numeric
         * values itself.
         */
        private String distPrice;
        private String expireDateIs;
        private String goodsCode;
        private String goodsName;
        private String goodsNo;
        private String goodsSpec;
        private String isCategorycode;
        private String isDecimalControl;
        private String locationCode;
        private String locationName;
        private String pgoodsCode;
        private String productDateIs;
        private String purchPrice;
        private String saleMod;
        private String salePrice;
        private String spuFlag;
        private String spuid;
        private String stockAmount;
        private String subGroupName1;
        private String subGroupName2;
        private String taxRate;
        private String unitRate;
        private String wsPrice;

        /**
         * Joins baseUnit, barCode and goodsNo through their getters into one line that starts with
         * a slash and separates the values with " | ". For example, unit box, barcode 6901 and
         * goods number A7 give "/box | 6901 | A7". Null fields are not skipped: string
         * concatenation prints them as the word null, giving "/null | 6901 | A7", so callers
         * wanting a blank must fill the fields first.
         */
        public String buildDisplayStr() {
            return "/" + getBaseUnit() + " | " + getBarCode() + " | " + getGoodsNo();
        }

        public String getAttrName1() {
            return attrName1;
        }

        public String getAttrName2() {
            return attrName2;
        }

        public String getBarCode() {
            return barCode;
        }

        public String getBaseUnit() {
            return baseUnit;
        }

        public String getBatchGoodsIs() {
            return batchGoodsIs;
        }

        public String getBatchNumIs() {
            return batchNumIs;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getDistPrice() {
            return distPrice;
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

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public String getIsCategorycode() {
            return isCategorycode;
        }

        public String getIsDecimalControl() {
            return isDecimalControl;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getPgoodsCode() {
            return pgoodsCode;
        }

        public String getProductDateIs() {
            return productDateIs;
        }

        public String getPurchPrice() {
            return purchPrice;
        }

        public String getSaleMod() {
            return saleMod;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSpuFlag() {
            return spuFlag;
        }

        public String getSpuid() {
            return spuid;
        }

        public String getStockAmount() {
            return stockAmount;
        }

        public String getSubGroupName1() {
            return subGroupName1;
        }

        public String getSubGroupName2() {
            return subGroupName2;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public String getUnitRate() {
            return unitRate;
        }

        public String getWsPrice() {
            return wsPrice;
        }

        /**
         * Setters, like the getters, only assign and touch no other field. Nothing is cached, so
         * the next buildDisplayStr call picks up any new unit, barcode or goods number.
         */
        public void setAttrName1(String attrName1) {
            this.attrName1 = attrName1;
        }

        public void setAttrName2(String attrName2) {
            this.attrName2 = attrName2;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public void setBaseUnit(String baseUnit) {
            this.baseUnit = baseUnit;
        }

        public void setBatchGoodsIs(String batchGoodsIs) {
            this.batchGoodsIs = batchGoodsIs;
        }

        public void setBatchNumIs(String batchNumIs) {
            this.batchNumIs = batchNumIs;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setDistPrice(String distPrice) {
            this.distPrice = distPrice;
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

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public void setIsCategorycode(String isCategorycode) {
            this.isCategorycode = isCategorycode;
        }

        public void setIsDecimalControl(String isDecimalControl) {
            this.isDecimalControl = isDecimalControl;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public void setPgoodsCode(String pgoodsCode) {
            this.pgoodsCode = pgoodsCode;
        }

        public void setProductDateIs(String productDateIs) {
            this.productDateIs = productDateIs;
        }

        public void setPurchPrice(String purchPrice) {
            this.purchPrice = purchPrice;
        }

        public void setSaleMod(String saleMod) {
            this.saleMod = saleMod;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public void setSpuFlag(String spuFlag) {
            this.spuFlag = spuFlag;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }

        public void setStockAmount(String stockAmount) {
            this.stockAmount = stockAmount;
        }

        public void setSubGroupName1(String subGroupName1) {
            this.subGroupName1 = subGroupName1;
        }

        public void setSubGroupName2(String subGroupName2) {
            this.subGroupName2 = subGroupName2;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }

        public void setUnitRate(String unitRate) {
            this.unitRate = unitRate;
        }

        public void setWsPrice(String wsPrice) {
            this.wsPrice = wsPrice;
        }
    }
}
