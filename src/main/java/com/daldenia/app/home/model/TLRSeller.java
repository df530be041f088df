/*
 * Describes one seller entry with public string fields for names, location, coordinates, contact
 * and order data, plus paging values, an int view type, an open flag and a tag list. Every field
 * also has a getter and setter, so it can be filled either directly or through the accessors.
 * Coordinates and distance stay strings, so any numeric use needs parsing by the reader. Because
 * it implements Serializable, the tag list and all string fields are written along with it when
 * the object is serialized.
 */
package com.daldenia.app.home.model;

import model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class TLRSeller implements Serializable, BaseModel {

    /**
     * Most fields are public, so code may set them without the setters; both routes write the same
     * storage.
     */
    public String businessPic;
    public String fullName;
    public String orderServiceType;
    public String iconType;
    public String orderNo;
    public String platformId;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String address;
    /**
     * Longitude and latitude are strings, so a null or non-numeric value passes through unchecked;
     * parsing is up to the reader.
     */
    public String lon;
    public String lat;
    public String distance;
    /**
     * total, page, limit and totalPage are paging values kept as strings on each seller; nothing
     * here parses or checks them.
     */
    public String total;
    public String page;
    public String limit;
    public String totalPage;
    public String iconMsg;
    public String mobile;
    /**
     * Defaults to 0; it is public and also has accessors, and nothing here limits its range.
     */
    public int viewtype = 0;
    /**
     * Private with isOpen and setOpen, and false until set; unlike most fields it can't be written
     * directly.
     */
    private boolean open = false;

    /** code : string 平台编号
    fullName : string 商家名称
    shortName : string 商家简称
    businessPic : string 商家图片
    iconMsg : string tag描述
    provinceName : string 城市省级名称
    cityName : string 城市级名称
    districtName : string 城市区级名称
    address : string 商家地址
    iconType : string 运营订单类型
    lon : string 经度
    lat : string 纬度
    detailUrl : string 跳去平台落地页的地址
     tagList:marketing标签列表*/

    public String code;
    public String shortName;
    public String detailUrl;
    /**
     * Starts as an empty list, so getTagList is not null unless setTagList is given null; the
     * setter keeps the caller's reference.
     */
    private ArrayList<String> tagList = new ArrayList<>();

    public String getAddress() {
        return address;
    }

    public String getBusinessPic() {
        return businessPic;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCode() {
        return code;
    }

    public String getDetailUrl() {
        return detailUrl;
    }


    public String getDistance() {
        return distance;
    }

    public String getDistrictName() {
        return districtName;
    }


    public String getFullName() {
        return fullName;
    }

    public String getIconMsg() {
        return iconMsg;
    }

    public String getIconType() {
        return iconType;
    }

    public String getLat() {
        return lat;
    }

    public String getLimit() {
        return limit;
    }

    public String getLon() {
        return lon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderServiceType() {
        return orderServiceType;
    }

    public String getPage() {
        return page;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Returns the live list, so a caller adding or removing tags changes this seller's tags.
     */
    public ArrayList<String> getTagList() {
        return tagList;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalPage() {
        return totalPage;
    }

    /**
     * Reads the public viewtype field, so a value written straight to the field is returned here
     * as well.
     */
    public int getViewtype() {
        return viewtype;
    }

    public boolean isOpen() {
        return open;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessPic(String businessPic) {
        this.businessPic = businessPic;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIconMsg(String iconMsg) {
        this.iconMsg = iconMsg;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderServiceType(String orderServiceType) {
        this.orderServiceType = orderServiceType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTagList(ArrayList<String> tagList) {
        this.tagList = tagList;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public void setViewtype(int viewtype) {
        this.viewtype = viewtype;
    }
}
