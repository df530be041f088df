/*
 * Declares the view and coupon data source for the coupon picker; the coupon presenter implements
 * the source, and setKeyword sets the name filter used by later loads.
 */
package com.quarinex.decoration.marketing.presenter;

import app.callback.DataCallback;
import com.quarinex.common.base.refresh.BaseRecyclerRefreshContact;
import com.quarinex.decoration.marketing.model.CouponDetailsInfo;

public interface SelectCouponContract {

    public interface View extends BaseRecyclerRefreshContact.View {


    }

    public interface CouponDataSource {

        // 加载优惠券列表
        void loadCoupons(DataCallback<CouponDetailsInfo> callback);

        void setKeyword(String keyword);


    }
}
