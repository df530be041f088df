/*
 * Last step of the poster pipeline in PosterLoadTarget. It puts the saved poster's file path into
 * a WeChat image object and sends it, with the compressed thumbnail, through the channel's message
 * sender.
 */
package com.quarinex.kwmoduleshare.impl;

import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import app.share2.ShareImage;

import io.reactivex.functions.Consumer;

class ImageShareConsumer implements Consumer<ShareImage> {

    private final PosterLoadTarget target;

    public ImageShareConsumer(PosterLoadTarget target) {
        this.target = target;
    }

    @Override
    public void accept(ShareImage shareImage) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = shareImage.getPath();
        WechatShareChannel.sendMediaStatic(target.channel, target.api, target.entity, shareImage.getThumb(), imageObject);
    }
}
