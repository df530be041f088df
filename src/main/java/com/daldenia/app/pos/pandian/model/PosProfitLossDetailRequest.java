/*
 * Holds the department code, plan number and type that identify which profit-and-loss bill detail
 * to ask for; all three are plain strings, null until set, and none is checked.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

/**
 * 盘盈盘亏提单详情请求
 */
public class PosProfitLossDetailRequest implements BaseModel {
    private String deptCode; //部门code	String
    private String planBillNum ; //计划NO	String
    private String type;

    public String getDeptCode() {
        return deptCode;
    }

    public String getPlanBillNum() {
        return planBillNum;
    }

    public String getType() {
        return type;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setPlanBillNum(String planBillNum) {
        this.planBillNum = planBillNum;
    }

    public void setType(String type) {
        this.type = type;
    }
}
