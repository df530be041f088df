/*
 * Request keyed by deptCode, goodsCode and planBillNum, plus _platform_num; all four are Strings
 * that start null and are set one by one through their setters before use.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

public class PosExpiryBatchInfoRequest implements BaseModel {

    /**
     * deptCode : 0382
     * goodsCode : 6903244366627
     * planBillNum : 202102240000001
     */

    private String deptCode;
    private String goodsCode;
    /**
     * Spelled planBillNum here but planBillnum in PosCheckInventoryRequest, so code copying a
     * value between the two must map the names by hand.
     */
    private String planBillNum;
    /**
     * Absent from the example above; stays null unless set_platform_num is called.
     */
    private String _platform_num;

    public String getDeptCode() {
        return deptCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getPlanBillNum() {
        return planBillNum;
    }

    public String get_platform_num() {
        return _platform_num;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setPlanBillNum(String planBillNum) {
        this.planBillNum = planBillNum;
    }

    public void set_platform_num(String _platform_num) {
        this._platform_num = _platform_num;
    }
}
