package com.quarinex.component.h5;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quarinex.component.util.ImageWithBarBean;

import java.util.List;

/**
 * What an H5 page (KidH5Fragment) asks of its host: web view events, title bar and navigation
 * control, and the data its JS bridge hands out. Every method has the answer the page would use
 * without a host, so a host overrides only what it handles.
 */
public interface WebViewListener {

    // ----- web view events -----

    default void onPageStarted(WebView webView, String url) {
    }

    default void onPageFinished(WebView webView, String url) {
    }

    /**
     * True when the host handled the URL itself.
     */
    default boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    /**
     * True when the host loaded the URL itself.
     */
    default boolean loadUrl(WebView view, String url) {
        return false;
    }

    default void onReceivedTitle(WebView view, String title) {
    }

    default void onLoadComplete(WebView view) {
    }

    default void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
    }

    default boolean onJsPrompt(WebView webView, String message, JsPromptResult result) {
        return false;
    }

    default void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    }

    default boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                      WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    default void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    }

    default void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    default void onHideCustomView() {
    }

    /**
     * True makes the page drop its back history after each navigation.
     */
    default boolean cleanWebViewHistory() {
        return false;
    }

    /**
     * True keeps the page from running web view calls of the JS bridge.
     */
    default boolean blockInvokeWebviewMethod() {
        return false;
    }

    default boolean ignoreHttps() {
        return false;
    }

    /**
     * Pull-to-refresh is on unless the URL says refresh=no.
     */
    default boolean enableRefresh(String url) {
        return !TextUtils.isEmpty(url) && !url.contains("refresh=no");
    }

    default boolean enableLongLisenter() {
        return false;
    }

    default void onFragmentCreated() {
    }

    default void onMessageReceived(String msg) {
    }

    // ----- title bar and navigation -----

    default boolean enableShareModify(String url, boolean enable) {
        return false;
    }

    default void enableShare(String url, boolean enable) {
    }

    default String getShareTitle(String url) {
        return null;
    }

    default void setTitleConfig(String titleConfig) {
    }

    default void hideNavigationBar(String param) {
    }

    default void controlLeftAction(Bundle params) {
    }

    default void controlRightAction(Bundle params) {
    }

    default int getTitleBarHeight() {
        return 0;
    }

    default void initiateRefresh(String url) {
    }

    // ----- JS bridge data and actions -----

    default void copyText(String text, String copySucMsg, String copyFailMsg) {
    }

    default String getKwGps() {
        return "";
    }

    default void getgps() {
    }

    default boolean getKwDanMuStatus() {
        return false;
    }

    default String getscribekillArrayStr(String scribeId) {
        return null;
    }

    default void subscribekill(String skuId, String startDate, String endDate) {
    }

    default void unsubscribekill(String order, String skuId, String status) {
    }

    default void chooseCity(String cityName, String cityCode) {
    }

    default void openMiniProgramWithUserName(Bundle params) {
    }

    default void openWeiXin(String wxAppId) {
    }

    default String getActivityID() {
        return "";
    }

    default void saveHistoryPoolID(boolean open, String activityId) {
    }

    default void clearActivityID(String activityId) {
    }

    default int getCheckInState() {
        return 0;
    }

    default void setCheckInState(int state) {
    }

    default String getBabyInfo() {
        return "";
    }

    default String fetchIMGroupMemberInfo(String groupCode) {
        return null;
    }

    default void openKnowledgeBox() {
    }

    default String invokeKnowledgeLibrary(String link) {
        return "false";
    }

    default void saveImagesWithQr(List<ImageWithBarBean> images) {
    }

    default void saveImageWithBase64(String base64Image) {
    }

    default String kwDiskConfigLocal() {
        return null;
    }

    default void kwDiskConfigRemote(String config) {
    }

    default void kwOpenAr(Object uiManagerModule, Bundle bundle) {
    }

    default void kwSelectStore(String storeCode, String eventName) {
    }

    default void kwSetKeyAndValue(String key, String value) {
    }

    default String kwQueryValueByKey(String key) {
        return null;
    }
}
