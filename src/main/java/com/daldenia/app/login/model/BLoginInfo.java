/*
 * Holds the account details returned after a successful login as plain string fields with getters
 * and setters. Every field stays a string, including flags such as hasProduct and status.
 * isUnRegister is the only method that interprets a field, deciding from hasProduct whether
 * registration is still needed.
 */
package com.daldenia.app.login.model;

import model.BaseModel;

public class BLoginInfo implements BaseModel {

    private String uid;            // B收银登陆成功的账号ID
    private String phoneNumber;    //手机号
    private String nickname;        //昵称
    private String truename;        //真实姓名
    private String status;            //账号状态
    private String fullName;            //显示昵称，全称
    private String hasProduct;            //有无货品数据，0-无，1-有
    private String buyerCode;
    private String busiSort;    //业态
    /**
     * Kept as text, so a caller that needs the rate as a number must parse it.
     */
    private String commissionRate;    //商品佣金费率

    public String getBusiSort() {
        return busiSort;
    }

    public void setBusiSort(String busiSort) {
        this.busiSort = busiSort;
    }


    public String getBuyerCode() {
        return buyerCode;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHasProduct() {
        return hasProduct;
    }

    public void setHasProduct(String hasProduct) {
        this.hasProduct = hasProduct;
    }


    /**
     * 校验是否需要注册
     */
    public boolean isUnRegister() {
        // Compares against the literal "0", so only a hasProduct of exactly "0" gives true, while
        // "1", null or any other value gives false. Calling equals on the literal keeps a null
        // field from throwing.
        return "0".equals(hasProduct);
    }

}
