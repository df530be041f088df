/*
 * Holds the server's answer envelope and tells success and expired login apart from the code
 * string alone.
 */
package com.daldenia.component.network.bean;

import android.text.TextUtils;

import com.quarinex.basic.network.bean.ExBaseEntity;

/**
 * Answer envelope {"code", "message", "data"}. Code "0" is success, "1024" an expired login;
 * a null code is neither.
 */
public class AppGenericBean<T> implements ExBaseEntity {

    public String code;
    public String message;
    public T data;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public boolean isSuccessful() {
        // TextUtils.equals returns false for a null code, so a null code is neither success nor
        // expired login.
        return TextUtils.equals("0", code);
    }

    @Override
    public boolean isExpireLogin() {
        return TextUtils.equals("1024", code);
    }
}
