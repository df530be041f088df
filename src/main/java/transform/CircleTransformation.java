package transform;

import android.content.Context;

import image.AvatarTransformation;

/**
 * Glide transformation of an account's avatar in the account list: the picture cropped to a
 * circle, as every avatar is.
 */
public class CircleTransformation extends AvatarTransformation {

    public CircleTransformation(Context context) {
        super(context);
    }
}
