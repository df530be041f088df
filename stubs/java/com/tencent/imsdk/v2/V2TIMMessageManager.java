/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the served SDK runs on a native core built for Android
 * devices only and talks to the vendor's cloud, neither of which a test run has. Only the members the live chat calls;
 * the work is done by the in-process IM service stubs.im.ImService. */
package com.tencent.imsdk.v2;

import java.util.List;

import stubs.im.ImService;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        ImService.get().addListener(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        ImService.get().removeListener(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text));
    }

    /** Sends to the group (receiver, priority, online-only and push info are not used by a group stand-in). */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return ImService.get().send(message, groupID, callback);
    }

    /** Up to count messages of the group older than lastMsg (the newest when null), newest first. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        ImService.get().history(groupID, count, lastMsg, callback);
    }
}
