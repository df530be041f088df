package com.daldenia.app.pda.shift.model;

import java.util.List;

/**
 * The warehouses the user is in charge of (result.list).
 */
public class PdaShiftQueryChargeDepartmentResp {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private List<Department> list;

        public List<Department> getList() {
            return list;
        }

        public void setList(List<Department> list) {
            this.list = list;
        }

        /** A warehouse: storeId is its department code. Only enabled warehouses that manage locations can be used. */
        public static class Department extends com.daldenia.app.pda.model.PdaParcelModel {

            public static final Creator<Department> CREATOR = creator(Department.class);

            private String storeId;
            private String storeName;
            private boolean isEnable;
            private boolean isLocation;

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

            public boolean isEnable() {
                return isEnable;
            }

            public void setEnable(boolean enable) {
                isEnable = enable;
            }

            /** The warehouse manages storage locations. */
            public boolean isLocation() {
                return isLocation;
            }

            public void setLocation(boolean location) {
                isLocation = location;
            }

            /** "code name" as the warehouse lists show it. */
            public String getDeptDesc() {
                return (storeId == null ? "" : storeId) + (storeName == null || storeName.isEmpty() ? "" : " " + storeName);
            }

            /** Same as getDeptDesc (the name the department row binding reads). */
            public String storeDesc() {
                return getDeptDesc();
            }
        }
    }
}
