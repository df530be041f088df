/*
 * Enumerates four topic kinds, each carrying a fixed int code from 1 to 4, read through getType.
 */
package com.daldenia.app.officialaccounts.model;

/**
 * 文章类型
 */
public enum TopicType {
    VIDEO(1),
    ARTICLE(2),
    NEW_GOODS(3),
    IMAGES_TEXT(4);

    private int type;

    private TopicType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
