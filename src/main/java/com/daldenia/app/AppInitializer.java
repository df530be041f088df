/*
 * Wires up the app's modules at startup through one process-wide instance. setApplication stores
 * the application first, and init then runs each module setup in turn. Most of the work is in
 * initComponents. It builds an anonymous ComponentHost whose getters produce the shared pieces:
 * CCS config, HTTP client, URL converter, share builder, toast, webview and account data, all fed
 * from AppConfig, AppConfigManager and CookieManager. That host is registered with InternalManager
 * together with a router and a statistics client. Login and platform values are read from
 * AppConfigManager each time a getter runs, not captured at startup.
 */
package com.daldenia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

import auth.RouterAuthInterceptor;

import app.bridge.ComponentHost;
import app.bridge.DataProvider;
import app.bridge.UserInfo;

import ccs.CcsParamProvider;

import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.ccs.CcsConfig;
import com.quarinex.cms.config.CmsConfig;
import com.quarinex.common.cookie.CookieManager;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.AppSettingConfig;
import com.quarinex.common.net.host.HostUrls;
import com.quarinex.component.function.ai.AiModule;
import com.quarinex.component.function.dialog.Dialoger;
import com.quarinex.component.function.kibana.Kibanaer;
import com.quarinex.component.function.kwim.KWIMProxy;
import com.quarinex.component.function.net.HttpClient;
import com.quarinex.component.function.statistic.IKWTrackClient;
import com.quarinex.component.function.toast.ToastHandler;
import com.quarinex.component.function.toast.ToastHandlerFactory;
import com.quarinex.component.h5.H5Webview;
import com.quarinex.component.interceptor.DelegatingUrlConverter;
import com.quarinex.component.interceptor.InterceptorChain;
import com.quarinex.component.interceptor.InterceptorManager;
import com.quarinex.component.interceptor.UrlConverter;
import com.quarinex.component.internal.AppProxy;
import com.quarinex.component.internal.AuthAccountWrapper;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.internal.QrImageSaver;
import com.quarinex.component.internal.ThirdAccount;
import com.quarinex.common.utils.KeyboardUtils2;
import com.quarinex.component.util.PackageUtils;
import com.quarinex.component.util.QrImageInfo;
import com.quarinex.framework.net.NetworkClient;
import com.quarinex.kibana.KibanaReporter;
import com.quarinex.kwmoduleshare.ShareBuilder;
import com.quarinex.linkedme.LinkedMEManager;
import com.quarinex.monitor.KWMonitorConfig;
import com.quarinex.monitor.statistics.core.DefaultAopMonitor;
import com.quarinex.router.KWRouter;
import com.quarinex.statistics.client.StatisticsClient;
import com.quarinex.template.KWTemplate;
import com.daldenia.app.home.ui.activity.MainActivity;
import com.daldenia.app.poster.ui.utils.ClickTrackUtils;
import com.daldenia.app.splash.activity.SplashActivity;

import config.AppConfig;

import czj.CzjModule;

import easyar.EasyArModule;

import fragment.FragmentProvider;

import interceptor.ReplaceInterceptor;
import interceptor.ShopInterceptor;

import io.reactivex.Observable;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ccs.CcsManager;

import moduleshare.ShareModule;

import app.router2.RouterOpener;

import cashier.CashierModule;

import org.json.JSONException;
import org.json.JSONObject;

import app.platform.PlatformInfo;

import app.router.CmdPathReplaceService;
import app.router.H5DegradeService;


import tracker.TrackModule2;

import app.update.api.UpdateService;

import util.ConfigUtils;
import toast.ToastUtils;

import webview.WebviewConfig;
import webview.WebviewProvider;

/**
 * 初台化工具类，请注意，所有的初始化必须写到{@code init()}方法内
 */
public class AppInitializer {

    /**
     * Created eagerly when the class loads. The constructor is private, so getInstance is the only
     * way to reach this object.
     */
    private static AppInitializer instance = new AppInitializer();
    /**
     * Stays null until setApplication runs. Every setup step and every anonymous getter below
     * reads this field at call time, so a later setApplication call changes what they return.
     */
    public UVBaseApplication application;

    private AppInitializer() {

    }

