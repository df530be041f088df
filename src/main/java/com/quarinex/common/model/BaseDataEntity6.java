package com.quarinex.common.model;

import com.daldenia.component.network.bean.AppGenericBean;

/**
 * Answer envelope {"code", "message", "data", "content"}: some services answer in data, others in content.
 */
public class BaseDataEntity6<T> extends AppGenericBean<T> {

    public T content;

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
