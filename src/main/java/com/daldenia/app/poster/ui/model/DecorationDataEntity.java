/*
 * Wraps a server response carrying a payload of any type T, together with a string status code, a
 * message, a site id and a page id. The success and expired-login checks compare the code with
 * fixed strings through TextUtils.equals, which tolerates null, so a missing code counts as
 * neither.
 */
package com.daldenia.app.poster.ui.model;

import android.text.TextUtils;

import com.quarinex.basic.network.bean.ExBaseEntity;

public class DecorationDataEntity<T> implements ExBaseEntity {

    public String code;
    public String message;
    public String siteId;
    public String pageId;
    public T data;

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

    public String getPageId() {
        return pageId;
    }

    public String getSiteId() {
        return siteId;
    }

    @Override
    public boolean isExpireLogin() {
        if (TextUtils.equals("1024", code)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSuccessful() {
        // Two codes count as success, "0" and "1001"; "1024" is not one of them, so a response
        // reported as an expired login is never also reported as successful.
        if (TextUtils.equals("0", code) || TextUtils.equals("1001", code)) {
            return true;
        }
        return false;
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

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
