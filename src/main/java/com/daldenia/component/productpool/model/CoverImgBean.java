/*
 * Serializable data holder for an image: a url plus a width and height stored as long. Both sizes
 * read as 0 until set, so a zero size can't be told apart from an unset one.
 */
package com.daldenia.component.productpool.model;

import model.BaseModel;

import java.io.Serializable;

public class CoverImgBean implements Serializable, BaseModel{
    private long height;
    private String url;
    private long width;

    public long getHeight() {
        return height;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getWidth() {
        return width;
    }

    public void setWidth(long width) {
        this.width = width;
    }
}
