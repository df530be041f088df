/*
 * Serializable record of one pick bill as the bill lists receive it, with plain getters and
 * setters. Three display helpers turn it into row text. showReceiveDeptDesc picks the receiver
 * label from the bill's wave type and falls back to the acceptor's type when the bill has none.
 * showReceiveDeptText prefers the customer fields to the receiving department. Both text helpers
 * format through the shared joinCodeName, which never returns null.
 */
package com.daldenia.app.pick.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One pick bill of the bill lists: number, time, allocated quantity, state, the user currently picking or rechecking it (sign) and the sending/receiving sides.
 */
public class PdaPdaPickBill implements Serializable {

    private String billNumber;
    /**
     * Boxed, so a bill without a time keeps null rather than 0.
     */
    private Long createTime;
    private String distAmount;
    private Integer pickState;
    private String pickSign;
    private String reviewSign;
    private String sendDeptCode;
    private String sendDeptName;
    private String receiveDeptCode;
    private String receiveDeptName;
    private String custCode;
    private String custName;
    /**
     * Boxed: null means the bill carries no wave type, and the labels then fall back to the
     * acceptor.
     */
    private Integer waveType;

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getDistAmount() {
        return distAmount;
    }

    public void setDistAmount(String distAmount) {
        this.distAmount = distAmount;
    }

    public Integer getPickState() {
        return pickState;
    }

    public void setPickState(Integer pickState) {
        this.pickState = pickState;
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

    public String getSendDeptCode() {
        return sendDeptCode;
    }

    public void setSendDeptCode(String sendDeptCode) {
        this.sendDeptCode = sendDeptCode;
    }

    public String getSendDeptName() {
        return sendDeptName;
    }

    public void setSendDeptName(String sendDeptName) {
        this.sendDeptName = sendDeptName;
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

    /** The sending department as "code name". */
    public String showSendDeptText() {
        return joinCodeName(sendDeptCode, sendDeptName);
    }

    /** Label of the receiving side: a customer for wave type 1, a retailer for 2, else a department. */
    public String showReceiveDeptDesc(PickAcceptor acceptor) {
        // A wave type on the bill wins, and the acceptor is then ignored. Example: waveType null
        // with a retail acceptor gives type 2 and the label 零售商. Both null give 0 and the store
        // label.
        int type = waveType != null ? waveType : (acceptor != null ? acceptor.getAcceptorType() : 0);
        if (type == 1) return "收货客户";
        if (type == 2) return "零售商";
        return "收货门店";
    }

    /** The receiving side as "code name". */
    public String showReceiveDeptText(PickAcceptor acceptor) {
        // The customer is used if either its code or its name is non-empty. Example: custCode "C1"
        // and custName null give "C1".
        if (!TextUtils.isEmpty(custCode) || !TextUtils.isEmpty(custName)) {
            return joinCodeName(custCode, custName);
        }
        return joinCodeName(receiveDeptCode, receiveDeptName);
    }

    static String joinCodeName(String code, String name) {
        // With no code the name alone is shown, and a null name becomes "", so callers can set the
        // text without a null check.
        if (TextUtils.isEmpty(code)) return name == null ? "" : name;
        if (TextUtils.isEmpty(name)) return code;
        // Code and name are separated by two spaces, e.g. "D01" and "Main" give "D01  Main".
        return code + "  " + name;
    }

}
