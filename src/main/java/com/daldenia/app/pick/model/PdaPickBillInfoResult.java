/*
 * Holds one pick bill's header and goods lines as a serializable bean that callers fill through
 * the setters and read through the getters. The two show methods turn it into display text for the
 * receiving side. The label depends only on waveType. The text uses the first of these that is
 * set: the customer code and name, then the receiving department code and name, then the plain
 * inDept string. Being Serializable, the object can be put into a Bundle or an Intent extra.
 */
package com.daldenia.app.pick.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Head of a pick bill with its goods lines: state ("1" = picking finished), remark, the users currently picking / rechecking it, picker / rechecker names and the sending / receiving departments.
 */
public class PdaPickBillInfoResult implements Serializable {

    private String billNumber;
    private String state;
    private String remark;
    private String pickSign;
    private String reviewSign;
    private String pickManStr;
    private String reviewManStr;
    private String dept;
    private String inDept;
    private String receiveDeptCode;
    private String receiveDeptName;
    private String custCode;
    private String custName;
    /**
     * Boxed and nullable, so it can be absent; showReceiveDeptDesc treats a missing value as 0.
     */
    private Integer waveType;
    private List<PdaPickBillInfo> list;

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPickSign() {
        return pickSign;
    }

    public void setPickSign(String pickSign) {
        this.pickSign = pickSign;
    }

    public String getReviewSign() {
        return reviewSign;
    }

    public void setReviewSign(String reviewSign) {
        this.reviewSign = reviewSign;
    }

    public String getPickManStr() {
        return pickManStr;
    }

    public void setPickManStr(String pickManStr) {
        this.pickManStr = pickManStr;
    }

    public String getReviewManStr() {
        return reviewManStr;
    }

    public void setReviewManStr(String reviewManStr) {
        this.reviewManStr = reviewManStr;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getInDept() {
        return inDept;
    }

    public void setInDept(String inDept) {
        this.inDept = inDept;
    }

    public String getReceiveDeptCode() {
        return receiveDeptCode;
    }

    public void setReceiveDeptCode(String receiveDeptCode) {
        this.receiveDeptCode = receiveDeptCode;
    }

    public String getReceiveDeptName() {
        return receiveDeptName;
    }

    public void setReceiveDeptName(String receiveDeptName) {
        this.receiveDeptName = receiveDeptName;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public Integer getWaveType() {
        return waveType;
    }

    public void setWaveType(Integer waveType) {
        this.waveType = waveType;
    }

    public List<PdaPickBillInfo> getList() {
        return list;
    }

    public void setList(List<PdaPickBillInfo> list) {
        // Stores the caller's list reference as given, so later changes to that list show through
        // getList.
        this.list = list;
    }

    /** Label of the receiving side: a customer for wave type 1, a retailer for 2, else a department. */
    public String showReceiveDeptDesc() {
        // Unboxing a null Integer would throw, so null becomes 0 first; 0, negatives and any value
        // other than 1 or 2 give the last label.
        int type = waveType == null ? 0 : waveType;
        if (type == 1) return "收货客户";
        if (type == 2) return "零售商";
        return "收货门店";
    }

    /** The receiving side as "code name". */
    public String showReceiveDeptText() {
        // The customer pair wins as soon as either field is non-empty, and both are passed on as
        // they are, so one of them may still be null or empty.
        if (!TextUtils.isEmpty(custCode) || !TextUtils.isEmpty(custName)) {
            return PdaPdaPickBill.joinCodeName(custCode, custName);
        }
        // Reached only when both customer fields are null or empty; the receiving department pair
        // then gets the same either-field test.
        if (!TextUtils.isEmpty(receiveDeptCode) || !TextUtils.isEmpty(receiveDeptName)) {
            return PdaPdaPickBill.joinCodeName(receiveDeptCode, receiveDeptName);
        }
        // Last fallback is the plain inDept text; null becomes an empty string, so this branch
        // never returns null.
        return inDept == null ? "" : inDept;
    }

}
