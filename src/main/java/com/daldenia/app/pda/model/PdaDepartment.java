package com.daldenia.app.pda.model;

/**
 * A department (store or warehouse) the user may pick as the out or in side of a bill, as the
 * server lists it (queryUseInfoWithDept / queryMyStore).
 */
public class PdaDepartment extends PdaParcelModel {

    public static final Creator<PdaDepartment> CREATOR = creator(PdaDepartment.class);

    private String deptCode;
    private String deptName;
    private String deptType;
    private String storeId;
    private String storeName;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptType() {
        return deptType;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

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
