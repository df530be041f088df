package com.daldenia.app.pick.model;

import java.io.Serializable;

/**
 * A retail receiver typed by the user (零售商); the text itself is the search key, wave type 2.
 */
public class PdaPickAcceptorRetail implements PickAcceptor, Serializable {
    private final String content;

    public PdaPickAcceptorRetail(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getSearchKey() {
        return content;
    }

    @Override
    public int getAcceptorType() {
        return 2;
    }
}
