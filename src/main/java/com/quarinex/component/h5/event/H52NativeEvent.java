package com.quarinex.component.h5.event;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * An event a web page sends to the app, as the page's JSON text:
 * {@code {"code": "...", "data": {...}, "global": true}}. A global event is echoed back to every open
 * page as a {@link Native2H5Event}; the others are handled natively.
 */
public class H52NativeEvent {

    private final String params;
    private JSONObject json;

    public H52NativeEvent(String params) {
        this.params = params;
    }

    public String getParams() {
        return params;
    }

    private JSONObject json() {
        if (json == null) {
            try {
                json = TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params);
            } catch (Exception e) {
                json = new JSONObject();
            }
        }
        return json;
    }

    public String parseCode() {
        return json().optString("code", "");
    }

    /** The event's data: a JSONObject or JSONArray, a plain value, or null when there is none. */
    public Object parseData() {
        Object data = json().opt("data");
        return data == JSONObject.NULL ? null : data;
    }

    public boolean isGlobalEvent() {
        return json().optBoolean("global", false);
    }

    public boolean isCodeRight(String code) {
        return !TextUtils.isEmpty(code) && TextUtils.equals(code, parseCode());
    }
}
