/*
 * Holds a mobile number and platform_num for asking which stores a stock-count task covers; both
 * are strings, stored and returned unchanged and null until set.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

/**
 * 盘点任务门店请求
 */
public class PosQueryMyStoreRequest implements BaseModel {
    private String mobile;
    private String platform_num;

    public String getMobile() {
        return mobile;
    }

    public String getPlatform_num() {
        return platform_num;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPlatform_num(String platform_num) {
        this.platform_num = platform_num;
    }
}
