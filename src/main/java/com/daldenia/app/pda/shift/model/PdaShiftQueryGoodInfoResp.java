package com.daldenia.app.pda.shift.model;

import com.daldenia.app.pda.model.PdaParcelModel;

/**
 * A goods found for a location move (by scan or search) and, once it is added to the move bill,
 * the line: how many to move (amount) from which location (outLocatioin) to which (inLocation).
 */
public class PdaShiftQueryGoodInfoResp extends PdaParcelModel {

    public static final Creator<PdaShiftQueryGoodInfoResp> CREATOR = creator(PdaShiftQueryGoodInfoResp.class);

    private String goodsCode;
    private String goodsName;
    private String barCode;
    private String goodsSpec;
    private String basicUnit;
    private String brandName;
    private String categoryName;
    private String deptCode;
    private double stockAmount;
    private int amount;
    private PdaShiftLocationInfo inLocation;
    private PdaShiftLocationInfo outLocatioin;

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

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public double getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(double stockAmount) {
        this.stockAmount = stockAmount;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public PdaShiftLocationInfo getInLocation() {
        return inLocation;
    }

    public void setInLocation(PdaShiftLocationInfo inLocation) {
        this.inLocation = inLocation;
    }

    public PdaShiftLocationInfo getOutLocatioin() {
        return outLocatioin;
    }

    public void setOutLocatioin(PdaShiftLocationInfo outLocatioin) {
        this.outLocatioin = outLocatioin;
    }

    /** Tells lines apart: the same goods may be moved between different location pairs. */
    public String getKey() {
        return getOutKey() + "_" + (inLocation == null ? "" : inLocation.getLocationCode());
    }

    /** The goods at its out location; lines with the same outKey share that location's movable stock. */
    public String getOutKey() {
        return goodsCode + "_" + (outLocatioin == null ? "" : outLocatioin.getLocationCode());
    }

    /** Stock of the goods in the warehouse, as text without trailing zeros. */
    public String getStoreAmountStr() {
        return java.math.BigDecimal.valueOf(stockAmount).stripTrailingZeros().toPlainString();
    }

    public String getAmountStr() {
        return String.valueOf(amount);
    }

    /** Code, bar code and spec, as the goods rows show them under the name. */
    public String getGoodsText() {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{goodsCode, barCode, goodsSpec}) {
            if (s == null || s.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(s);
        }
        return sb.toString();
    }

    /** Same as getGoodsText(), with the unit. */
    public String getDesc() {
        String text = getGoodsText();
        if (basicUnit == null || basicUnit.isEmpty()) return text;
        return text.isEmpty() ? basicUnit : text + "/" + basicUnit;
    }

    public String getInLocationDesc() {
        return inLocation == null ? "" : inLocation.getLocationDesc();
    }

    public String getOutLocationDesc() {
        return outLocatioin == null ? "" : outLocatioin.getLocationDesc();
    }
}
