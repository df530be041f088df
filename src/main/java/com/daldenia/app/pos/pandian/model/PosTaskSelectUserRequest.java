/*
 * Request for one page of the people list. All three fields are strings, the page index and size
 * included, so they carry no numeric default or range and stay null until set.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;

/**
 * 盘点人员列表请求: one page of the people of the tenant.
 */
public class PosTaskSelectUserRequest implements Serializable, BaseModel {
    private String _platform_num;
    private String pageIndex;
    private String pageSize;

    public String get_platform_num() {
        return _platform_num;
    }

    public void set_platform_num(String _platform_num) {
        this._platform_num = _platform_num;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
