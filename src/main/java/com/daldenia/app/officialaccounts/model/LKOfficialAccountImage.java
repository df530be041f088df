/*
 * A serializable bean for one image url; when built empty, url stays null until setUrl is called.
 */
package com.daldenia.app.officialaccounts.model;

import java.io.Serializable;

/**
 * 公众号主页封面图片（url）。
 */
public class LKOfficialAccountImage implements Serializable {
    private String url;

    public LKOfficialAccountImage() {
    }

    public LKOfficialAccountImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