    /**
     * Returns the same object on every call. No lazy creation or locking is needed because the
     * field is set when the class loads.
     */
    public static AppInitializer getInstance() {
        return instance;
    }

    /**
     * Order matters. HostUrls is touched first because initCms reads
     * HostUrls.ServerHostUrls.cmsHostUrl. initComponents registers the router with
     * InternalManager, and the LinkedME callback set up last looks that router up. setApplication
     * must be called before this, since every step reads the application field.
     */
    public void init() {
        // The Loader object is not kept; only the act of constructing it matters here.
        new HostUrls.Loader();
        // Receives the application as a parameter, while the other steps read the field directly;
        // both are the same object.
        initCms(application);
        initTemplate();
        initComponents();
        initMonitor();
        initLinkedME();
    }

    public void setApplication(@NonNull UVBaseApplication application) {
        this.application = application;
    }

    /**
     * imp: 初始化无痕埋点模块
     */
    private void initMonitor() {
        // The built config is not stored. Debug mode and logging both follow
        // UVBaseApplication.Companion.isDebug(), dynamic monitoring is switched off, and the
        // version code is read from the installed package.
        new KWMonitorConfig.Builder()
                .setApplication(application)
                .debugMode(UVBaseApplication.Companion.isDebug())
                .enableLog(UVBaseApplication.Companion.isDebug())
                .enableDynamicsMonitor(false)
                .setVersionCode(PackageUtils.getCurrentVersionCode(application))
                .setAopMonitor(new DefaultAopMonitor())
                .build();
    }

    /**
     * imp: 初始化cms模块
     */
    private void initCms(Application application) {
        CmsConfig.getInstance()
                .setContext(application)
                .setRegistryUrl(HostUrls.ServerHostUrls.cmsHostUrl + "publish/api-hash/app-launch-tlr.json")
                .newRequestBuilder()
                .build();
    }


    /**
     * imp: 初始化模板电商模块
     */
    private void initTemplate() {
        KWTemplate.init(application);
    }

