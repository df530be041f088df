package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * A Glide target for loads that are not shown in an ImageView directly: subclasses handle
 * onResourceReady (and onLoadFailed if they like). Sized to the original image by default; nothing
 * is held that must be released in onLoadCleared.
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {

    public ImageTarget() {
        super();
    }

    public ImageTarget(int width, int height) {
        super(width, height);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
