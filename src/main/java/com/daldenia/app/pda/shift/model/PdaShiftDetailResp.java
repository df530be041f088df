/*
 * Holds one goods line of a move bill with its moved amount and the code and name of the location
 * it leaves and the one it enters. The two Dec getters build display text from those pairs through
 * one shared join helper, so both locations format the same way.
 */
package com.daldenia.app.pda.shift.model;

/**
 * A line of a move bill: the goods, the amount moved and the two locations.
 */
public class PdaShiftDetailResp {

    private String goodsCode;
    private String goodsName;
    private String barCode;
    private double amount;
    private String inLocCode;
    private String inLocName;
    private String outLocCode;
    private String outLocName;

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

    public String getInLocCode() {
        return inLocCode;
    }

    public void setInLocCode(String inLocCode) {
        this.inLocCode = inLocCode;
    }

    public String getInLocName() {
        return inLocName;
    }

    public void setInLocName(String inLocName) {
        this.inLocName = inLocName;
    }

    public String getOutLocCode() {
        return outLocCode;
    }

    public void setOutLocCode(String outLocCode) {
        this.outLocCode = outLocCode;
    }

    public String getOutLocName() {
        return outLocName;
    }

    public void setOutLocName(String outLocName) {
        this.outLocName = outLocName;
    }

    public String getInLocDec() {
        return join(inLocCode, inLocName);
    }

    public String getOutLocDec() {
        return join(outLocCode, outLocName);
    }

    /**
     * Joins code and name with one space and skips an empty or null name: A01 and Shelf give "A01
     * Shelf", A01 with an empty name gives "A01", a null code with Shelf gives " Shelf" with a
     * leading space, and both null give an empty string.
     */
    private static String join(String code, String name) {
        return (code == null ? "" : code) + (name == null || name.isEmpty() ? "" : " " + name);
    }
}
