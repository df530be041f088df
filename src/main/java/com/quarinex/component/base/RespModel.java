/*
 * Base response model: success means errno is 0, and reLogin flags an expired login when either
 * code or errno equals 1024.
 */
package com.quarinex.component.base;

import com.quarinex.component.mvp.ResponseStatus;

public class RespModel implements model.BaseModel, ResponseStatus {

    private static final int LOGIN_EXPIRES = 1024;
    private int code;
    /**
     * Starts at -1, so success() is false until errno is set to 0.
     */
    private int errno = -1;
    private String errmsg;
    private String msg;

    @Override
    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    @Override
    public String getMessage() {
        return getMsg();
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public boolean reLogin() {
        // Example: code 0 with errno 1024 gives reLogin true and success false.
        return code == LOGIN_EXPIRES || errno == LOGIN_EXPIRES;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean success() {
        return errno == 0;
    }
}
