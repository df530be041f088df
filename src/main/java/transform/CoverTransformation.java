package transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * The blurred cover behind a live video: the picture scaled down by sampling and smoothed by
 * scaling it down and up again radius times.
 */
public class CoverTransformation extends BitmapTransformation {

    private static final String ID = "transform.CoverTransformation";

    private final int radius;
    private final int sampling;

    public CoverTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap blurred = Bitmap.createScaledBitmap(toTransform, width, height, true);
        for (int i = 0; i < radius; i++) {
            Bitmap smaller = Bitmap.createScaledBitmap(blurred, Math.max(1, width / 2), Math.max(1, height / 2), true);
            blurred = Bitmap.createScaledBitmap(smaller, width, height, true);
        }
        return blurred;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CoverTransformation && ((CoverTransformation) o).radius == radius
                && ((CoverTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(CHARSET));
    }
}
