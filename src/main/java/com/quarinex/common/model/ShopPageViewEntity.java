/*
 * Adds four string fields to what CMSBaseDataEntity carries: effect_subpath, pageId, req_json_url
 * and siteId. The accessors keep the underscore spellings of the field names, and no value is
 * checked or given a default.
 */
package com.quarinex.common.model;

import model.BaseModel;

public class ShopPageViewEntity extends CMSBaseDataEntity implements BaseModel {

    private String effect_subpath;
    private String pageId;
    private String req_json_url;
    private String siteId;

    public String getEffect_subpath() {
        return effect_subpath;
    }

    public String getPageId() {
        return pageId;
    }

    public String getReq_json_url() {
        return req_json_url;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setEffect_subpath(String effect_subpath) {
        this.effect_subpath = effect_subpath;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setReq_json_url(String req_json_url) {
        this.req_json_url = req_json_url;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
