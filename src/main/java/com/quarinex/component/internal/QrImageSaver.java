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
}
