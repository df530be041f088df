/*
 * Validates forgot-password input and sends it to the SSO service through LoginApi, showing a
 * toast for each failed check. resetPassword encodes both passwords, RSA-encrypts the JSON
 * parameters and posts the Base64 text, while sendVerifyCode posts the phone number as form
 * fields. Both requests are bound to the view lifecycle. Each checks that the view is still
 * attached before it shows the server message and fires the success callback.
 */
package com.daldenia.app.login.mvp;

import android.text.TextUtils;

import app.util.RepeatCharValidator;

import com.alibaba.fastjson.JSON;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.net.bean.AppBean4SSO;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import app.login.api.LoginApi;

import urls.SsoUrls;

import crypto.CryptoUtils;
import crypto.RsaCipher;

import codec.PasswordCodec;

public class TlRForgetPsdPresenter extends BSBasePresenterImpl<TLRForgetPsdContract.View> implements TLRForgetPsdContract.Presenter {
    private final LoginApi apiService;


    public TlRForgetPsdPresenter() {
        // Created once per presenter and shared by both requests.
        apiService = network.ServiceFactory.create(LoginApi.class);
    }

    @Override
    public void resetPassword(String phone, String code, String password, String confirmpassword) {
        // Checks run in a fixed order and stop at the first failure, so the user sees only one
        // toast per attempt.
        if (TextUtils.equals("", phone)) {
            getView().showToast("请输入手机号");
            return;
        }

       // Requires exactly 11 digits starting with 1: "12345678901" passes, while "1234567890" (10
       // digits) and "22345678901" fail.
       if (!phone.matches("^[1]\\d{10}$")) {
            getView().showToast("请输入正确手机号");
            return;
        }

       if (TextUtils.equals("", code)) {
            getView().showToast("请输入验证码");
            return;
        }
       if (TextUtils.equals("", password)) {
            getView().showToast("请输入新密码");
            return;
        }

       // A 7-character password such as "abcdefg" is rejected here, before the confirmation field
       // is checked.
       if (password.length() < 8) {
            getView().showToast("密码不符合规则请重新输入");
            return;
        }

       if (TextUtils.equals("", confirmpassword)) {
            getView().showToast("请输入确认密码");
            return;
        }

       if (!TextUtils.equals(password, confirmpassword)) {
            getView().showToast("两次输入的密码不一致");
            return;
        }

       // Runs after the match check, so the repeated-character test only ever sees a password that
       // was confirmed.
       if (RepeatCharValidator.isRepeatedChars(password)) {
            getView().showToast("密码过于简单，请重新设置");
            return;
        }


        Map<String, String> params = new HashMap<>();
        params.put("verifCode", code);
        params.put("mobile", phone);
        // Both fields are encoded with PasswordCodec before the whole map is serialized and
        // encrypted.
        params.put("pwd", PasswordCodec.encode(password));
        params.put("confirmPwd", PasswordCodec.encode(confirmpassword));
        String jsonString = "";
        try {
            // The request body is RSA-encrypted with the server's public key and sent as Base64.
            PublicKey publicKey = CryptoUtils.loadPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwnkQjzKAy8EaWwtjTyB9P0fmRoil9GM4Ny9aWaAYEs7TnPQCodDjh/ZwQhd8OSYYiKgkh5OZRosvDITcOQVlIfFviyetqBiw7YzZb8UKinKV18MvIeSQ3GpRbDesurNviWJkyCR8+HxzSVWW4u3nmXiy0w5AW3Fgr13woIO4G9QIDAQAB");
            byte[] encryptValue = RsaCipher.encrypt(JSON.toJSONString(params).getBytes(), publicKey);
            // Newlines are stripped from the Base64 output so that the request body is a single
            // line.
            jsonString = CryptoUtils.toBase64(encryptValue).replaceAll("\\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.postSsoJson(SsoUrls.RESET_PASSWORD, jsonString)
                .compose(bindLifecycle())
                .subscribe(new Consumer<AppBean4SSO<String>>() {
                    @Override
                    public void accept(AppBean4SSO<String> bean) {
                        // The response may arrive after the screen has gone, and returning here
                        // avoids calling a detached view.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showToast(bean.getMessage());
                        getView().onPasswordReset();
                    }
                }, errorHandler("修改密码失败，请重试"));
    }

    @Override
    public void sendVerifyCode(String phone) {
        if (TextUtils.equals("", phone)) {
            getView().showToast("请输入手机号");
            return;
        }
       if (!phone.matches("^[1]\\d{10}$")) {
            getView().showToast("请输入正确手机号");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        // This request sends plain form fields instead of an encrypted body. subscribeOn runs the
        // call on the io scheduler and observeOn delivers the result on the main thread.
        apiService.postSsoFormRaw(SsoUrls.SEND_VERIFY_CODE, params)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppBean4SSO<String>>() {
                    @Override
                    public void accept(AppBean4SSO<String> bean) {
                        // Same guard as in resetPassword, so a late verification-code response is
                        // dropped once the view is detached.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showToast(bean.getMessage());
                        getView().onVerifyCodeSent();

                    }
                }, errorHandler("获取验证码失败，请重新获取"));
    }
}
