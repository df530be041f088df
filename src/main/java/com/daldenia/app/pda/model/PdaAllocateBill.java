package com.daldenia.app.pda.model;

import java.util.List;

/**
 * An allocate bill (调拨单): an allocate order, an out bill made from it or freely, or the in bill
 * the receiving department checks. deptCode/deptName are the out side, inDept* the in side;
 * deptType "2" marks a PS (distribution) department. stash marks, in the allocate-in list, the
 * bill whose receipt is stashed on this device.
 */
public class PdaAllocateBill extends PdaParcelModel {

    public static final Creator<PdaAllocateBill> CREATOR = creator(PdaAllocateBill.class);

    private String id;
    private String billNumber;
    private String orderBillNumber;
    private int billState;
    private long createTime;
    private String billYm;
    private String deptCode;
    private String deptName;
    private String outDeptType;
    private String inDeptCode;
    private String inDeptName;
    private String inDeptType;
    private String buildManCode;
    private String buildManName;
    private String remark;
    private String inputRemark;
    private String amount;
    private String money;
    private List<PdaAllocateProduct> detailList;
    private boolean stash;
    /** Direction of the bill: below 0 for a bill sent back (shown with an icon on the 拨入 list). */
    private int billDirection;
    /** Delivery date and validity date of an allocate order (yyyy-MM-dd, may carry a time). */
    private String deliverDate;
    private String validityDate;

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

    public String getOrderBillNumber() {
        return orderBillNumber;
    }

    public void setOrderBillNumber(String orderBillNumber) {
        this.orderBillNumber = orderBillNumber;
    }

    public int getBillState() {
        return billState;
    }

    public void setBillState(int billState) {
        this.billState = billState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getBillYm() {
        return billYm;
    }

    public void setBillYm(String billYm) {
        this.billYm = billYm;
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

    public String getOutDeptType() {
        return outDeptType;
    }

    public void setOutDeptType(String outDeptType) {
        this.outDeptType = outDeptType;
    }

    public String getInDeptCode() {
        return inDeptCode;
    }

    public void setInDeptCode(String inDeptCode) {
        this.inDeptCode = inDeptCode;
    }

    public String getInDeptName() {
        return inDeptName;
    }

    public void setInDeptName(String inDeptName) {
        this.inDeptName = inDeptName;
    }

    public String getInDeptType() {
        return inDeptType;
    }

    public void setInDeptType(String inDeptType) {
        this.inDeptType = inDeptType;
    }

    public String getBuildManCode() {
        return buildManCode;
    }

    public void setBuildManCode(String buildManCode) {
        this.buildManCode = buildManCode;
    }

    public String getBuildManName() {
        return buildManName;
    }

    public void setBuildManName(String buildManName) {
        this.buildManName = buildManName;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<PdaAllocateProduct> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<PdaAllocateProduct> detailList) {
        this.detailList = detailList;
    }

    public boolean getStash() {
        return stash;
    }

    public void setStash(boolean stash) {
        this.stash = stash;
    }

    public int getBillDirection() {
        return billDirection;
    }

    public void setBillDirection(int billDirection) {
        this.billDirection = billDirection;
    }

    /**
     * The state the list shows: -100 (已暂存) for the bill stashed on this device, else billState.
     */
    public int getBillStateWithStash() {
        return stash ? -100 : billState;
    }

    public String getDeliverDate() {
        return deliverDate;
    }

    public void setDeliverDate(String deliverDate) {
        this.deliverDate = deliverDate;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    /** A date as an order row shows it: its day (yyyy-MM-dd), or "" when there is none. */
    public String formatDateText(String date) {
        if (date == null || date.trim().isEmpty()) {
            return "";
        }
        String text = date.trim();
        return text.length() > 10 ? text.substring(0, 10) : text;
    }
}
