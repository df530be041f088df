package com.daldenia.app.pda.shift.model;

/**
 * Body of the location search of a warehouse (keyWord = part of a location code or name).
 */
public class PdaShiftQueryByLocationRequest {

    private String deptCode;
    private String keyWord;

    public PdaShiftQueryByLocationRequest() {
    }

    public PdaShiftQueryByLocationRequest(String deptCode, String keyWord) {
        this.deptCode = deptCode;
        this.keyWord = keyWord;
    }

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
}
