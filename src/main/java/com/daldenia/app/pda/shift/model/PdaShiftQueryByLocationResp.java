/*
 * Holds one warehouse location as a search returns it, with its department code, goods count and
 * stock, through getters and setters. getLocationDesc turns code and name into one display string,
 * and locationDesc returns the same text under a second name.
 */
package com.daldenia.app.pda.shift.model;

import com.daldenia.app.pda.model.PdaParcelModel;

/**
 * A location of a warehouse as the location search and the all-locations list return it.
 */
public class PdaShiftQueryByLocationResp extends PdaParcelModel {

    public static final Creator<PdaShiftQueryByLocationResp> CREATOR = creator(PdaShiftQueryByLocationResp.class);

    private String locationCode;
    private String locationName;
    private String deptCode;
    private int goodsCount;
    private double stockAmount;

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

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public double getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(double stockAmount) {
        this.stockAmount = stockAmount;
    }

    /**
     * A null code counts as empty, and the name is added after one space only when it is
     * non-empty: B-02 and Cold give "B-02 Cold", B-02 with a null name gives "B-02", and a null
     * code with Cold gives " Cold" with a leading space.
     */
    public String getLocationDesc() {
        return (locationCode == null ? "" : locationCode) + (locationName == null || locationName.isEmpty() ? "" : " " + locationName);
    }

    /** Same as getLocationDesc (the name the item binding reads). */
    public String locationDesc() {
        return getLocationDesc();
    }
}
