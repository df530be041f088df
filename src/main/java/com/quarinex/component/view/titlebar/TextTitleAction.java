package com.quarinex.component.view.titlebar;

/**
 * A title bar action showing a text.
 */
public abstract class TextTitleAction extends TitleBarAction {

    public TextTitleAction(String text) {
        super(text);
    }
}
