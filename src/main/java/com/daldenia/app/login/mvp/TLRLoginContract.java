/*
 * Defines the login screen's presenter actions and view callbacks. The presenter logs in, loads
 * user info for a platform number, handles the launching intent and saves login data. The view
 * shows loading states, the auth key and a platform list.
 */
package com.daldenia.app.login.mvp;

import android.content.Intent;

import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;
import com.quarinex.common.function.model.LSLoginInfoModel;

import java.util.ArrayList;

public interface TLRLoginContract {

    interface Presenter extends BSBasePresenter<View> {
        void login(String username, String password);
        void loadUserInfo(String platformNum);

        void handleIntent(Intent intent);

        void startLogin();

        void saveLoginInfo(LSLoginInfoModel loginInfo);

        void onRegisterClick();
    }

    interface View extends BSBaseView {

        void hideLoading();

        void setUserInfo(String authKey);

        void showLoading();

        void showPlatforms(ArrayList<LSLoginInfoModel.Platform> allPlatformInfo);

        void showPlatformsLoading(boolean openMain);
    }

}
