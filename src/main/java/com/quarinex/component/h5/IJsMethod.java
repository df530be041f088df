/*
 * Lists what an H5 page can ask of the app, and as the "self" target of HZWJsHandler it also
 * limits which methods a script may reach. HZWJsHandler finds a method here by its name and the
 * exact parameter types spelled by methodArgsTypes, so each method's parameter list decides the
 * letters a script must send.
 */
package com.quarinex.component.h5;

import android.content.Context;
import android.os.Bundle;

/**
 * What an H5 page may ask of the app. The plain methods are called from the page through
 * LocalJavaScriptInterface (window.localjs); the (currentInstance, bundle) / (context, bundle) ones
 * are called by name through HZWJsHandler, with the page's parameters in the bundle.
 */
public interface IJsMethod {

    void invokeMethod(String script);

    void getgps();

    String getKwGps();

    /**
     * Reached by a script with methodArgsTypes "t,b": the page object comes first, then a bundle
     * holding the script's parm entries by parmKey. The String returned is what handleJs returns.
     */
    String getItem(Object currentInstance, Bundle bundle);

    void setItem(Object currentInstance, Bundle bundle);

    void gotoAppSet();

    void goBack();

    void goBackDefault();

    void kwLogout(Object currentInstance);

    void initiateRefresh(Object currentInstance, Bundle bundle);

    void openKnowledgeBox(Object currentInstance, Bundle bundle);

    void kwControlLeftButton(Object currentInstance, Bundle bundle);

    void openMiniProgramWithUserName(Object currentInstance, Bundle bundle);

    void controlRightAction(Object currentInstance, Bundle bundle);

    void controlFunction(Object currentInstance, Bundle bundle);

    void controlCopyText(Object currentInstance, Bundle bundle);

    void hideNavigationBar(Object currentInstance, Bundle bundle);

    void setChannelConfig(Object currentInstance, Bundle bundle);

    void closeSelf(Object currentInstance);

    void clearActivityID(Object currentInstance, Bundle bundle);

    void saveHistoryPoolID(Object currentInstance, Bundle bundle);

    void kwOpenAr(Object currentInstance, Bundle bundle);

    void openWeiXin(Object currentInstance, Bundle bundle);

    void kwCallPhone(Object currentInstance, Bundle bundle);

    void openInterrupter(Object currentInstance, Bundle bundle);

    /**
     * Matched by "c,b", where HZWJsHandler passes the activity, not the page object, as the
     * context.
     */
    void openRouter(Context context, Bundle bundle);

    void invokeNativeEvent(Context context, Bundle bundle);

    void kwInsertTrackRecord(Context context, Bundle bundle);

    void kwDownloadPic(Context context, Bundle bundle);

    void controlCalendar(Context context, Bundle bundle);

    void selectStore(Object currentInstance, Bundle bundle);

    void kwRefreshStoreCookie(Object currentInstance, Bundle bundle);

    /**
     * A script with no methodArgsTypes finds a no-argument method such as this one.
     */
    void disableRefresh();

    /**
     * Letter "s" fills a parameter from the parm entry at the same place: methodArgsTypes "s" with
     * parm [{"parmKey":"content","parmValue":"abc"}] calls copyText("abc").
     */
    void copyText(String content);

    void enableScroll(int status);

    void enableRefresh();

    void scanCartNumChanged(int count);

    void loadAgain();

    String fetchIMGroupMemberInfo(String groupId);

    void kwLocalNotification(Object o, Bundle bundle);

    void kwSaveImageWithBase64(Object o, Bundle bundle);

    void saveImageWithBase64(String base64Image);

    void kwWebViewScreenshot(Object o);

    String getActivityID(Object currentInstance, Bundle bundle);

    String getBabyInfo(Object currentInstance, Bundle bundle);

    String getPhoneNavibarHeight(Object currentInstance, Bundle bundle);

    String getPhoneNotchHeight(Object currentInstance, Bundle bundle);

    String getPushStatus();

    String kwDiskConfigLocal();

    void kwDiskConfigRemote(String appConfig);

    String invokeKnowledgeLibrary(Object currentInstance, Bundle bundle);

    boolean getKwDanMuStatus();

    void setTitleConfig(String titleConfig);

    String getscribekillArrayStr(String time);

    void subscribekill(String time, String skuid, String name);

    void unsubscribekill(String time, String skuid, String name);

    /**
     * The two overloads are told apart by their exact types: "t" calls this one, "t,b" calls the
     * next.
     */
    void invokeAppShare(Object currentInstance);

    void invokeAppShare(Object currentInstance, Bundle bundle);

    void postRealNameInfoUpdate(Object currentInstance);

    void sendMessage(String jsonInfo);
}
