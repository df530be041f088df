package com.quarinex.component.view.titlebar;

import androidx.annotation.DrawableRes;

/**
 * A title bar action showing an icon.
 */
public abstract class ImageAction extends TitleBarAction {

    public ImageAction(@DrawableRes int drawable) {
        super(drawable);
    }
}
