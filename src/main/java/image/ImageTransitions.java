package image;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * The transition images appear with in lists: a short cross-fade.
 */
public final class ImageTransitions {

    private ImageTransitions() {
    }

    public static DrawableTransitionOptions defaultTransition() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
