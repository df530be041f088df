/*
 * Response model holding a list of LocationInfo entries, each a flat set of String fields for a
 * location with its department and warehouse codes and names, plus amount, flag and message. The
 * no-arg constructor starts result as an empty list, so getResult returns a non-null list until
 * setResult replaces it, and setResult(null) leaves it null. Both classes implement Serializable
 * and ParcelableModel; every field is a String or a list of LocationInfo, which keeps the whole
 * tree serializable.
 */
package com.daldenia.app.pos.pandian.model;

import bean.ParcelableModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationResponse implements Serializable, ParcelableModel {
    /**
     * The live list is returned and replaced by reference; a caller that modifies the returned
     * list changes this response.
     */
    private List<LocationInfo> result;

    public LocationResponse() {
        // Created empty here so that iterating a freshly built response works without a null
        // check.
        result = new ArrayList<>();
    }

    public List<LocationInfo> getResult() {
        return result;
    }

    public void setResult(List<LocationInfo> result) {
        this.result = result;
    }

    /**
     * Every field is a String, amount and flag included, so any numeric or yes/no meaning has to
     * be parsed by the caller; nothing here validates or converts values.
     */
    public static class LocationInfo implements Serializable, ParcelableModel {
        private String amount;
        private String deptCode;
        private String deptName;
        private String flag;
        private String locationCode;
        private String locationName;
        private String message;
        private String warehouseCode;
        private String warehouseName;

        public String getAmount() {
            return amount;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getFlag() {
            return flag;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getMessage() {
            return message;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }
    }
}
