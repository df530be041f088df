package com.daldenia.app.officialaccounts.ui.view.editlayout;

import android.content.Context;

/**
 * The publish screens' picture grid under the name they use for it; all of its work is done by
 * {@link PublishImagesHelper}.
 */
public class ImagePicLayout extends PublishImagesHelper {

    public ImagePicLayout(Context context) {
        super(context);
    }
}
