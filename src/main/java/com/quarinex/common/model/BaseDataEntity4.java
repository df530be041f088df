package com.quarinex.common.model;

import com.daldenia.component.network.bean.AppGenericBean;

/**
 * Answer envelope {"code", "message", "content"}: the payload is in content (which usually holds a result).
 */
public class BaseDataEntity4<T> extends AppGenericBean<T> {

    public T content;

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
