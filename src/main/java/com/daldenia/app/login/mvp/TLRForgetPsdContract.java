/*
 * Pairs a forgot-password presenter, which sends a verification code and resets the password, with
 * the view callbacks it fires when each step succeeds.
 */
package com.daldenia.app.login.mvp;

import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;

public interface TLRForgetPsdContract {

    interface Presenter extends BSBasePresenter<TLRForgetPsdContract.View> {
        void resetPassword(String phone, String code, String password, String confirmpassword);

        void sendVerifyCode(String phone);
    }

    interface View extends BSBaseView {
        void onVerifyCodeSent();
        void onPasswordReset();
    }
}
