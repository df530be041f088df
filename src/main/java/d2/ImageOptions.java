package d2;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import com.daldenia.app.R;

/**
 * The app's usual Glide options: defaults() shows the default icon while loading and on failure;
 * transform() is the cross-fade images appear with.
 */
public final class ImageOptions {

    private ImageOptions() {
    }

    public static RequestOptions defaults() {
        return new RequestOptions()
                .placeholder(R.drawable.ls_default_icon)
                .error(R.drawable.ls_default_icon);
    }

    public static DrawableTransitionOptions transform() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
