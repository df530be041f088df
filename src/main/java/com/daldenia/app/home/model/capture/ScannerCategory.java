/*
 * Holds a scan-category record as eleven string fields, each with a plain getter and setter and no
 * validation. One helper, parseCallbackKey, turns the '#'-joined callbackKey into an array when a
 * caller needs the separate keys.
 */
package com.daldenia.app.home.model.capture;

import android.text.TextUtils;

import model.BaseModel;

/**
 * @类描述: 扫码分类
 */
public class ScannerCategory implements BaseModel {

    private String callback;
    /**
     * Kept in its '#'-joined form; parseCallbackKey splits it on each call and never writes back
     * to this field.
     */
    private String callbackKey;
    private String code;
    private String errorKey;
    private String key;
    private String link;
    private String method;
    private String name;
    private String request;
    private String tips;
    private String type;

    public String getCallback() {
        return callback;
    }

    public String getCallbackKey() {
        return callbackKey;
    }

    public String getCode() {
        return code;
    }

    public String getErrorKey() {
        return errorKey;
    }

    public String getKey() {
        return key;
    }

    public String getLink() {
        return link;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public String getRequest() {
        return request;
    }

    public String getTips() {
        return tips;
    }

    public String getType() {
        return type;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCallbackKey(String callbackKey) {
        this.callbackKey = callbackKey;
    }

    /**
     * Returns null rather than an empty array when callbackKey is null or empty, so callers must
     * null-check. Otherwise String.split drops trailing empty pieces: "a#b" and "a#b#" both give
     * [a, b], while "#a" gives ["", a].
     */
    public String[] parseCallbackKey() {
        String[] callbackKeys = null;
        if (!TextUtils.isEmpty(callbackKey)) {
            callbackKeys = callbackKey.split("#");
        }
        return callbackKeys;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorKey(String errorKey) {
        this.errorKey = errorKey;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(String type) {
        this.type = type;
    }
}
