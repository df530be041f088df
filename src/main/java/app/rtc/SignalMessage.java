/*
 * Carries one signalling message: a type string, an optional JSON payload and the peer id, with
 * string constants for the type and code values it uses.
 */
package app.rtc;

import com.alibaba.fastjson.JSONObject;

public class SignalMessage {
    public static final String APPLY = "apply";
    public static final String CANCEL = "cancel";

    public static final String AGREE = "agree";
    public static final String DISAGREE = "disagree";

    public static final String CLOSE = "close";

    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";

    public static final String RESULT_0 = "0";
    public static final String RESULT_1 = "1";

    /**
     * Public and separate from the payload, so it can be set without touching the JSON value.
     */
    public String peerId;

    private String msgType;
    private JSONObject value;

    /**
     * Returns null both when there is no payload and when fastjson cannot convert the entry to
     * clazz; the exception is printed, not thrown.
     */
    public <T> T getValueAs(String key, Class<T> clazz) {
        if (value == null) {
            return null;
        }
        try {
            return value.getObject(key, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * fastjson takes property names from accessor names, so this pair binds to msg_type, not
     * msgType.
     */
    public String getMsg_type() {
        return msgType;
    }

    public JSONObject getValue() {
        return value;
    }

    public void setMsg_type(String msgType) {
        this.msgType = msgType;
    }

    public void setValue(JSONObject value) {
        this.value = value;
    }

    public SignalMessage() {
    }

    public SignalMessage(String msgType) {
        this.msgType = msgType;
    }

}
