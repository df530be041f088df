/*
 * Wraps a single CouponImageBean, which in turn holds one coupon_pic string, so reading the
 * picture takes two steps, and getCoupon_image returns null until setCoupon_image is called.
 */
package com.quarinex.decoration.live.model;

import model.BaseModel;

public class ZhiBoPeiZhiModel implements BaseModel {

    private CouponImageBean coupon_image;

    public CouponImageBean getCoupon_image() {
        return coupon_image;
    }

    public void setCoupon_image(CouponImageBean coupon_image) {
        this.coupon_image = coupon_image;
    }

    public static class CouponImageBean implements BaseModel {
        private String coupon_pic;

        public String getCoupon_pic() {
            return coupon_pic;
        }

        public void setCoupon_pic(String coupon_pic) {
            this.coupon_pic = coupon_pic;
        }
    }
}
