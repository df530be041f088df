/*
 * Describes one location that holds a goods: the location's code and name, the goods' code and
 * name, and the amount stored there; the location-management screen lists these in its by-goods
 * tab.
 */
package com.daldenia.app.pda.shift.model;

/**
 * A location of a goods in a warehouse and the goods amount there.
 */
public class PdaShiftQueryGoodsLocationResp {

    private String locationCode;
    private String locationName;
    private String goodsCode;
    private String goodsName;
    /**
     * Amount at this one location, not the warehouse total for the goods.
     */
    private double amount;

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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
