/*
 * Wraps one image string two levels deep: getCoupon_image() is null until set, so reading
 * coupon_pic needs a null check on the wrapper first; the string itself is stored and returned
 * unchanged.
 */
package com.daldenia.app.live.ui.module;

import model.BaseModel;

/**
 * 优惠券图片配置
 */
public class LiveDecorationCmsConfig implements BaseModel {
    /**
     * coupon_image : {"coupon_pic":""}
     */

    private CouponImageBean coupon_image;

    public CouponImageBean getCoupon_image() {
        return coupon_image;
    }

    public void setCoupon_image(CouponImageBean coupon_image) {
        this.coupon_image = coupon_image;
    }

    public static class CouponImageBean implements BaseModel {
        /**
         * coupon_pic :
         */

        private String coupon_pic;

        public String getCoupon_pic() {
            return coupon_pic;
        }

        public void setCoupon_pic(String coupon_pic) {
            this.coupon_pic = coupon_pic;
        }
    }
}
