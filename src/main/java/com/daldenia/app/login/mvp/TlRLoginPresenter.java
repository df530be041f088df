/*
 * Runs password login as a chain of requests whose order matters. login checks the mobile and
 * password, encrypts them with a public key and posts an SSO login. If the reply lists SSO users,
 * the view shows them, and picking one calls loadUserInfo, which repeats the same login with the
 * remembered credentials and the chosen platformNum. Otherwise the password-expiry query runs and
 * showPasswordTip decides whether to warn. fetchLoginInfo then fetches account data, and
 * storeLoginInfo writes it to PreferenceUtil and AppConfigManager before saveLoginInfo posts a
 * LoginEvent. The fields mobile, password and platformNum carry state between these steps.
 */
package com.daldenia.app.login.mvp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import app.util.RepeatCharValidator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.basic.utils.preferences.PreferenceUtil;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.LSLoginInfoModel;
import com.quarinex.common.net.bean.AppBean4BApi;
import com.quarinex.common.net.bean.AppBean4SSO;
import com.quarinex.common.net.bean.AppBeanContent4BApi;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.eventbus.LoginEvent;
import com.quarinex.component.eventbus.LogoutEvent;
import com.daldenia.app.login.model.BLoginInfo;
import com.daldenia.app.login.model.PasswordExpireInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import app.login.api.LoginApi;

import constants.LoginUrls;

import callback.ConfirmCallback;

import crypto.CipherHelper;
import crypto.CryptoHelper;

import event.LoginEventType;

import statistics.StatisticsHelper;

import encoder.PasswordEncoder;

import network.ServiceFactory;

public class TlRLoginPresenter extends BSBasePresenterImpl<TLRLoginContract.View> implements TLRLoginContract.Presenter {

    /**
     * One service instance, built with the presenter and shared by the SSO login, expiry and
     * account-info requests.
     */
    private final LoginApi api = ServiceFactory.create(LoginApi.class);
    private String mobile;
    private String password;
    /**
     * Starts true until handleIntent overwrites it from the "launch" extra; with accountChanged it
     * decides whether saveLoginInfo asks the view to show platform loading.
     */
    private boolean launched = true;
    /**
     * Stays true until storeLoginInfo compares the logged-in mobile with savedMobile; it picks the
     * LoginEvent type and whether the stored store code is cleared.
     */
    private boolean accountChanged = true;
    /**
     * Filled by startLogin from preferences; if startLogin never ran it stays null, and any
     * username then counts as a changed account in storeLoginInfo.
     */
    public String savedMobile;
    /**
     * Platform picked from the SSO user list; loginByPassword clears it when the mobile changes,
     * so a previous account's platform is not sent.
     */
    private String platformNum;

