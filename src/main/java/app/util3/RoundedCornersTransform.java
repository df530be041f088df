/*
 * Redraws a bitmap with rounded corners at a fixed radius, as an image transformation whose cache
 * identity is that radius. transform passes the source to roundCorners, which paints it through a
 * clamped shader into a same-size ARGB_8888 bitmap. equals, hashCode and updateDiskCacheKey all
 * depend only on the radius. Two instances with the same radius therefore count as the same
 * transformation.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;

public class RoundedCornersTransform extends b2.f_2 {
    /**
     * These id bytes and the radius are what goes into the disk cache key. Changing the string
     * stops earlier cached results from matching.
     */
    private static final String cacheId = "com.daldenia.app.live.utils.GlideRoundTransform";
    private static final byte[] cacheIdBytes = cacheId.getBytes(Key.CHARSET);

    /**
     * Radius in pixels: the dp value times the system display density, so 4 dp at density 3.0
     * gives 12 px.
     */
    private float radius;

    public RoundedCornersTransform(Context context) {
        this(context, 4);
    }

    public RoundedCornersTransform(Context context, int dp) {
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    public Bitmap transform(w1.b_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    public Bitmap roundCorners(w1.b_2 pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap bitmap = pool.d(source.getWidth(),
                source.getHeight(),
                Bitmap.Config.ARGB_8888);
        // When pool.d gives no bitmap, a new one of the source size is created.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

        // Only the rounded rectangle is painted; the corners outside it keep whatever the target
        // bitmap already held.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RoundedCornersTransform that = (RoundedCornersTransform) o;
        return Float.compare(that.radius, radius) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheIdBytes);
        // The radius goes in as its 4 float bytes in big-endian order, after the id bytes.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }

}
