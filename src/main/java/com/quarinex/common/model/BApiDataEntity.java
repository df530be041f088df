package com.quarinex.common.model;

import android.text.TextUtils;

import com.quarinex.basic.network.bean.ExBaseEntity;

/**
 * Answer envelope {"errno", "errmsg", "data"} of the bapi host. errno "0" is success, "1024" an
 * expired login.
 */
public class BApiDataEntity<T> implements ExBaseEntity {

    public String errno;
    public String errmsg;
    public T data;

    @Override
    public String getCode() {
        return errno;
    }

    public T getData() {
        return data;
    }

    public String getErrCode() {
        return errno;
    }

    public String getErrMsg() {
        return errmsg;
    }

    @Override
    public String getMessage() {
        return errmsg;
    }

    @Override
    public boolean isExpireLogin() {
        // This is an exact string match, so a null errno is neither expired nor successful.
        return TextUtils.equals("1024", errno);
    }

    @Override
    public boolean isSuccessful() {
        return TextUtils.equals("0", errno);
    }

    @Override
    public void setCode(String code) {
        this.errno = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrCode(String errno) {
        this.errno = errno;
    }

    public void setErrMsg(String errmsg) {
        this.errmsg = errmsg;
    }

    @Override
    public void setMessage(String message) {
        this.errmsg = message;
    }
}
