/*
 * Adapts renderPoster to a flatMap step. Each QR-code bitmap from the pipeline is combined with
 * the icon bitmap captured at construction into poster bytes, through the channel's static bridge.
 */
package com.quarinex.kwmoduleshare.impl;

import android.graphics.Bitmap;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class PosterRenderFunction implements Function<Bitmap, ObservableSource<byte[]>> {

    private final PosterLoadTarget target;
    private final Bitmap base;

    public PosterRenderFunction(PosterLoadTarget target, Bitmap base) {
        this.target = target;
        this.base = base;
    }

    @Override
    public ObservableSource<byte[]> apply(Bitmap bitmap) {
        return WechatShareChannel.renderPosterStatic(target.channel, target.fragment, base, bitmap, target.entity);
    }
}
