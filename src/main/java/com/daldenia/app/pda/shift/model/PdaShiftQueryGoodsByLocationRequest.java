package com.daldenia.app.pda.shift.model;

/**
 * Body of the query of the goods stored at a location (keyWord = the location code), one page,
 * sorted by amount (order "desc" / "asc").
 */
public class PdaShiftQueryGoodsByLocationRequest {

    private String deptCode;
    private String keyWord;
    private int pageIndex;
    private int pageSize;
    private String order;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
