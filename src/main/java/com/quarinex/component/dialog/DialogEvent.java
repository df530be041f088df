package com.quarinex.component.dialog;

/**
 * Posted on the event bus whenever a (non-loading, non-confirm) dialog comes to the front, so
 * pages can react to a dialog covering them.
 */
public class DialogEvent {

    private final String tag;

    public DialogEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
