/*
 * Serializable skin option for sharing. It holds a title, image and thumbnail strings and a
 * colors_type key, plus two int fields for a local image and thumbnail. The three-argument
 * constructor fills only colors_type and the two ints, leaving the strings null.
 */
package com.quarinex.kwmoduleshare.model;

import java.io.Serializable;

public class CZJShareSkinBean implements Serializable {

    public String title;
    public String img;
    public String thumb;
    public String colors_type;
    /**
     * Both int fields stay 0 when the no-argument constructor is used and no setter is called.
     */
    public int localImg;
    public int localThumb;

    /**
     * title, img and thumb stay null until their setters are called.
     */
    public CZJShareSkinBean(String colors_type, int localImg, int localThumb) {
        this.colors_type = colors_type;
        this.localImg = localImg;
        this.localThumb = localThumb;
    }

    public CZJShareSkinBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getColors_type() {
        return colors_type;
    }

    public void setColors_type(String colors_type) {
        this.colors_type = colors_type;
    }

    public int getLocalImg() {
        return localImg;
    }

    public void setLocalImg(int localImg) {
        this.localImg = localImg;
    }

    public int getLocalThumb() {
        return localThumb;
    }

    public void setLocalThumb(int localThumb) {
        this.localThumb = localThumb;
    }
}
