package com.quarinex.component.util;

/** An image handed to the app's QrImageSaver; the same data as {@link ImageWithBarBean}. */
public class QrImageInfo extends ImageWithBarBean {

    public QrImageInfo() {
    }

    public QrImageInfo(String imageurl) {
        super(imageurl);
    }
}
