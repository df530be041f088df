/*
 * Holds one seller record as fourteen private strings: address, headUrl, duration, distance,
 * status, statusMsg, chargerName, chargerMobile, position, orderNo, platformNum, businessName,
 * iconType and shortName. Every field has a plain getter and setter, with no validation, defaults
 * or derived values, so any field may be null until set.
 */
package com.daldenia.app.home.model;

import bean.ParcelableModel;

public class WeiruzhuSellerInfo implements ParcelableModel {
    private String address;
    private String headUrl;
    /**
     * duration and distance are strings with no unit stored anywhere in this class, so readers
     * cannot take a unit from the object.
     */
    private String duration;
    private String distance;
    /**
     * status and statusMsg are separate strings; nothing here keeps the message in step with the
     * status.
     */
    private String status;
    private String statusMsg;
    /**
     * chargerName and chargerMobile are stored independently, so either can be null while the
     * other is set.
     */
    private String chargerName;
    private String chargerMobile;
    private String position;
    /**
     * orderNo and platformNum are strings, so leading zeros are kept and no numeric check is
     * applied.
     */
    private String orderNo;
    private String platformNum;
    private String businessName;
    private String iconType;
    /**
     * shortName and businessName are separate fields; no fallback from one to the other is done
     * here, so a reader wanting one has to code it.
     */
    private String shortName;

    public String getAddress() {
        return address;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getChargerMobile() {
        return chargerMobile;
    }

    public String getChargerName() {
        return chargerName;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIconType() {
        return iconType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPlatformNum() {
        return platformNum;
    }

    public String getPosition() {
        return position;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setChargerMobile(String chargerMobile) {
        this.chargerMobile = chargerMobile;
    }

    public void setChargerName(String chargerName) {
        this.chargerName = chargerName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPlatformNum(String platformNum) {
        this.platformNum = platformNum;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }
}
