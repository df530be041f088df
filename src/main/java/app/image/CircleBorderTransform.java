/*
 * Glide bitmap transformation that crops an image to its centred square, paints it as a circle and
 * strokes a border ring on top. The border paint is built once in the constructor and reused by
 * every transform, which draws into a square bitmap taken from Glide's pool when one is available.
 * equals, hashCode and the disk cache key all use the border width and colour, so transforms with
 * the same settings share cached results.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 圆形头像，带边框
 */
public class CircleBorderTransform extends BitmapTransformation {
    private float borderWidth;
    private int borderColor;
    private Paint paint;

    public CircleBorderTransform(Context context, float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth);
        paint.setDither(true);
    }

    private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        // The square side is the shorter edge, centred: a 300×200 source gives size 200, x 50 and
        // y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap tmpBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // Reuses a pooled bitmap of the square size when Glide has one, otherwise allocates a new
        // one.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader maps the cropped square onto the circle fill at the same coordinates.
        paint.setShader(new BitmapShader(tmpBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        // With size 200 and borderWidth 4 the ring below is centred on radius 98, so its stroke
        // spans 96 to 100 and stays inside the bitmap.
        canvas.drawCircle(r, r, r, paint);
        // 画边框
        canvas.drawCircle(r, r, r - borderWidth / 2, this.paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Instances are equal when their border width and colour match, and hashCode uses both.
        return o instanceof CircleBorderTransform
                && Float.compare(((CircleBorderTransform) o).borderWidth, borderWidth) == 0
                && ((CircleBorderTransform) o).borderColor == borderColor;
    }

    private static final String TRANSFORM_ID = "com.daldenia.app.live.ui.transform.GlideCircleBorderTransform";
    /**
     * Encoded with Glide's key charset so the disk key bytes are the same on every run.
     */
    private static final byte[] ID_BYTES = TRANSFORM_ID.getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeightd) {
        // Output size follows the source's shorter edge, not outWidth or outHeight.
        return cropCircle(pool, toTransform);
    }

    @Override
    public int hashCode() {
        // Mixes the border width bits and the colour with factor 31, the same fields equals
        // compares.
        return 31 * (31 * 574013740 + Float.floatToIntBits(borderWidth)) + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key depends on the fixed ID and the border settings.
        messageDigest.update(ID_BYTES);
        // Eight bytes: four for the float width, then four for the int colour.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array());
    }
}
