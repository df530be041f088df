package image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.daldenia.component.util.image.ImageLoader2;

import k2.CacheStrategy;

/**
 * Loads network images into image views (with Glide): at once through display, or step by step
 * through with(context).load(url)....into(view).
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Loads url into imageView; listener (may be null) hears how it went. */
    public static void display(String url, ImageView imageView, RequestListener<Drawable> listener) {
        ImageLoader2.display(url, imageView, listener);
    }

    /** Loads url into imageView, showing placeholderRes while loading and when it fails. */
    public static void display(Context context, String url, ImageView imageView, int placeholderRes) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static Request with(Context context) {
        return new Request(context);
    }

    /** One image load being set up. */
    public static final class Request {

        private final Context context;
        private String url;
        private Drawable placeholder;
        private CacheStrategy cacheStrategy = CacheStrategy.DEFAULT;

        private Request(Context context) {
            this.context = context;
        }

        public Request load(String url) {
            this.url = url;
            return this;
        }

        /** Shown while loading and when the load fails. */
        public Request placeholder(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Request cacheStrategy(CacheStrategy cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public void into(ImageView imageView) {
            if (context == null || imageView == null) {
                return;
            }
            RequestBuilder<Drawable> builder = Glide.with(context).load(url)
                    .placeholder(placeholder)
                    .error(placeholder);
            if (cacheStrategy != null) {
                builder = builder.diskCacheStrategy(cacheStrategy.toDiskCacheStrategy());
            }
            builder.into(imageView);
        }
    }
}
