/*
 * Pairs a list of CouponDetailsInfo with an int totalNum that is set independently and never
 * derived from the list's size.
 */
package com.quarinex.decoration.marketing.model;

import model.BaseModel;

import java.util.ArrayList;

/**
 * 优惠券列表
 */

public class CouponListInfo implements BaseModel {
    /**
     * Starts empty rather than null, though setCouponList can replace it with null.
     */
    private ArrayList<CouponDetailsInfo> couponList = new ArrayList<>();
    private int totalNum;

    public ArrayList<CouponDetailsInfo> getCouponList() {
        return couponList;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setCouponList(ArrayList<CouponDetailsInfo> couponList) {
        this.couponList = couponList;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
