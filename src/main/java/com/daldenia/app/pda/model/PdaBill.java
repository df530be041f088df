/*
 * Carries a receiving or return bill from the server answers to the screens: PdaBillContent pages
 * and PdaBillDetailResult both hold it. As a PdaParcelModel it travels in an Intent as one JSON
 * string that holds the header and every PdaProduct of newDetailList, each with its info, so a
 * bill with many lines becomes one long string. When Gson reads JSON that lacks a key, a primitive
 * field keeps 0 and a String or List field stays null. isDelivery is the only method beyond
 * getters and setters, and it decides from deptType alone.
 */
package com.daldenia.app.pda.model;

import java.util.List;

/**
 * A receiving (验收) or return-to-supplier bill: number, state, supplier, receiving department,
 * contract and purchase order, remark and goods lines. deptType "2" marks a delivery (配送)
 * department, whose goods are taken from a storage location.
 */
public class PdaBill extends PdaParcelModel {

    /**
     * Android finds this field by name to rebuild the bill from a Parcel; creator parses the JSON
     * string that writeToParcel wrote back into a PdaBill, nested lines included.
     */
    public static final Creator<PdaBill> CREATOR = creator(PdaBill.class);

    private String id;
    private String billNumber;
    /**
     * Plain ints, so a bill whose JSON has no state or type flag reads as 0 here, the same as an
     * explicit 0.
     */
    private int billState;
    private int typeFlag;
    private long createTime;
    private String buildManName;
    private String supplierCode;
    private String supplierName;
    private String deptCode;
    private String deptName;
    private String deptType;
    private String contractNumber;
    private String orderBillNumber;
    private String remark;
    private String inputRemark;
    /**
     * Totals stay as the text they arrive in, null when absent; any sum or comparison has to parse
     * them first.
     */
    private String totalMoney;
    private String totalAmount;
    /**
     * Goods lines of the bill; null rather than empty when the JSON carries none, so code that
     * loops over it must check first.
     */
    private List<PdaProduct> newDetailList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public int getBillState() {
        return billState;
    }

    public void setBillState(int billState) {
        this.billState = billState;
    }

    public int getTypeFlag() {
        return typeFlag;
    }

    public void setTypeFlag(int typeFlag) {
        this.typeFlag = typeFlag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getBuildManName() {
        return buildManName;
    }

    public void setBuildManName(String buildManName) {
        this.buildManName = buildManName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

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

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getOrderBillNumber() {
        return orderBillNumber;
    }

    public void setOrderBillNumber(String orderBillNumber) {
        this.orderBillNumber = orderBillNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInputRemark() {
        return inputRemark;
    }

    public void setInputRemark(String inputRemark) {
        this.inputRemark = inputRemark;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<PdaProduct> getNewDetailList() {
        return newDetailList;
    }

    public void setNewDetailList(List<PdaProduct> newDetailList) {
        this.newDetailList = newDetailList;
    }

    /** The bill's department is a delivery department (goods need a storage location). */
    public boolean isDelivery() {
        // The constant comes first, so a null deptType gives false instead of throwing; for
        // example "2" gives true, while "1" or null give false.
        return "2".equals(deptType);
    }
}
