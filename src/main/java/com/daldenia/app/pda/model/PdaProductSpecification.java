/*
 * Holds a goods from the code lookup; PdaProduct.info keeps it with the bill line, and as a
 * PdaParcelModel it can travel between screens as one JSON string. Prices stay as text and are
 * null when absent, while flag, batchGood, locationState and stockAmount are primitives that read
 * as 0 when absent. Beyond getters and setters, isBatchGood and getGoodsText are the only methods:
 * the first is a second name for batchGood, the second builds the row text.
 */
package com.daldenia.app.pda.model;

/**
 * A goods as the goods lookup returns it for a scanned or typed code: names, codes, unit, prices
 * (purchase price for the bill's supplier/department, the previous price, the sale price), the
 * lookup outcome (flag 0 = found, else message says why) and, once chosen, its location.
 */
public class PdaProductSpecification extends PdaParcelModel {

    /**
     * Rebuilds the goods from its JSON string; every field, the location fields included, comes
     * back as it was written.
     */
    public static final Creator<PdaProductSpecification> CREATOR = creator(PdaProductSpecification.class);

    private String goodsCode;
    private String goodsName;
    private String barCode;
    private String goodsSpec;
    private String basicUnit;
    private String purchPrice;
    private String oldPrice;
    private String salePrice;
    private String maxPurchPrice;
    /**
     * A missing flag reads as 0, the found value, so a lookup answer without flag looks the same
     * as a found goods.
     */
    private int flag;
    private String message;
    private int batchGood;
    /**
     * These start as null with locationState 0 until a location is set on the goods.
     */
    private String locationCode;
    private String locationName;
    private int locationState;
    /**
     * A double here, so fractional stock survives, unlike the int stockAmount of PdaProduct.
     */
    private double stockAmount;
    private String repairsignid;
    private String strcirculationmodecode;
    private String strworkstatecode;
    /** Sale mode of the goods (7: its price is fixed). */
    private String saleMod;
    /** "0" when the goods' category does not allow a price change without permission. */
    private String isCategorycode;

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

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getBasicUnit() {
        return basicUnit;
    }

    public void setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
    }

    public String getPurchPrice() {
        return purchPrice;
    }

    public void setPurchPrice(String purchPrice) {
        this.purchPrice = purchPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getMaxPurchPrice() {
        return maxPurchPrice;
    }

    public void setMaxPurchPrice(String maxPurchPrice) {
        this.maxPurchPrice = maxPurchPrice;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getBatchGood() {
        return batchGood;
    }

    public void setBatchGood(int batchGood) {
        this.batchGood = batchGood;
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

    public int getLocationState() {
        return locationState;
    }

    public void setLocationState(int locationState) {
        this.locationState = locationState;
    }

    public double getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(double stockAmount) {
        this.stockAmount = stockAmount;
    }

    public String getRepairsignid() {
        return repairsignid;
    }

    public void setRepairsignid(String repairsignid) {
        this.repairsignid = repairsignid;
    }

    public String getStrcirculationmodecode() {
        return strcirculationmodecode;
    }

    public void setStrcirculationmodecode(String strcirculationmodecode) {
        this.strcirculationmodecode = strcirculationmodecode;
    }

    public String getStrworkstatecode() {
        return strworkstatecode;
    }

    public void setStrworkstatecode(String strworkstatecode) {
        this.strworkstatecode = strworkstatecode;
    }

    /** 1 when the goods is managed by batch / expiry period. */
    public int isBatchGood() {
        // Reads the same field as getBatchGood, as an int rather than a boolean, so callers
        // compare it with 1; any other value, such as the 0 an absent key leaves, is not 1.
        return batchGood;
    }

    public String getSaleMod() {
        return saleMod;
    }

    public void setSaleMod(String saleMod) {
        this.saleMod = saleMod;
    }

    public String getIsCategorycode() {
        return isCategorycode;
    }

    public void setIsCategorycode(String isCategorycode) {
        this.isCategorycode = isCategorycode;
    }

    /** Code, bar code and spec, as the goods rows show them under the name. */
    public String getGoodsText() {
        // Joins the non-empty parts with '/', so no slash leads, trails or doubles; for example
        // code "A1", bar code null and spec "500g" give "A1/500g", and all three empty give "".
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{goodsCode, barCode, goodsSpec}) {
            if (s == null || s.isEmpty()) continue;
            // The slash goes before each part after the first one added, not after each part, so
            // skipped parts leave no gaps.
            if (sb.length() > 0) sb.append('/');
            sb.append(s);
        }
        return sb.toString();
    }
}
