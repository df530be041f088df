/*
 * Request with a single String field, platform_num, read and written through its accessors; unlike
 * the other requests, the name has no leading underscore.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

public class PosGetSystemParamsRequest implements BaseModel {
    private  String platform_num;

    public String getPlatform_num() {
        return platform_num;
    }

    public void setPlatform_num(String platform_num) {
        this.platform_num = platform_num;
    }
}
