/*
 * Carries the query parameters for a paged request: operator code, a list of task states, goods
 * code, plan bill number, page index and size, auth type, department, mobile number, an
 * out-of-date setting and _platform_num. It holds data only. Every accessor stores or returns the
 * value as given, and paging values are kept as strings.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

public class PosInventoryHistoryRequest implements BaseModel {
    private String taskManCode;
    /**
     * The setter keeps the caller's array itself, not a copy, so editing that array afterwards
     * changes what this request holds. Null means no list was set.
     */
    private int[] taskStateList;
    private String goodsCode;
    private String planBillNum;//计划单号
    /**
     * Page index and size are strings here, so the caller must format the numbers. Nothing checks
     * that they are numeric or positive.
     */
    private String pageIndex;
    private String pageSize;
    private String authType;//授权方式
    private String deptCode;
    private String mobile;//手机号
    private String taskOutOfDate;

    private String _platform_num;

    public String getAuthType() {
        return authType;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPlanBillNum() {
        return planBillNum;
    }

    public String getTaskManCode() {
        return taskManCode;
    }

    public String getTaskOutOfDate() {
        return taskOutOfDate;
    }

    public int[] getTaskStateList() {
        return taskStateList;
    }

    public String get_platform_num() {
        return _platform_num;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlanBillNum(String planBillNum) {
        this.planBillNum = planBillNum;
    }

    public void setTaskManCode(String taskManCode) {
        this.taskManCode = taskManCode;
    }

    public void setTaskOutOfDate(String taskOutOfDate) {
        this.taskOutOfDate = taskOutOfDate;
    }

    public void setTaskStateList(int[] taskStateList) {
        this.taskStateList = taskStateList;
    }

    public void set_platform_num(String _platform_num) {
        this._platform_num = _platform_num;
    }
}
