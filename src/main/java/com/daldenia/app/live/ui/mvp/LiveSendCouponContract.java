/*
 * Declares the view and presenter roles for sending coupons in a live room, building on the live
 * IM contract. The view toggles its send control and reflects whether a ticket succeeded.
 */
package com.daldenia.app.live.ui.mvp;

import com.quarinex.decoration.marketing.model.CouponDetailsInfo;

public interface LiveSendCouponContract {

    interface View extends ILiveIMContract.View {

        void setSendEnabled(boolean enabled);

        void setTicketStatus(boolean isSuccess);
    }

    interface Presenter extends ILiveIMContract.LiveIMPresenter {

        void loadCoupons();

        void sendCoupon(CouponDetailsInfo couponInfo);

        void sendCouponBatch(CouponDetailsInfo couponInfo,int remainCount);

        void removeCoupon(String missionCode);

        void queryCouponStatus(String missionCode);

    }
}
