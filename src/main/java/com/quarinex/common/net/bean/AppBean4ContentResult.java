/*
 * Response envelope whose payload sits one level down as content.result; login expiry and success
 * are read from the inherited code field, and a separate success flag can also mark success.
 */
package com.quarinex.common.net.bean;

import android.text.TextUtils;

import com.daldenia.component.network.bean.AppGenericBean;

import model.BaseModel;

// AppBeen 带有content层的数据对象的结构
public class AppBean4ContentResult<T> extends AppGenericBean<T> {

    private Content<T> content;

    private boolean success;

    public Content<T> getContent() {
        return content;
    }

    @Override
    public boolean isExpireLogin() {
        return TextUtils.equals("1024", code);
    }

    @Override
    public boolean isSuccessful() {
        // Either test is enough: code "500" with success set to true still counts as successful.
        return TextUtils.equals("0", code) || success;
    }

    public void setContent(Content<T> content) {
        this.content = content;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class Content<T> implements BaseModel {

        private T result;

        public T getResult() {
            return result;
        }

        public void setResult(T result) {
            this.result = result;
        }
    }
}
