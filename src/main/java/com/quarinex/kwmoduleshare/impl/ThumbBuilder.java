/*
 * Turns rendered poster bytes into a ShareImage for ImageShareConsumer. The ShareImage holds a
 * thumbnail from ShareUtils.compressImage with 64 * 1024 as the size argument, the original bytes,
 * and the path of a temp file written from them.
 */
package com.quarinex.kwmoduleshare.impl;

import app.share2.ShareImage;

import com.quarinex.kwmoduleshare.ShareUtils;

import io.reactivex.functions.Function;

class ThumbBuilder implements Function<byte[], ShareImage> {
    private final PosterLoadTarget target;

    public ThumbBuilder(PosterLoadTarget target) {
        this.target = target;
    }

    @Override
    public ShareImage apply(byte[] bytes) throws Exception {
        ShareImage shareImage = new ShareImage();
        shareImage.setThumb(ShareUtils.compressImage(bytes, 64 * 1024));
        shareImage.setSource(bytes);
        shareImage.setPath(ShareUtils.saveTempImage(target.fragment.getContext(), bytes));
        return shareImage;
    }
}
