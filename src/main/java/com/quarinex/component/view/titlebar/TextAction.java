package com.quarinex.component.view.titlebar;

/**
 * A title bar action showing a text.
 */
public abstract class TextAction extends TitleBarAction {

    public TextAction(String text) {
        super(text);
    }
}
