package com.quarinex.component.view.titlebar;

import androidx.annotation.DrawableRes;

/**
 * A title bar action showing a text or an icon.
 */
public abstract class BaseAction extends TitleBarAction {

    public BaseAction(String text) {
        super(text);
    }

    public BaseAction(@DrawableRes int drawable) {
        super(drawable);
    }
}
