package image;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide transformation of user avatars: the picture cropped to a circle.
 */
public class AvatarTransformation extends CircleCrop {

    public AvatarTransformation(Context context) {
        super();
    }
}
