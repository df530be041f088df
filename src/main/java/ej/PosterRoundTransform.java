/*
 * Glide transformation that rounds the corners of a poster picture. The transform, the disk cache
 * key, equals and hashCode all depend only on the radius, so two instances with the same radius
 * count as the same transformation.
 */
package ej;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Rounds the corners of a poster picture by the radius in px. */
public class PosterRoundTransform extends BitmapTransformation {

    private final int radius;

    public PosterRoundTransform(Context context, int radius) {
        // A negative radius is clamped to 0, which transform then treats as "no rounding".
        this.radius = Math.max(radius, 0);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return radius == 0 ? toTransform : TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text includes the radius, so Glide keeps cached results for different radii
        // apart.
        messageDigest.update(("ej.PosterRoundTransform" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PosterRoundTransform && ((PosterRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("ej.PosterRoundTransform" + radius).hashCode();
    }
}
