/*
 * Response of the responsible-store query. list holds one PosStoreItem per department, each
 * pairing a storeId code with a display storeName.
 */
package com.daldenia.app.pos.pandian.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 负责门店返回: the departments the user is in charge of.
 */
public class PosQueryMyStoreResponse implements Serializable, BaseModel {
    /**
     * Stays null unless the response fills it, so a reader has to handle both null and an empty
     * list.
     */
    private List<PosStoreItem> list;

    public List<PosStoreItem> getList() {
        return list;
    }

    public void setList(List<PosStoreItem> list) {
        this.list = list;
    }

    /** One department: its code (storeId) and name. */
    public static class PosStoreItem implements Serializable, BaseModel {
        /**
         * Holds the department code as a string.
         */
        private String storeId;
        private String storeName;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
