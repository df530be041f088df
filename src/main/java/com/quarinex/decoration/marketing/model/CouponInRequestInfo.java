/*
 * Plain holder of five values with getter and setter pairs and no logic; each int starts at 0 and
 * each String at null.
 */
package com.quarinex.decoration.marketing.model;

import model.BaseModel;

public class CouponInRequestInfo implements BaseModel {
    /**
     * coupon_type and coupon_amt are int here, whereas CouponDetailsInfo keeps c_type as a String;
     * ExtendBean holds a list of these objects in ticket_list.
     */
    private String coupon_code;
    private int coupon_type;
    private String resource_batch_md5;
    private String coupon_name;
    private int coupon_amt;

    public int getCoupon_amt() {
        return coupon_amt;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public String getResource_batch_md5() {
        return resource_batch_md5;
    }

    public void setCoupon_amt(int coupon_amt) {
        this.coupon_amt = coupon_amt;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public void setResource_batch_md5(String resource_batch_md5) {
        this.resource_batch_md5 = resource_batch_md5;
    }
}
