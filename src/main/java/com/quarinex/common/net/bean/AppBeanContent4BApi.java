package com.quarinex.common.net.bean;

import android.text.TextUtils;

import com.quarinex.basic.network.bean.ExBaseEntity;

/**
 * Answer envelope {"errCode", "errMsg", "success", "content"} of the B-side services: the payload
 * is in content (which holds a result).
 */
public class AppBeanContent4BApi<T> implements ExBaseEntity {

    public String errCode;
    public String errMsg;
    public boolean success;
    public T content;

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    @Override
    public String getCode() {
        return errCode;
    }

    @Override
    public void setCode(String code) {
        this.errCode = code;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    @Override
    public String getMessage() {
        return errMsg;
    }

    @Override
    public void setMessage(String message) {
        this.errMsg = message;
    }

    /**
     * The code itself says success ("0").
     */
    public boolean isVaildCode() {
        return TextUtils.equals("0", errCode);
    }

    /**
     * Either signal is enough: code "0" or a true success flag.
     */
    @Override
    public boolean isSuccessful() {
        return isVaildCode() || success;
    }

    @Override
    public boolean isExpireLogin() {
        return TextUtils.equals("1024", errCode);
    }
}
