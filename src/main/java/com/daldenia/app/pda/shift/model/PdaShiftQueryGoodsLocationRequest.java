/*
 * Carries the warehouse code and the goods code that pick the goods to look up; it can be built
 * empty and filled through the setters, or built in one step with both values.
 */
package com.daldenia.app.pda.shift.model;

/**
 * Body of the query of the locations of a goods in a warehouse.
 */
public class PdaShiftQueryGoodsLocationRequest {

    private String deptCode;
    private String goodsCode;

    public PdaShiftQueryGoodsLocationRequest() {
    }

    /**
     * Both values are stored as given, nulls included.
     */
    public PdaShiftQueryGoodsLocationRequest(String deptCode, String goodsCode) {
        this.deptCode = deptCode;
        this.goodsCode = goodsCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }
}
