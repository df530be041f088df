package com.quarinex.component.view.titlebar;

import androidx.annotation.DrawableRes;

/**
 * A title bar action showing an icon.
 */
public abstract class TitleBarButton extends TitleBarAction {

    public TitleBarButton(@DrawableRes int drawable) {
        super(drawable);
    }
}
