package com.quarinex.common.model;

import com.daldenia.component.network.bean.AppGenericBean;

/**
 * Answer envelope {"code", "message", "content"} of the app host: the payload is in content.
 */
public class BaseAppEntity<T> extends AppGenericBean<T> {

    public T content;

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
