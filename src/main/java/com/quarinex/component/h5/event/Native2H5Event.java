package com.quarinex.component.h5.event;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An event the app sends to the open web pages; each page passes {@link #toJsonString()} to its
 * {@code invokeJsEvent}. A non-empty {@code urlPath} limits the event to pages whose URL contains it.
 */
public class Native2H5Event {

    public String code;
    public Object data;
    public String urlPath;

    public Native2H5Event(String code, Object data) {
        this(code, data, null);
    }

    public Native2H5Event(String code, Object data, String urlPath) {
        this.code = code;
        this.data = data;
        this.urlPath = urlPath;
    }

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getUrlPath() {
        return urlPath;
    }

    /** {@code {"code": ..., "data": ...}}; data given as JSON text is sent as JSON, not as a string. */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code == null ? "" : code);
            Object value = data;
            if (value instanceof String) {
                String text = ((String) value).trim();
                if (text.startsWith("{")) {
                    value = new JSONObject(text);
                } else if (text.startsWith("[")) {
                    value = new JSONArray(text);
                }
            } else if (value != null && !(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                Object wrapped = JSONObject.wrap(value);
                if (wrapped == null) {
                    wrapped = new JSONObject(com.alibaba.fastjson.JSON.toJSONString(value));
                }
                value = wrapped;
            }
            if (value != null) {
                json.put("data", value);
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(String.valueOf(data))) {
                try {
                    json.put("data", String.valueOf(data));
                } catch (Exception ignored) {
                }
            }
        }
        return json.toString();
    }
}
