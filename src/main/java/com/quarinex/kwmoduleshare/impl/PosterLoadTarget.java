/*
 * Glide target that receives the share icon and then drives poster sharing. Once the icon bitmap
 * arrives, it gets a QR-code bitmap, renders icon and code into a poster, compresses and saves the
 * poster, and sends it as an image. The helper classes in this package each hold this target and
 * read its public fields to reach the channel, fragment, entity and API. Any failure, whether in
 * the icon load or in a later stream step, falls back to a plain webpage share through
 * loadIconAndShareStatic with isFromUrl false.
 */
package com.quarinex.kwmoduleshare.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.function.net.ServiceGenerator;
import com.quarinex.kwmoduleshare.ShareUtils;
import com.quarinex.kwmoduleshare.model.ShareEntity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.network2.ReportApi;
import app.share2.ShareImage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class PosterLoadTarget extends CustomTarget<Bitmap> {
    /**
     * These fields are public so the helper functions and consumers can pass them to the channel's
     * static bridge methods, which reach its private share steps.
     */
    public final WechatShareChannel channel;
    public final Fragment fragment;
    public final ShareEntity entity;
    public final IWXAPI api;

    public PosterLoadTarget(WechatShareChannel channel, ShareEntity shareEntity, Fragment fragment, IWXAPI api) {
        this.channel = channel;
        entity = shareEntity;
        this.fragment = fragment;
        this.api = api;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        WechatShareChannel.loadIconAndShareStatic(channel, false, api, fragment, entity);
    }

    @Override
    public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // Page and scene must both be non-empty before the server is asked for a QR code.
        // Otherwise the link is encoded locally.
        boolean checkParams = !TextUtils.isEmpty(entity.getPage()) && !TextUtils.isEmpty(entity.getScene());
        Observable<Bitmap> qrCodeObservable;
        if (checkParams) {
            JSONObject json = new JSONObject();
            json.put("page", entity.getPage());
            json.put("scene", entity.getScene());

            // The request body is a JSON object holding the page and the scene, for example
            // {"page":"p","scene":"s"}. It is sent with the report key taken from the entity's
            // extras.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            qrCodeObservable = ServiceGenerator.create(ReportApi.class).submit(
                    ShareUtils.getReportKey(entity.getExtras()),
                    body
            ).map(new BodyToBitmapFunction(this));
        } else {
            // defer postpones the QR encoding until subscription, so it runs on the io thread
            // chosen by subscribeOn below.
            qrCodeObservable = Observable.defer(new LinkQrCodeSource(this));
        }
        // QR loading subscribes on io. Poster rendering runs on main because it inflates and draws
        // views. Thumbnail and temp file work go back to io, and the send runs on main. The cast
        // needs a KidDialogFragment, which shareLinkWithIcon checks before it creates this target.
        // The stream stops when that fragment is destroyed.
        qrCodeObservable.observeOn(AndroidSchedulers.mainThread())
                .flatMap(new PosterRenderFunction(this, bitmap))
                .observeOn(Schedulers.io())
                .map(new ThumbBuilder(this))
                .compose(((KidDialogFragment) fragment).<ShareImage>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageShareConsumer(this), new ShareFailureConsumer(this));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
