/*
 * Encodes the share link as a QR-code bitmap when the entity has no page and scene for a
 * server-made code. It is used through Observable.defer, so the encoding runs on the thread that
 * subscribes.
 */
package com.quarinex.kwmoduleshare.impl;

import android.graphics.Bitmap;

import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.ShareUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;

class LinkQrCodeSource implements Callable<ObservableSource<? extends Bitmap>> {

    private final PosterLoadTarget target;

    public LinkQrCodeSource(PosterLoadTarget target) {
        this.target = target;
    }

    @Override
    public ObservableSource<? extends Bitmap> call() throws Exception {
        String link = target.entity.getLink();
        // Width and height both come from the same 80dp dimension, so the QR bitmap is square.
        return Observable.just(ShareUtils.createQrCode(link, target.fragment.getResources().getDimensionPixelOffset(R.dimen.share_80dp), target.fragment.getResources().getDimensionPixelOffset(R.dimen.share_80dp)));
    }
}
