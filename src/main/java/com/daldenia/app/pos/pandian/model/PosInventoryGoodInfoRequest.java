/*
 * Paged query request: planBillNum and deptCode select the plan and department, countType,
 * billType and categoryType are type codes kept as Strings, scan and searchWord carry optional
 * search input, and startIndex and endIndex bound the page. Each value is set on its own through a
 * setter before use; none is validated or derived from another here.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

public class PosInventoryGoodInfoRequest implements BaseModel {

    /**
     * planBillNum : 202102240000001
     * deptCode : 0382
     * countType : 3
     * billType : 2
     * categoryType : 1
     * startIndex : 1
     * endIndex : 20
     * scan :
     * searchWord :
     */

    private String planBillNum;
    private String deptCode;
    /**
     * countType, billType and categoryType are kept as Strings even though the example shows
     * digits, so callers pass the code text rather than an int.
     */
    private String countType;
    private String billType;
    private String categoryType;
    /**
     * Both bounds are stored as given: nothing checks that startIndex is at least 1 or that
     * endIndex is not below startIndex, and an unset bound reads as 0, so the caller works out
     * each page, such as 1 and 20 in the example.
     */
    private int startIndex;
    private int endIndex;
    /**
     * scan and searchWord are empty in the example but default to null here, so a caller that
     * needs empty strings must set them.
     */
    private String scan;
    private String searchWord;
    /**
     * Absent from the example above and stays null unless set_platform_num is called.
     */
    private String _platform_num;

    public String getBillType() {
        return billType;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCountType() {
        return countType;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public String getPlanBillNum() {
        return planBillNum;
    }

    public String getScan() {
        return scan;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public String get_platform_num() {
        return _platform_num;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setPlanBillNum(String planBillNum) {
        this.planBillNum = planBillNum;
    }

    public void setScan(String scan) {
        this.scan = scan;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void set_platform_num(String _platform_num) {
        this._platform_num = _platform_num;
    }
}
