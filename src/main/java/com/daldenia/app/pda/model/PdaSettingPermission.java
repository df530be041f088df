package com.daldenia.app.pda.model;

/**
 * One ERP system parameter (paramCode = value) that switches a PDA rule on or off.
 */
public class PdaSettingPermission {

    private String paramCode;
    private String paramName;
    private String paramValue;

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
