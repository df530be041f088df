/*
 * Declares what components need from the host app, reached through one object: session and device
 * details, location and city, share and login-video settings, navigation, dialogs, fragments,
 * services and URL building. InternalManager holds the instance. It is either set directly or
 * fetched from ComponentHost on first use, so components can reach host features without depending
 * on the host's classes.
 */
package com.quarinex.component.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public interface AppProxy {

    void initialize();


    /**
     * Delivered as an RxJava Observable, so the value arrives when a caller subscribes rather than
     * being returned at once.
     */
    Observable<String> getRegionId();

    void startService(Context context);

    void stopService(Context context);

    void showDialogFragment(FragmentManager fm, String url);

    void showFragmentTab(String fragment, int index, FragmentManager fm);

    void openPage(Context context, String url, String title, boolean isFromPushMsg);

    void shareContent(Activity activity, String json, String mobile, String Url);

    boolean isAppOnBackground();

    String buildUrl(int scheme, Map<String, String> params);

    String getLocation();

    /**
     * Read here and written through setCartFlag. The interface holds no state itself, so where the
     * flag is kept depends on the implementation.
     */
    boolean getCartFlag();

    void setCartFlag(boolean flag);

    boolean isLoggedIn();

    String getDeviceId();

    String getVisitkey();

    String getPlatformNum();

    Context getContext();

    Application getApplication();

    boolean isShareServerOpen();

    String getDefaultShareIcon();

    int getShareDrawable();

    String getShareKey();

    String getShareEarn();

    boolean isExposureEnable();

    String getLoginVideoImageUrl();

    String getLoginVideoImageUri();

    /**
     * Paired with getLoginVideoImageUri, as setLoginVideoUri is paired with getLoginVideoUri; the
     * two URL getters have no setter here.
     */
    void setLoginVideoImageUri(String videoImageUri);

    String getLoginVideoUrl();

    String getLoginVideoUri();

    void setLoginVideoUri(String videoUri);

    String getCityCode();

    String getCityName();

    String getSplashActivityName();

    String getLastStore();

    boolean isMiniCodeShareOpen();

    boolean isMiniWechatShareOpen();

    ThirdAccount getThirdAccount();

    QrImageSaver getKidH5Ability();

    String getCashierConfig();

    void putString(int cashierConfig, String search);

    /**
     * Returns a HashMap of strings, unlike getLocation, which returns a single String.
     */
    HashMap<String,String> getLocationRightNow();

    /**
     * Ends the user's session in the host (called when components clear the session).
     */
    void logout();

    /**
     * The JSON body of a request sent through the proxy gateway for the given proxy path.
     */
    String buildProxyBody(String proxyPath, Map<String, String> params);
}
