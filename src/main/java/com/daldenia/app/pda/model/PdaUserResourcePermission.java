package com.daldenia.app.pda.model;

/**
 * One resource (menu or button) the user may use, from the SSO resource list.
 */
public class PdaUserResourcePermission {

    private String resCode;
    private String resName;
    private String resUrl;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }
}
