/*
 * Pairs a presenter that changes the password from old, new and confirmation values with a view
 * callback that fires once the change succeeds.
 */
package com.daldenia.app.login.mvp;

import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;

public interface TLRModifyPsdContract {

    interface Presenter extends BSBasePresenter<View> {
        /**
         * The parameter order is old, new, then confirmation password.
         */
        void modifyPassword(String oldPassword, String newPassword, String confirmpassword);
    }

    interface View extends BSBaseView {
        void onPasswordModified();
    }

}
