/*
 * Response envelope identical to LiveEntity except that success is code "1": a response with
 * "1001" succeeds under LiveEntity but not here, while "1005" marks an expired login in both and a
 * null code is neither. Pick the class whose success code matches the response being read.
 */
package com.daldenia.app.live.ui.module;

import android.text.TextUtils;

import com.quarinex.basic.network.bean.ExBaseEntity;

public class LiveEntityCodeOne<T> implements ExBaseEntity {

    /**
     * code : 0
     * data : {}
     * message :
     */

    private String code;
    private T data;
    private String message;

    @Override
    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean isExpireLogin() {
        return TextUtils.equals(code, "1005");
    }

    @Override
    public boolean isSuccessful() {
        return TextUtils.equals(code, "1");
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }
}
