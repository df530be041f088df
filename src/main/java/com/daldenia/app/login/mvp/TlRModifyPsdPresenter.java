/*
 * Sends a password change request and, on success, shows the server's message and sets RESULT_OK
 * with an empty intent on the view, only while it is attached.
 */
package com.daldenia.app.login.mvp;

import android.app.Activity;
import android.content.Intent;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.net.bean.AppBean4SSO;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import app.login.api.LoginApi;

import constants.LoginUrls;

import encoder.PasswordEncoder;

import network.ServiceFactory;

public class TlRModifyPsdPresenter extends BSBasePresenterImpl<TLRModifyPsdContract.View> implements TLRModifyPsdContract.Presenter {

    @Override
    public void modifyPassword(String currentPassword, String newPassword, String confirmPassword) {
        Map<String, String> params = new HashMap<>();
        // All three values go through the same PasswordEncoder used at login before being posted
        // as a form.
        params.put("oldPwd", PasswordEncoder.encode(currentPassword));
        params.put("newPwd", PasswordEncoder.encode(newPassword));
        params.put("confirmPwd", PasswordEncoder.encode(confirmPassword));
        LoginApi loginApi = ServiceFactory.create(LoginApi.class);
        // defaultTransformer and handleError come from the base presenter; a failure reports the
        // change-failed text.
        loginApi.postSsoForm(LoginUrls.URL_CHANGE_PASSWORD, params)
                .compose(defaultTransformer())
                .subscribe(new Consumer<AppBean4SSO<String>>() {
                    @Override
                    public void accept(AppBean4SSO<String> baseResponse) throws Exception {
                        if (isViewAttached()) {
                            getView().showMessage(baseResponse.getMessage());
                            getView().setResult(Activity.RESULT_OK, new Intent());
                        }
                    }
                }, handleError("修改密码失败"));
    }
}
