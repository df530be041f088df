/*
 * Provides a process-wide singleton for app configuration and login state, backed by `SpUtil`
 * key-value storage. Launch and setting configs are stored as raw JSON strings and parsed with
 * fastjson on every read. Login info is also held in memory, loaded lazily from "user_info" by
 * `getLsLoginInfoModel`. `isLogin` and `getPlatformNum` read only the in-memory copy, so their
 * results depend on whether that load or a setter has already run.
 */
package com.quarinex.common.function;

import android.text.TextUtils;

import app.util.SpUtil;

import config.AppConfig;

import com.alibaba.fastjson.JSON;
import com.quarinex.common.function.model.AppLaunchConfig;
import com.quarinex.common.function.model.AppSettingConfig;
import com.quarinex.common.function.model.LSLoginInfoModel;

import java.util.List;

public class AppConfigManager {

    /**
     * In-memory login cache. It is null until loaded or set, and `clearLoginInfo` resets it to
     * null.
     */
    private LSLoginInfoModel loginInfo;

    public static class TypeConstants{
        public static final String TYPE_ONE="1";
        public static final String TYPE_TWO="2";

    }

    public static class SingletonHolder {
        /**
         * Created when the holder class is first initialised, which happens through `getInstance`.
         */
        public static AppConfigManager INSTANCE = new AppConfigManager();

        private SingletonHolder() {
        }
    }

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void clearStoreCode() {
        SpUtil.remove("storeCode");
    }

    public boolean hasLaunchConfig() {
        return SpUtil.contains("ls_launch_config");
    }

    public void setLaunchConfig(String result) {
        SpUtil.put("ls_launch_config", result);
    }

    public void setAppSettingConfig(String result) {
        SpUtil.put("ls_appsetting_config", result);
    }

    public AppLaunchConfig getAppLaunchConfig() {
        // Parses the stored string on each call. A parse exception yields a fresh default object,
        // but any other parse result is returned as is, so callers such as `isEnableMerchantEntry`
        // still null-check it.
        try {
            return JSON.parseObject(SpUtil.getString("ls_launch_config", ""), AppLaunchConfig.class);
        } catch (Exception e) {
            return new AppLaunchConfig();
        }
    }

    public AppSettingConfig getAppSettingConfig() {
        try {
            return JSON.parseObject(SpUtil.getString("ls_appsetting_config", ""), AppSettingConfig.class);
        } catch (Exception e) {
            return new AppSettingConfig();
        }
    }

    /**
     *  商家业务类型，未设置时返回 "2"
     */
    public String getBusinessType(){
        LSLoginInfoModel loginInfo = getLsLoginInfoModel();
        if(loginInfo == null || TextUtils.isEmpty(loginInfo.getBusinessType())){
            return AppConfigManager.TypeConstants.TYPE_TWO;
        }
        return loginInfo.getBusinessType();
    }

    public List<String> getCookieDomainList() {
        try {
            // The catch also covers a null config from parsing, in which case this returns null
            // instead of throwing.
            return getAppSettingConfig().getCookie_domain();
        } catch (Exception e) {
            return null;
        }
    }


    public LSLoginInfoModel getLsLoginInfoModel() {

        // Loads only on the first call, or after the cache is cleared. An empty stored string
        // gives a default model rather than null.
        if (loginInfo == null) {
            try {
                String user_info = SpUtil.getString("user_info", "");
                if (!TextUtils.isEmpty(user_info)) {
                    loginInfo = JSON.parseObject(user_info, LSLoginInfoModel.class);
                }
                if (loginInfo == null) {
                    loginInfo = new LSLoginInfoModel();
                }
            } catch (Exception e) {
                // Deletes the unparseable stored value, so later loads fall back to a default
                // model instead of failing again.
                SpUtil.remove("user_info");
                loginInfo = new LSLoginInfoModel();
            }
        }
        return loginInfo;
    }


    public String getPlatformNum() {

        // Prefers the cached login info's value and otherwise falls back to the "lsplatformnum"
        // key. It does not trigger the lazy load.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getPlatformNum())) {
            return loginInfo.getPlatformNum();
        }
        return SpUtil.getString("lsplatformnum");
    }


    public String getSimplePwdSwitch(){
        // Stored as a string, with "false" returned when the key is absent.
        return SpUtil.getString("login_pwd_switch", "false");
    }

    /**
     * 是否启用商家入口功能
     */
    public boolean isEnableMerchantEntry(){
        AppLaunchConfig config = getAppLaunchConfig();
        if (config != null && config.getEntryInfo() != null){
            return config.getEntryInfo().isStatus();
        }

        return false;
    }

    public boolean isLogin() {
        // Checks only the cache. Both the user id and the token must be non-empty for this to
        // return true.
        if (loginInfo == null) {
            return false;
        }
        return !TextUtils.isEmpty(loginInfo.getUserId()) && !TextUtils.isEmpty(loginInfo.getToken());
    }


    public boolean isLsgcApp() {
        // Compares the build-time application id against a fixed id. Any other or missing value
        // gives false.
        String value = AppConfig.getString("BASE_APPLICATIONID");
        return "com.quarinex.lsgc".equals(value);
    }

    public boolean isTHBApp() {
        String value = AppConfig.getString("BASE_APPLICATIONID");
        return "com.daldenia.thb".equals(value);
    }

    public void setCacheLoginInfo(LSLoginInfoModel loginInfo) {
        // Updates memory only. Unlike `setLsLoginInfoModel`, nothing is persisted, so the value is
        // lost when the process ends.
        this.loginInfo = loginInfo;
    }

    public void setLsLoginInfoModel(LSLoginInfoModel loginInfo) {
        try {
            // Persists first. If serialisation throws, the error is printed and the in-memory
            // cache is still updated.
            SpUtil.put("user_info", JSON.toJSONString(loginInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.loginInfo = loginInfo;
    }

    public void setPlatformNum(String platformNum) {
        SpUtil.put("lsplatformnum", platformNum);
    }


    public void setSimplePwdSwitch(String simplePwdSwitch){
        SpUtil.put("login_pwd_switch", simplePwdSwitch);
    }

    public void clearLoginInfo() {
        loginInfo = null;
        // Writes empty strings rather than removing the keys, so the next `getLsLoginInfoModel`
        // sees "" and builds a default model.
        SpUtil.put("user_info", "");
        SpUtil.put("userInfo", "");
    }
}
