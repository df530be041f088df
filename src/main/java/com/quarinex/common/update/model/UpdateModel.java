/*
 * Holds the server's update config as a two-level bean: UpdateModel wraps DataBean, which holds
 * the UpdateInfo. Both levels are Serializable, so the whole tree can go into a Bundle or Intent
 * extra.
 */
package com.quarinex.common.update.model;

import java.io.Serializable;

import model.BaseModel;

/**
 * The update config the server returns: {@code {"data": {"androidupdateinfo": {...}}}}. Cached as JSON
 * by UpdateManager.
 */
public class UpdateModel implements Serializable, BaseModel {

    /**
     * Null when the response had no "data" object, so getData() must be checked before reading the
     * update info.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable, BaseModel {

        /**
         * The field name matches the JSON key "androidupdateinfo" exactly, which name-based JSON
         * mapping depends on.
         */
        private UpdateInfo androidupdateinfo;

        public UpdateInfo getAndroidupdateinfo() {
            return androidupdateinfo;
        }

        public void setAndroidupdateinfo(UpdateInfo androidupdateinfo) {
            this.androidupdateinfo = androidupdateinfo;
        }
    }
}
