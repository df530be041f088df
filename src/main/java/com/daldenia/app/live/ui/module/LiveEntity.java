/*
 * Generic response envelope holding a String code, a message and a payload of type T. isSuccessful
 * is true only for code "1001" and isExpireLogin only for "1005"; TextUtils.equals returns false
 * for a null code against these constants, so a missing code counts as neither.
 */
package com.daldenia.app.live.ui.module;

import android.text.TextUtils;

import com.quarinex.basic.network.bean.ExBaseEntity;

public class LiveEntity<T> implements ExBaseEntity {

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
        return TextUtils.equals(code, "1001");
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
