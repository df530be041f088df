/*
 * Holds a list of coupon details that starts empty. getList returns the live list, and setList
 * replaces it with whatever is passed, including null.
 */
package app.coupon2;

import com.quarinex.decoration.marketing.model.CouponDetailsInfo;

import java.util.ArrayList;

public class CouponList {
    private ArrayList<CouponDetailsInfo> coupons = new ArrayList<>();

    public ArrayList<CouponDetailsInfo> getList() {
        return coupons;
    }

    public void setList(ArrayList<CouponDetailsInfo> coupons) {
        this.coupons = coupons;
    }
}