    /**
     * imp: 组件化
     */
    private void initComponents() {
        // Each getter on this host that returns a value builds a fresh object on every call, and
        // the remaining getters return null. Nothing is cached, so two calls never share an
        // instance.
        ComponentHost host = new ComponentHost() {

            @Override
            public CcsManager getCcsManager() {
                // A new CcsManager is built on every call. The cookie domain gets a leading dot,
                // so a BASE_BASEHOST of "example.com" becomes ".example.com" and the cookie also
                // covers subdomains. Debug is fixed to false.
                CcsManager ccsManager = new CcsConfig.Builder(application)
                        .setAppCode(AppConfig.getAppCode())
                        .setDebug(false)
                        .setDefaultJson(AppConfig.getCCSDefaultJson())
                        .setCookieDomain("." + ConfigUtils.getConfig("BASE_BASEHOST"))
                        .setConfigUrl(AppConfig.getCCSConfigUrl())
                        .setDeviceId(KeyboardUtils2.getDeviceId(application))
                        .setReportDecorator(new KibanaReporter.Decorator() {
                            @Override
                            public void decorate(JSONObject param) {
                                // A null report payload is left untouched instead of throwing.
                                if (param == null) {
                                    return;
                                }
                                // A null or empty platform number from AppConfigManager is
                                // replaced by "000000", the same fallback the param provider below
                                // uses.
                                String platformNum = TextUtils.isEmpty(AppConfigManager.getInstance().getPlatformNum())
                                        ? "000000" : AppConfigManager.getInstance().getPlatformNum();
                                // JSONObject.put declares a checked JSONException. It is only
                                // printed here, so on failure the report goes out without the
                                // field.
                                try {
                                    param.put("platformnum", platformNum);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setParamProvider(new CcsParamProvider() {
                            @NotNull
                            @Override
                            public String getPlatformNum() {
                                // Applies the same null-or-empty fallback as the report decorator,
                                // so reports and request parameters carry the same platform
                                // number.
                                return !TextUtils.isEmpty(AppConfigManager.getInstance().getPlatformNum())
                                        ? AppConfigManager.getInstance().getPlatformNum() : "000000";
                            }

                            @NotNull
                            @Override
                            public String getMobile() {
                                // Returns an empty string when no login info is stored; otherwise
                                // it returns the stored mobile number.
                                return AppConfigManager.getInstance().getLsLoginInfoModel() == null ? "" : AppConfigManager.getInstance().getLsLoginInfoModel().getMobile();
                            }

                            @NotNull
                            @Override
                            public String getUserPlatformNum() {
                                // The user and default platform numbers both delegate to
                                // getPlatformNum, so all three return the same value with the same
                                // "000000" fallback.
                                return getPlatformNum();
                            }

                            @NotNull
                            @Override
                            public String getDefaultPlatformNum() {
                                return getPlatformNum();
                            }
                        })
                        .setVersionCode(PackageUtils.getCurrentVersionCode(application))
                        .build();
                return ccsManager;
            }

            @Override
            public AppProxy getAppProxy() {

                // A new proxy is built on each call. The members that read live state are the
                // context and application accessors, the device id, the platform number, logout,
                // buildProxyBody, getThirdAccount and getKidH5Ability; the rest return fixed
                // values or do nothing.
                return new AppProxy() {

                    @Override
                    public void initialize() {

                    }

                    @Override
                    public Context getContext() {
                        // Returns the application field as it is at call time, which is null if
                        // setApplication has not run.
                        return application;
                    }

                    @Override
                    public Application getApplication() {
                        return application;
                    }

                    @Override
                    public String getDeviceId() {
                        // Looks the device id up on every call; no copy is kept here.
                        return KeyboardUtils2.getDeviceId(application);
                    }

                    @Override
                    public boolean isAppOnBackground() {
                        // This flag and the four share flags below return false constants, so
                        // callers never see the app as in background or any of those share
                        // features as on.
                        return false;
                    }

                    @Override
                    public boolean isExposureEnable() {
                        return false;
                    }

                    @Override
                    public boolean isShareServerOpen() {
                        return false;
                    }

                    @Override
                    public boolean isMiniWechatShareOpen() {
                        return false;
                    }

                    @Override
                    public boolean isMiniCodeShareOpen() {
                        return false;
                    }

                    @Override
                    public String getDefaultShareIcon() {
                        return "";
                    }

                    @Override
                    public int getShareDrawable() {
                        // The launcher icon resource doubles as the share drawable.
                        return R.mipmap.ic_launcher;
                    }

                    @Override
                    public String buildUrl(int key, Map<String, String> params) {
                        // Returns null for every key and parameter set, so callers that build URLs
                        // through the proxy must handle null.
                        return null;
                    }

                    @Override
                    public void putString(int key, String value) {

                    }

                    @Override
                    public boolean isLoggedIn() {
                        // Returns false whatever AppConfigManager holds. The login state given to
                        // LinkedME is read separately from AppConfigManager.
                        return false;
                    }

                    @Override
                    public String getVisitkey() {
                        return "";
                    }

                    @Override
                    public String getLoginVideoUri() {
                        return null;
                    }

                    @Override
                    public void setLoginVideoUri(String loginVideoUri) {
                    }

                    @Override
                    public String getLoginVideoUrl() {
                        return null;
                    }

                    @Override
                    public String getLoginVideoImageUrl() {
                        return null;
                    }

                    @Override
                    public String getLoginVideoImageUri() {
                        return null;
                    }

                    @Override
                    public void setLoginVideoImageUri(String loginVideoImageUri) {

                    }

                    @Override
                    public String getShareKey() {
                        return null;
                    }

                    @Override
                    public String getShareEarn() {
                        return null;
                    }

                    @Override
                    public String getPlatformNum() {
                        // Unlike the CCS and statistics providers, this applies no "000000"
                        // fallback, so it can return null or empty as stored.
                        return AppConfigManager.getInstance().getPlatformNum();
                    }

                    @Override
                    public String getSplashActivityName() {
                        return null;
                    }

                    @Override
                    public Observable<String> getRegionId() {
                        // Returns a null Observable, not an empty one, so subscribing without a
                        // null check would throw.
                        return null;
                    }

                    @Override
                    public String getCityCode() {
                        return "";
                    }

                    @Override
                    public String getCityName() {
                        return "";
                    }

                    @Override
                    public String getLocation() {
                        return "";
                    }

                    @Override
                    public HashMap<String, String> getLocationRightNow() {
                        // Returns null rather than an empty map.
                        return null;
                    }

                    @Override
                    public void logout() {
                        // Ending the session drops the stored login.
                        AppConfigManager.getInstance().clearLoginInfo();
                    }

                    @Override
                    public String buildProxyBody(String proxyPath, Map<String, String> params) {
                        // The gateway gets the target path and the request parameters in one JSON
                        // object.
                        JSONObject body = new JSONObject();
                        try {
                            // With org.json, putting a null value removes the key, so a null
                            // proxyPath leaves "path" out. A null params map becomes an empty
                            // object, so "params" is always present. For example, "/a" with {k=v}
                            // gives {"path":"/a","params":{"k":"v"}}.
                            body.put("path", proxyPath);
                            body.put("params", new JSONObject(params == null ? new HashMap<String, String>() : params));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Returns whatever was added even if a put failed, so the caller may get a
                        // body missing a key.
                        return body.toString();
                    }

                    @Override
                    public void startService(Context context) {

                    }

                    @Override
                    public void stopService(Context context) {

                    }

                    @Override
                    public void openPage(Context context, String url, String title, boolean onlydownloaded) {

                    }

                    @Override
                    public String getLastStore() {
                        return null;
                    }

                    @Override
                    public boolean getCartFlag() {
                        return false;
                    }

                    @Override
                    public void setCartFlag(boolean cartFlag) {

                    }

                    @Override
                    public String getCashierConfig() {
                        return "";
                    }

                    @Override
                    public ThirdAccount getThirdAccount() {

                        // Each setter returns the ThirdAccount itself, which lets the three app
                        // ids from AppConfig.ThirdPartyKeys be chained onto one new object per
                        // call.
                        return new ThirdAccount().setWxAppid(AppConfig.ThirdPartyKeys.getWxAppId())
                                .setQqAppid(AppConfig.ThirdPartyKeys.getQqAppId())
                                .setSinaAppid(AppConfig.ThirdPartyKeys.getSinaAppId());
                    }

                    @Override
                    public void shareContent(Activity activity, String url, String title, String imageurl) {

                    }

                    @Override
                    public void showDialogFragment(FragmentManager fragmentManager, String fragmentName) {

                    }

                    @Override
                    public void showFragmentTab(String fragmentName, int position, FragmentManager fragmentManager) {
                    }

                    @Override
                    public QrImageSaver getKidH5Ability() {
                        // Long-press is reported as enabled, while saving images does nothing with
                        // the list it receives.
                        return new QrImageSaver() {

                            @Override
                            public boolean enableLongLisenter() {
                                return true;
                            }

                            @Override
                            public void saveImagesWithQr(List<QrImageInfo> images) {
                            }

                            @Override
                            public boolean isSupportedUrl(String url) {
                                boolean supported = false;
                                try {
                                    String host = new URL(url).getHost();
                                    for (String domain : AppConfig.getDomains()) {
                                        if (host.endsWith(domain)) {
                                            supported = true;
                                            break;
                                        }
                                    }
                                } catch (Throwable e) {
                                }
                                return supported;
                            }

                        };
                    }
                };
            }

            @Override
            public DataProvider getDataProvider() {
                // A new provider is built on each call. The context and upgrade URL come from live
                // state, and both city getters return null.
                return new DataProvider() {
                    /**
                     * 获取当前应用上下文 Context
                     * @return Context
                     */
                    @Override
                    public Context getContext() {
                        return application;
                    }

                    /**
                     * 获取当前APP版本更新的链接
                     * @return url
                     */
                    @Override
                    public String getUpgradeUrl() {
                        // Reads the upgrade URL from AppConfig on every call instead of storing
                        // it.
                        return AppConfig.getUpgradeUrl();
                    }

                    /**
                     * 获取当前城市
                     * @return 当前城市,如北京市
                     */
                    @Override
                    public String getCurrentCity() {
                        return null;
                    }

                    /**
                     * 获取当前城市编码
                     */
                    @Override
                    public String getCurrentCityCode() {
                        return null;
                    }


                };
            }

            @Override
            public UserInfo getAuthAccount() {
                // The account is wrapped through AuthAccountWrapper's builder. Uid, skey and phone
                // are read from the stored login info on each call, and each falls back to "" when
                // none is stored.
                return new AuthAccountWrapper.Builder().setAccount(new UserInfo() {
                    @Override
                    public boolean isLoggedIn() {
                        // Returns a false constant, independent of whether login info exists.
                        return false;
                    }

                    @Override
                    public String getUid() {
                        return AppConfigManager.getInstance().getLsLoginInfoModel() == null ? "" : AppConfigManager.getInstance().getLsLoginInfoModel().getMUid();
                    }

                    @Override
                    public String getSkey() {
                        // The skey handed to components is the stored login token.
                        return AppConfigManager.getInstance().getLsLoginInfoModel() == null ? "" : AppConfigManager.getInstance().getLsLoginInfoModel().getToken();
                    }

                    @Override
                    public String getEmpId() {
                        return null;
                    }

                    @Override
                    public String getPhone() {
                        return AppConfigManager.getInstance().getLsLoginInfoModel() == null ? "" : AppConfigManager.getInstance().getLsLoginInfoModel().getMobile();
                    }

                    @Override
                    public String getName() {
                        return null;
                    }

                    @Override
                    public String getAvatar() {
                        return null;
                    }

                    @Override
                    public boolean isBlackGoldVip() {
                        return false;
                    }

                    @Override
                    public boolean isPregnant() {
                        return false;
                    }

                    @Override
                    public String getCity() {
                        return null;
                    }

                    @Override
                    public String getProvince() {
                        return null;
                    }

                    @Override
                    public String getLocation() {
                        return null;
                    }
                }).build();
            }

            @Override
            public HttpClient getClient() {
                // A new network client is built on every call, with retries set to 0, debug off,
                // the app code as the app name and the installed version name.
                return new NetworkClient.Builder(application)
                        .setCookies(new HttpClient.CookieProvider() {
                            @Override
                            public Map<String, String> addCookies(Map<String, String> cookies) {
                                // The merged map replaces the incoming one. Adding
                                // "loginSourceCode" afterwards overwrites any value merged in
                                // under that key.
                                cookies = CookieManager.getInstance().mergeCookies(cookies);
                                cookies.put("loginSourceCode", "app");
                                return cookies;
                            }
                        })
                        .setHeaders(new HttpClient.HeaderProvider() {
                            @Override
                            public Map<String, String> getHeaders(Map<String, String> Headers) {
                                // The incoming headers are ignored and a new empty map is returned
                                // each time, so this provider adds no headers.
                                return new HashMap<>();
                            }
                        })
                        .setAppName(AppConfig.getAppCode())
                        .setDebug(false)
                        .setRetryTime(0)
                        .setAppVersion(PackageUtils.getCurrentVersionName(application))
                        .build();
            }

            @Override
            public UrlConverter getConverter() {
                return new DelegatingUrlConverter.DelegatingUrlConverterBuilder()
                        .setConverter(new UrlConverter() {
                            @Override
                            public String convertScheme(String url) {
                                return URLUtil.isHttpUrl(url) ? url.replaceFirst("http", "https") : url;
                            }

                            @Override
                            public String convertDomain(String url) {
                                AppSettingConfig appSettingConfig = AppConfigManager.getInstance().getAppSettingConfig();
                                // the host is switched unless the setting explicitly says "false"
                                return appSettingConfig != null && !TextUtils.equals("false", appSettingConfig.getSwitchHost())
                                        ? url.replaceAll("legacy-host\\.example", "current-host.example") : url;
                            }
                        })
                        .build();
            }

            @Override
            public InterceptorChain getInterceptor() {
                // Builds a new chain holding a single ShopInterceptor on each call.
                return new InterceptorManager.Builder()
                        .addInterceptor(new ShopInterceptor())
                        .build();
            }

            @Override
            public app.share3.ShareBuilder getShare() {
                // Default title and content come from string resources and the launcher icon is
                // the source type. setTitle2, setMiniPath and setSourceId receive the values of
                // getWxAppId, getQqAppId and getSinaAppId.
                return new ShareBuilder.Builder()
                        .setContext(application)
                        .setAppCode2(AppConfig.getAppCode())
                        .setDefaultTitle(application.getResources().getString(R.string.app_name))
                        .setSourceType(R.mipmap.ic_launcher)
                        .setDefaultContent(application.getResources().getString(R.string.share_default_content))

                        .setTitle2(AppConfig.ThirdPartyKeys.getWxAppId())
                        .setMiniPath(AppConfig.ThirdPartyKeys.getQqAppId())
                        .setSourceId(AppConfig.ThirdPartyKeys.getSinaAppId())
                        .setTrackEvent(new app.share3.ShareBuilder.ShareResultListener() {
                            @Override
                            public void onShareResult(String targetName, String extInfo, boolean success) {
                                // Passes each share result, with its target, extra info and
                                // success flag, to ClickTrackUtils.trackClickFromJson.
                                ClickTrackUtils.trackClickFromJson(targetName, extInfo, success);
                            }
                        })
                        .setImageSource(new app.share3.ShareBuilder.LinkTypeResolver() {

                            @Override
                            public int getChannelCode(String channel) {
                                // Maps channel strings "9", "5" and "6" to icon resources. Any
                                // other channel, including null (TextUtils.equals handles null),
                                // gets 0, which is never a valid Android resource id.
                                if (TextUtils.equals(channel, "9")) {
                                    return R.mipmap.ic_share_save;
                                }
                                if (TextUtils.equals(channel, "5")) {
                                    return R.mipmap.ic_share_wx;
                                }
                                if (TextUtils.equals(channel, "6")) {
                                    return R.mipmap.ic_share_wxc;
                                }
                                return 0;
                            }

                            @Override
                            public int getChannelIndex(String channel) {
                                // Uses the same three channel strings as getChannelCode but
                                // returns title strings. A channel added to one method needs the
                                // other too, or it gets an icon without a title or the reverse.
                                if (TextUtils.equals(channel, "9")) {
                                    return R.string.share_title_save_pic;
                                }
                                if (TextUtils.equals(channel, "5")) {
                                    return R.string.share_title_wechat;
                                }
                                if (TextUtils.equals(channel, "6")) {
                                    return R.string.share_title_wechat_circle;
                                }
                                return 0;
                            }
                        })
                        .build();
            }

            @Override
            public com.quarinex.component.function.toast.ToastProvider getToast() {
                // Forwards text and resource toasts to ToastUtils, which does the showing.
                return new ToastHandlerFactory.Builder()
                        .setHandler(new com.quarinex.component.function.toast.ToastHandler() {
                            @Override
                            public void showText(Context context, String text) {
                                ToastUtils.showToast(context, text);
                            }

                            @Override
                            public void showTextRes(Context context, int res) {
                                ToastUtils.showToastRes(context, res);
                            }
                        })
                        .build();
            }

            @Override
            public KWIMProxy getKwIm() {
                // This and the module getters below that return null leave those modules without
                // an implementation, so callers must check for null.
                return null;
            }

            @Override
            public RouterOpener getRouter() {
                // Returns null on the host. The router built in initComponents is registered on
                // InternalManager through setRouter, and the LinkedME callback reads it from
                // there.
                return null;
            }

            @Override
            public IKWTrackClient getTrackClient() {
                // The StatisticsClient built in initComponents is set on InternalManager directly,
                // not returned here.
                return null;
            }

            @Override
            public UpdateService getModuleUpdater() {
                return null;
            }

            @Override
            public CzjModule getModuleCzj() {
                return null;
            }

            @Override
            public TrackModule2 getModuleTracker() {
                return null;
            }

            @Override
            public Dialoger getDialoger() {
                return null;
            }

            @Override
            public Kibanaer getKibanaer() {
                return null;
            }

            @Override
            public ShareModule getModuleShare() {
                return null;
            }

            @Override
            public CashierModule getNotifier() {
                return null;
            }

            @Override
            public WebviewProvider getWebviewProvider() {
                // The webview config is read lazily. User agent, domains, cookies and cookie
                // domains are fetched from AppConfig and CookieManager each time the webview asks
                // for them.
                return new H5Webview.Builder()
                        .setContext(application)
                        .setConfig(new WebviewConfig() {
                            @Override
                            public String getUserAgent() {
                                return AppConfig.getWebViewUserAgent();
                            }

                            @Override
                            public List<String> getDefaultDomains() {
                                return AppConfig.getDomains();
                            }

                            @Override
                            public Map<String, String> getCookies() {
                                // Hands over the cookies CookieManager holds at the moment of the
                                // call.
                                return CookieManager.getInstance().getCookies();
                            }

                            @Override
                            public List<String> getCookieDomains() {
                                return AppConfig.getCookieDomains();
                            }

                            @Override
                            public List<String> getDisableRefreshDomains() {
                                // Returns null rather than an empty list for the domains whose
                                // refresh is disabled.
                                return null;
                            }
                        })
                        .build();
            }

            @Override
            public AiModule getAiService() {
                return null;
            }

            @Override
            public EasyArModule getEasyAr() {
                return null;
            }

            @Override
            public FragmentProvider getFragmentProvider() {
                return null;
            }

            @Override
            public com.quarinex.component.riskcontrol.RiskControl getRiskControl() {
                return null;
            }


        };

        // The router gets H5 degrade and command path replace services. Interceptors are added in
        // this order: RouterAuthInterceptor, then ReplaceInterceptor.
        KWRouter router = new KWRouter.Builder()
                .setApplication(application)
                .setDegradeService(new H5DegradeService())
                .setPathReplaceService(new CmdPathReplaceService())
                .kwAddInterceptor(new RouterAuthInterceptor())
                .kwAddInterceptor(new ReplaceInterceptor())
                .build();

        // newFlowUrl and exposeUrl are static HostUrls values read at this moment, which is why
        // HostUrls is touched first in init. The system and source codes are fixed strings passed
        // as they are.
        StatisticsClient trackClient = new StatisticsClient.Builder(application)
                .setAppId(ConfigUtils.getConfig("BASE_APPID"))
                .setDeviceId(KeyboardUtils2.getDeviceId(application))
                .setNewFlowUrl(HostUrls.newFlowUrl)
                .setExposeUrl(HostUrls.exposeUrl)
                .setDebug(false)
                .setSystemCode("80000")
                .setSourceCode("10001")
                .setEnabled(true)
                .setPlatformInfo(new PlatformInfo() {
                    @Override
                    public String getPlatformNum() {
                        // Uses the same "000000" fallback for a null or empty platform number as
                        // the CCS providers.
                        return TextUtils.isEmpty(AppConfigManager.getInstance().getPlatformNum()) ? "000000" : AppConfigManager.getInstance().getPlatformNum();
                    }

                    @Override
                    public String getPlatformName() {
                        // Returns the stored login user id as the platform name, or "" when no
                        // login info exists.
                        return AppConfigManager.getInstance().getLsLoginInfoModel() == null ? "" : AppConfigManager.getInstance().getLsLoginInfoModel().getUserId();
                    }

                })
                .build();

        // This registers the host, router and track client that the rest of the app reads back
        // from InternalManager. The LinkedME callback in initLinkedME calls getRouter() on it, so
        // this must run before any deep link is opened.
        InternalManager.getInstance()
                .setInternal(host)
                .setRouter(router)
                .setTrackClient(trackClient);
    }

    /**
     * imp: 初始化linkedMe模块
     */
    private void initLinkedME() {
        // The splash and main activities are passed by simple class name, so LinkedMEManager can
        // only match them by that name. initialize runs last, after the callback is set.
        LinkedMEManager
                .getInstance()
                .setApplication(application)
                .setDebugEnabled(false)
                .setSkipActivityName(SplashActivity.class.getSimpleName())
                .setMainActivityName(MainActivity.class.getSimpleName())
                .setCallback(new LinkedMEManager.LinkedMECallback() {
                    @Override
                    public void onUrlOpened(Activity activity, String url) {
                        // Hands the activity and the opened URL as they are to kwOpenRouter on the
                        // router that initComponents registered.
                        InternalManager.getInstance().getRouter().kwOpenRouter(activity, url);
                    }

                    @Override
                    public boolean isLogin() {
                        // The login state reported to LinkedME comes from AppConfigManager.
                        return AppConfigManager.getInstance().isLogin();
                    }
                }).initialize();
    }
}
