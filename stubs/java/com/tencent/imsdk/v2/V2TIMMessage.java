/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the served SDK runs on a native core built for Android
 * devices only and talks to the vendor's cloud, neither of which a test run has. Only the members the live chat calls;
 * the work is done by the in-process IM service stubs.im.ImService. */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private String msgID;
    private String sender;
    private String nickName;
    private String faceUrl;
    private String groupID;
    private long timestamp;

    public V2TIMMessage(V2TIMTextElem textElem) {
        this(V2TIM_ELEM_TYPE_TEXT, textElem, null);
    }

    public V2TIMMessage(V2TIMCustomElem customElem) {
        this(V2TIM_ELEM_TYPE_CUSTOM, null, customElem);
    }

    private V2TIMMessage(int elemType, V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.elemType = elemType;
        this.textElem = textElem;
        this.customElem = customElem;
    }

    /** Set by the IM service when it takes the message into a group: id, sender with profile, group, time (s). */
    public void stamp(String msgID, String sender, String nickName, String faceUrl, String groupID, long timestamp) {
        this.msgID = msgID;
        this.sender = sender;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.groupID = groupID;
        this.timestamp = timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch, as the service stamped it. */
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender + ", groupID=" + groupID + ", elemType=" + elemType
                + (textElem != null ? ", text=" + textElem.getText() : "") + "}";
    }
}
