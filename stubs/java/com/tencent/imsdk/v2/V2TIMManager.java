/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the served SDK runs on a native core built for Android
 * devices only and talks to the vendor's cloud, neither of which a test run has. Only the members the live chat calls;
 * the work is done by the in-process IM service stubs.im.ImService. */
package com.tencent.imsdk.v2;

import android.content.Context;

import stubs.im.ImService;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /** False without a context; otherwise the SDK listener is told of the connection. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (context == null) {
            return false;
        }
        ImService.get().init(sdkAppID, listener);
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        ImService.get().login(userID, userSig, callback);
    }

    public void logout(V2TIMCallback callback) {
        ImService.get().logout(callback);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        ImService.get().setSelfInfo(info, callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        ImService.get().joinGroup(groupID, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        ImService.get().quitGroup(groupID, callback);
    }
}
