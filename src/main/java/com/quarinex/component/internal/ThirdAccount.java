/*
 * Plain holder for per-platform app IDs plus Sina's redirect URL and scope, filled through
 * chainable setters and read back through getters. AppProxy.getThirdAccount hands it to
 * components.
 */
package com.quarinex.component.internal;

public class ThirdAccount {

    /** qq */
    private String qqAppid;

    /** sina */
    private String sinaAppid;
    /**
     * Only Sina has these extra settings besides its app ID; QQ and WeChat have just an app ID.
     */
    private String sinaRedirectUrl;
    private String sinaScope;

    /** weixin */
    private String wxAppid;

    /**
     * No checks are made: null or empty values are stored as given, and each getter returns null
     * until its setter has run.
     */
    public ThirdAccount setQqAppid(String qqAppid) {
        this.qqAppid = qqAppid;
        return this;
    }

    public ThirdAccount setSinaAppid(String sinaAppid) {
        this.sinaAppid = sinaAppid;
        return this;
    }

    public ThirdAccount setSinaRedirectUrl(String sinaRedirectUrl) {
        this.sinaRedirectUrl = sinaRedirectUrl;
        return this;
    }

    public ThirdAccount setSinaScope(String sinaScope) {
        this.sinaScope = sinaScope;
        return this;
    }

    public ThirdAccount setWxAppid(String wxAppid) {
        this.wxAppid = wxAppid;
        return this;
    }

    public String getQqAppid() {
        return qqAppid;
    }

    public String getSinaAppid() {
        return sinaAppid;
    }

    public String getSinaRedirectUrl() {
        return sinaRedirectUrl;
    }

    public String getSinaScope() {
        return sinaScope;
    }

    public String getWxAppid() {
        return wxAppid;
    }
}
