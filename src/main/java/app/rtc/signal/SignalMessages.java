/*
 * Builds the JSON strings sent as signalling messages. Each one carries msg_type from a
 * SignalMessage constant. Apply, close and disagree messages also carry a nested value object with
 * one-letter keys.
 */
package app.rtc.signal;

import app.rtc.SignalMessage;

import com.alibaba.fastjson.JSONObject;

import com.quarinex.common.function.AppConfigManager;

public class SignalMessages {

    public static String agreeMessage() {
        JSONObject result = new JSONObject();
        result.put("msg_type", SignalMessage.AGREE);
        return result.toJSONString();
    }

    public static String applyMessage() {
        JSONObject result = new JSONObject();
        result.put("msg_type", SignalMessage.APPLY);
        JSONObject value = new JSONObject();
        // Reads the picture URL into "a" and the name into "n" from the login info held by the
        // AppConfigManager singleton, so that info must be loaded before an apply message is
        // built.
        value.put("a", AppConfigManager.getInstance().getLsLoginInfoModel().getPicUrl());
        value.put("n", AppConfigManager.getInstance().getLsLoginInfoModel().getName());
        result.put("value", value);
        return result.toJSONString();
    }

    public static String cancelMessage() {
        JSONObject result = new JSONObject();
        result.put("msg_type", SignalMessage.CANCEL);
        return result.toJSONString();
    }

    /**
     * Close and disagree messages have the same shape, differing only in msg_type, with the
     * caller's text under value.c.
     */
    public static String closeMessage(String content) {
        JSONObject result = new JSONObject();
        result.put("msg_type", SignalMessage.CLOSE);
        JSONObject value = new JSONObject();
        value.put("c", content);
        result.put("value", value);
        return result.toJSONString();
    }

    public static String disagreeMessage(String content) {
        JSONObject result = new JSONObject();
        result.put("msg_type", SignalMessage.DISAGREE);
        JSONObject value = new JSONObject();
        value.put("c", content);
        result.put("value", value);
        return result.toJSONString();
    }

}
