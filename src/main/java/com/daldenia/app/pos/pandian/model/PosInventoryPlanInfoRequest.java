/*
 * Holds the request fields for an inventory plan lookup: count state, department code, mobile
 * number and year-month. Each starts null and is read and written only through plain accessors.
 * Nothing here checks, trims or formats the values.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

public class PosInventoryPlanInfoRequest implements BaseModel {

    /**
     * 单据状态
     */
    private String countState;
    /**
     * 门店编号
     */
    private String deptCode;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 年月
     */
    private String yearMonth;

    public String getCountState() {
        return countState;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setCountState(String countState) {
        this.countState = countState;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
