package com.daldenia.app.login.mvp;

import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;

public interface TLRModifyPsdContract {

    interface Presenter extends BSBasePresenter<View> {
        /**
         * The parameter order is old, confirmation, then new password. It differs from
         * resetPassword's order.
         */
        void modifyPassword(String oldPassword, String confirmpassword, String newPassword);
    }

    interface View extends BSBaseView {
        void onPasswordModified();
    }

}
