/*
 * Collects the fields of the goods lookup body as strings, all null until their setters run. There
 * is no constructor with arguments, so a caller sets each field it needs one by one.
 */
package com.daldenia.app.pda.shift.model;

/**
 * Body of the goods lookup of the location-move screens (billType "3" = location move;
 * showStock "1" asks for the warehouse stock).
 */
public class PdaShiftQueryGoodInfoRequest {

    /**
     * The accessors keep the field's leading underscore, so by bean naming this property is
     * _platform_num.
     */
    private String _platform_num;
    private String deptCode;
    private String searchWord;
    private String billType;
    private String showStock;

    public String get_platform_num() {
        return _platform_num;
    }

    public void set_platform_num(String _platform_num) {
        this._platform_num = _platform_num;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getShowStock() {
        return showStock;
    }

    public void setShowStock(String showStock) {
        this.showStock = showStock;
    }
}