    @Override
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // A missing extra reads as false, so any intent without "launch" posts a LogoutEvent for
        // the view's id.
        launched = intent.getBooleanExtra("launch", false);
        if (!launched) {
            EventBusHelper.post(new LogoutEvent(getView().provideId()));
        }

    }

    @Override
    public void loadUserInfo(String platformNum) {
        // An empty platformNum is ignored; otherwise the mobile and password kept by the last
        // loginByPassword call are sent again with the chosen platform.
        if (TextUtils.isEmpty(platformNum)) {
            return;
        }

        this.platformNum = platformNum;

        loginByPassword(mobile, password, platformNum);
    }

    @Override
    public void saveLoginInfo(LSLoginInfoModel lsLoginInfoModel) {
        StatisticsHelper.onEvent("platformLogin", null);
        // A changed account posts LoginEventType.LOGIN and the same account posts
        // LoginEventType.LOGOUT, keyed by the hash code of the view's context.
        int type = accountChanged ? LoginEventType.LOGIN : LoginEventType.LOGOUT;
        EventBusHelper.post(new LoginEvent(getView().provideContext().hashCode(), type));
        if (!isViewAttached()) {
            return;
        }
        // For example, the same mobile on a screen opened without launch passes false; a new
        // mobile or a launch screen passes true.
        getView().showPlatformsLoading(accountChanged || launched);
    }

    @Override
    public void startLogin() {
        // The mobile saved by storeLoginInfo after the last successful login pre-fills the view;
        // the empty default leaves the view untouched.
        savedMobile = PreferenceUtil.get("user_mobile", "");
        if (!TextUtils.isEmpty(savedMobile)) {
            getView().setUserInfo(savedMobile);
        }
    }

    @Override
    public void onRegisterClick() {
        if (isViewAttached()) {
            getView().hideLoading();
        }

    }

    @Override
    public void login(String username, String password) {
        loginByPassword(username, password, platformNum);
    }

    private void loginByPassword(String username, String password, String platformNum) {
        // The checks run in order (empty mobile, empty password, format), and each shows one
        // message and stops before any request is made.
        if (TextUtils.isEmpty(username)) {
            getView().showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            getView().showMessage("请输入密码");
            return;
        }
        // Exactly 11 digits starting with 1: "13800138000" passes, while "1380013800" (10 digits)
        // and "23800138000" fail.
        if (!username.matches("^[1]\\d{10}$")) {
            getView().showMessage("请输入正确手机号");
            return;
        }

        // A mobile different from the last attempt drops both the local and the stored
        // platformNum, so this request goes out without a platform.
        if (!TextUtils.equals(this.mobile, username)) {
            platformNum = "";
            this.platformNum = "";
        }
        // Kept so that loadUserInfo and showPasswordTip can reuse the credentials without the view
        // passing them again.
        this.mobile = username;
        this.password = password;

        Map<String, String> params = new HashMap<>(2);
        params.put("loginMobile", username);
        // The password goes through PasswordEncoder before the whole map is serialised and
        // encrypted.
        params.put("password", PasswordEncoder.encode(password));
        params.put("loginSourceCode", "app");
        if (!TextUtils.isEmpty(platformNum)) {
            params.put("platformNum", platformNum);
        }

        String json = "";
        try {
            // The parameter map is serialised to JSON, encrypted with this public key, then
            // Base64-encoded with line breaks removed so it is sent as one string.
            PublicKey publicKey = CryptoHelper.loadPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwnkQjzKAy8EaWwtjTyB9P0fmRoil9GM4Ny9aWaAYEs7TnPQCodDjh/ZwQhd8OSYYiKgkh5OZRosvDITcOQVlIfFviyetqBiw7YzZb8UKinKV18MvIeSQ3GpRbDesurNviWJkyCR8+HxzSVWW4u3nmXiy0w5AW3Fgr13woIO4G9QIDAQAB");
            byte[] enBytes = CipherHelper.encrypt(JSON.toJSONString(params).getBytes(), publicKey);
            json = CryptoHelper.encryptBase64(enBytes).replaceAll("\\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }



        // transformResult and handleError come from the base presenter; showLoadingProgress runs
        // on subscription, and only while the view is attached.
        addDisposable(api.postSsoLoginJson(LoginUrls.URL_SSO_LOGIN ,json)
                .compose(transformResult(false))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showLoadingProgress();
                        }
                    }
                })
                .map(new Function<AppBean4SSO<LSLoginInfoModel>, LSLoginInfoModel>() {

                    @Override
                    public LSLoginInfoModel apply(AppBean4SSO<LSLoginInfoModel> appBean4SSOLoginInfo) throws Exception {
                        return appBean4SSOLoginInfo.getData();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LSLoginInfoModel>() {
                    @Override
                    public void accept(LSLoginInfoModel loginInfoModel) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A non-empty SSO user list stops the flow here; the user must pick a
                        // platform, which re-enters through loadUserInfo.
                        if (hasSsoUsers(loginInfoModel)) { // 存在account，跳转平台选择页面
                            getView().hideLoadingProgress();
                            getView().showPlatforms(loginInfoModel.getSsoUserVoList());
                            return;
                        }
                        // Replies without an SSO user list go on to the password check;
                        // fetchPasswordExpireInfo drops a null model.
                        fetchPasswordExpireInfo(loginInfoModel);

                    }
                }, handleError("登录失败")));

    }

    private void storeLoginInfo(String username, LSLoginInfoModel loginModel, BLoginInfo bLoginInfo) {

        PreferenceUtil.put("user_mobile", username);
        loginModel.setMobile(username);

        // Compared with the mobile read in startLogin: logging in as 13800138000 when 13900139000
        // was saved sets true and clears the stored store code.
        accountChanged = !TextUtils.equals(savedMobile, username);
        AppConfigManager.getInstance().setPlatformNum(loginModel.getPlatformNum());
        // cUid comes from the account-info reply, which is an empty BLoginInfo when that reply
        // carried no data.
        loginModel.setcUid(bLoginInfo.getUid());
        if (accountChanged) {
            AppConfigManager.getInstance().clearStoreCode();
        }

        // The model is stored only after mobile, platform and cUid are set; saveLoginInfo then
        // notifies listeners.
        AppConfigManager.getInstance().setLsLoginInfoModel(loginModel);
        saveLoginInfo(loginModel);
    }

    /**
     * True only for a non-null model whose SSO user list is non-null and non-empty.
     */
    private boolean hasSsoUsers(LSLoginInfoModel loginInfoModel) {
        boolean flag = false;
        if (loginInfoModel == null) {
            return flag;
        }

        if (loginInfoModel.getSsoUserVoList() != null && !loginInfoModel.getSsoUserVoList().isEmpty()) {
            flag = true;
        }

        return flag;
    }

    private void fetchPasswordExpireInfo(final LSLoginInfoModel loginModel) {
        if (loginModel == null) {
            return;
        }
        // The fields are serialised to a JSON string and wrapped under "queryCond", so the body is
        // JSON holding a string of JSON; the + "" turns null values into the text "null".
        Map<String, String> params = new HashMap<>(2);
        params.put("userId", loginModel.getUserId() + "");
        params.put("token", loginModel.getToken() + "");
        params.put("platformNum", loginModel.getPlatformNum() + "");
        params.put("loginSourceCode", "app");
        String queryCond = JSON.toJSONString(params);
        JSONObject json = new JSONObject();
        json.put("queryCond", queryCond);

        addDisposable(api.getPasswordExpireInfo(LoginUrls.URL_PASSWORD_EXPIRE, json.toJSONString())
                .compose(transformResult(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<AppBeanContent4BApi<PasswordExpireInfo>, PasswordExpireInfo.Result>() {

                    @Override
                    public PasswordExpireInfo.Result apply(AppBeanContent4BApi<PasswordExpireInfo> passwordExpireInfoAppBeanContent4B) throws Exception {
                        // RxJava 2 signals a null from map as an error, so empty content also ends
                        // in the error consumer below.
                        if (passwordExpireInfoAppBeanContent4B.getContent() == null) {
                            return null;
                        }

                        return passwordExpireInfoAppBeanContent4B.getContent().getResult();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PasswordExpireInfo.Result>() {
                    @Override
                    public void accept(PasswordExpireInfo.Result result) throws Exception {
                        showPasswordTip(result, loginModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed expiry query counts as having no expiry info, so the login
                        // continues with only the simple-password check.
                        showPasswordTip(null, loginModel);
                    }
                }));
    }

    /**
     * 显示密码强度或者过期的提醒
     */
    private void showPasswordTip(PasswordExpireInfo.Result result, final LSLoginInfoModel loginModel) {
        String hint = "";
        boolean cancelable = true;

        if (TextUtils.isEmpty(password)) {
            password = "";
        }
        // A null password has become empty and is simple by length; "abc1234" (7 characters) is
        // simple, and an 8-character password is simple only if
        // RepeatCharValidator.isRepeatedChars returns true.
        boolean isSimplePassword = RepeatCharValidator.isRepeatedChars(password) || password.length() < 8;//判断密码简单

        String configValue = AppConfigManager.getInstance().getSimplePwdSwitch();
        if (isSimplePassword) {//是否合法
            hint = "尊敬的用户，您的账号安全级别过低，请及时修改密码！";
            // The simple-password warning can be dismissed unless the simple-password switch is
            // "true", in any letter case.
            cancelable = !"true".equalsIgnoreCase(configValue);
        }

        boolean isPwdExpire = false;//密码是否过期
        if (result != null && "true".equalsIgnoreCase(result.getExpiredTip())) {
            isPwdExpire = true;
            int days = 0;
            try {
                // A missing or unparsable day count stays 0 and counts as expired. The expiry text
                // replaces the simple-password text: expireDays "5" gives the soon-to-expire hint
                // and keeps cancelable as set above, while "0", "-3" or "abc" gives the expired
                // hint and a dialog that cannot be dismissed.
                days = Integer.parseInt(result.getExpireDays());
            } catch (Exception e) {
                // 解析失败时按已过期处理
            }
            if (days <= 0) {//已经过期了
                cancelable = false;
                hint = "尊敬的用户，您的账号密码已过期，请及时修改密码！";
            } else {
                hint = "尊敬的用户，您的账号密码即将过期，请及时修改密码！";
            }
        }

        // Only when neither check fires does login continue straight away, with no second loading
        // indicator.
        if (!isPwdExpire && (!isSimplePassword)) {//密码合法，直接走登录逻辑
            fetchLoginInfo(mobile, loginModel, false);
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        getView().hideLoadingProgress();
        // Confirm stores a minimal login model holding just userId and platformNum, then shows
        // loading; cancel continues the login like a passed check, but with the loading indicator
        // on.
        ConfirmCallback confirmCallback = new ConfirmCallback() {

            @Override
            public void onConfirm() {
                if (!isViewAttached()) {
                    return;
                }
                LSLoginInfoModel temModel = new LSLoginInfoModel();
                temModel.setUserId(loginModel.getUserId());
                temModel.setPlatformNum(loginModel.getPlatformNum());
                AppConfigManager.getInstance().setLsLoginInfoModel(temModel);
                AppConfigManager.getInstance().setPlatformNum(loginModel.getPlatformNum());
                getView().showLoading();
            }

            @Override
            public void onCancel() {
                fetchLoginInfo(mobile, loginModel, true);
            }
        };

        BaseConfirmDialog.Builder build = new BaseConfirmDialog.Builder().setPositiveText("去修改").setNegativeText("暂不修改").setCancelable(cancelable).setMessage(hint).setCallback(confirmCallback);
        getView().showConfirmDialog(build.build());
    }

    @SuppressLint("CheckResult")
    private void fetchLoginInfo(final String username, final LSLoginInfoModel loginModel, final boolean showLoading) {
        if (loginModel == null) {
            return;
        }

        // Asks for account info on the platform from the SSO reply; the subscription shows the
        // loading indicator only when showLoading is true, which means the dialog was dismissed.
        Observable<BLoginInfo> accountObservable = api.getLoginInfo(LoginUrls.URL_LOGIN_INFO, loginModel.getPlatformNum())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!showLoading) {
                            return;
                        }
                        if (isViewAttached()) {
                            getView().showLoadingProgress();
                        }
                    }
                })
                .map(new Function<AppBean4BApi<BLoginInfo>, BLoginInfo>() {
                    @Override
                    public BLoginInfo apply(AppBean4BApi<BLoginInfo> bLoginInfoAppBean4B) throws Exception {
                        // Throws only when both the code check and the success flag fail; the
                        // KResultException carries errCode and the server message, or the
                        // login-failed text when the message is empty, and reaches handleError.
                        if (!bLoginInfoAppBean4B.isVaildCode() && !bLoginInfoAppBean4B.isSuccessful()) {
                            throw new KResultException(bLoginInfoAppBean4B.errCode, !TextUtils.isEmpty(bLoginInfoAppBean4B.getMessage()) ? bLoginInfoAppBean4B.getMessage() : "登录失败");
                        }

                        // A null data field becomes an empty BLoginInfo, so storeLoginInfo always
                        // gets an object to read the uid from.
                        if (bLoginInfoAppBean4B.getData() == null) {
                            return new BLoginInfo();
                        }

                        return bLoginInfoAppBean4B.getData();
                    }
                });


        addDisposable(accountObservable.subscribe(new Consumer<BLoginInfo>() {
            @Override
            public void accept(BLoginInfo loginInfo) throws Exception {
                if (isViewAttached()) {
                    getView().hideLoadingProgress();
                }
                // Storing runs even after the view has detached; only hiding the progress depends
                // on attachment.
                storeLoginInfo(username, loginModel, loginInfo);
            }
        }, handleError("登录失败")));
    }

}
