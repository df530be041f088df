package com.quarinex.component.internal;

import com.quarinex.component.util.QrImageInfo;

import java.util.List;

/**
 *
 * 和kidh5对接扫码
 */
public interface QrImageSaver {

    void saveImagesWithQr(List<QrImageInfo> mList);

    boolean enableLongLisenter();//是否可显示二维码功能

    /**
     * Lets callers check a URL before offering QR handling for it.
     */
    boolean isSupportedUrl(String url);

    /**
     * Whether an H5 page may go on loading url despite an SSL certificate error. By default it may
     * not: the load is cancelled.
     */
    default boolean allowSslError(String url) {
        return false;
    }
}
