/*
 * Reads the whole QR-code response body into memory and decodes it with BitmapFactory. It is used
 * as the map step after the server request in PosterLoadTarget.
 */
package com.quarinex.kwmoduleshare.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

class BodyToBitmapFunction implements Function<ResponseBody, Bitmap> {

    private final PosterLoadTarget target;

    public BodyToBitmapFunction(PosterLoadTarget target) {
        this.target = target;
    }

    @Override
    public Bitmap apply(ResponseBody body) throws Exception {
        byte[] buffer = body.bytes();
        // BitmapFactory returns null for bytes it cannot decode. RxJava's map turns a null result
        // into an error, and that error reaches ShareFailureConsumer.
        return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
    }
}
