/*
 * Decodes incoming custom messages, carried either as SDK custom-element bytes or as a socket
 * message string, from JSON into mType, channel, message, an optional LiveEventMessage and the
 * sender's LiveUserInfo. Notice types keep only the raw value, while event and forward types also
 * fill the sender info.
 */
package com.daldenia.app.live.im.message;

import android.text.TextUtils;

import com.quarinex.kidgroupchat.external.GoSocketMessage;
import com.daldenia.app.live.im.model.LiveUserInfo;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveCustomMessage extends LiveMessage implements BaseModel {

    public String mType = "unknown";
    public LiveEventMessage mEventMessage;

    @Override
    public V2TIMMessage generateMessage() {
        return null;
    }

    @Override
    public void parseMessage(V2TIMMessage timMessage, GoSocketMessage socketMessage) {
        // An SDK message takes precedence, and socketMessage is read only when timMessage is null.
        byte[] data = null;
        if (timMessage != null) {
            V2TIMCustomElem customElem = timMessage.getCustomElem();
            if (customElem != null) {
                data = customElem.getData();
            }

            // A missing or empty custom element leaves every field at its default, with mType
            // staying "unknown".
            if (data == null || data.length == 0) {
                return;
            }

            // Bytes are decoded with the platform default charset.
            String dataStr = new String(data);
            parseMessage(dataStr);
        } else if (socketMessage != null) {
            if (TextUtils.isEmpty(socketMessage.msg)) {
                return;
            }
            parseMessage(socketMessage.msg);
        }

    }

    private void parseMessage(String value) {
        JSONObject jsonObject;
        try {
            // Invalid JSON returns before mType is assigned, so it stays "unknown".
            jsonObject = new JSONObject(value);
        } catch (JSONException e) {
            return;
        }
        // A missing msg_type yields an empty string, which falls to default. A missing channel
        // yields 0.
        mType = jsonObject.optString("msg_type");
        channel = jsonObject.optInt("channel");
        switch (mType) {
            // All notice types fall through to here, store the value field as text in message and
            // return without building sender info.
            case "notice_goods_update":
                //直播商品更新
            case "notice_goods_active_update":
                //直播中新增商品
            case "notice_follower":
                //新增粉丝
            case "notice_like":
                //点赞
            case "notice_online_user":
                //新增在线用户（视频流用户）
            case "notice_online_user_uv":
                //新增在线用户（视频流uv）
            case "notice_online_user_real":
                //真实在线人数
            case "notice_stream_start":
                //直播开始（正式开始）
            case "notice_stream_end":
                //直播结束
                message = jsonObject.optString("value");
                return;
            case "event_enter":
                //进入直播间
            case "event_share":
                //直播间分享
            case "event_follow":
                //关注
            case "event_buy":
                //点击购买
            case "event_like"://点赞
                // The event object is created before the value check, so a missing value leaves an
                // empty LiveEventMessage and no sender info.
                mEventMessage = new LiveEventMessage();
                JSONObject jsonObjectValue = jsonObject.optJSONObject("value");
                if (jsonObjectValue == null) {
                    return;
                }
                mEventMessage.setUid(jsonObjectValue.optString("uid"));
                mEventMessage.setNick_name(jsonObjectValue.optString("nick_name"));
                mEventMessage.setAvatar(jsonObjectValue.optString("avatar"));
                mEventMessage.setContent(jsonObjectValue.optString("content"));
                break;
            // forward_msg skips the event object but still fills message and sender info below.
            case "forward_msg":
                //落地页分享
                break;
            // Unrecognised types leave message and mMessageUserInfo untouched.
            default:
                return;
        }

        // For {"msg_type":"event_like","channel":2,"value":{"uid":"u1","content":"hi"}}, channel
        // becomes 2, message becomes "hi", and both the event and the user info get uid u1.
        mMessageUserInfo = new LiveUserInfo();
        JSONObject jsonObjectValue1 = jsonObject.optJSONObject("value");
        if (jsonObjectValue1 != null) {
            message = jsonObjectValue1.optString("content");
            mMessageUserInfo.setUserId(jsonObjectValue1.optString("uid"));
            mMessageUserInfo.setUserName(jsonObjectValue1.optString("nick_name"));
            mMessageUserInfo.setUserAvatar(jsonObjectValue1.optString("avatar"));
        }
    }


}
