/*
 * Plain bean of two long dimensions and a String url, each settable on its own with no checks;
 * both dimensions read 0 until set.
 */
package com.quarinex.decoration.marketing.model;

import model.BaseModel;

public class CoverImgBean implements BaseModel {
    /**
     * 封面图的宽高和地址
     */
    private long height;
    private long width;
    private String url;

    public long getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public long getWidth() {
        return width;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(long width) {
        this.width = width;
    }
}
