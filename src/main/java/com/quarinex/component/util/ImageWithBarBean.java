package com.quarinex.component.util;

import java.io.Serializable;

/** An image a web page asks the app to save (optionally with a QR bar added): its address. */
public class ImageWithBarBean implements Serializable {

    private String imageurl;

    public ImageWithBarBean() {
    }

    public ImageWithBarBean(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
