package com.quarinex.common.event;

import model.BaseModel;

/**
 * Rich text that a web page hands to the app (H5 bridge richTextNotify); sender is the hash code of
 * the bridge handler that posted it.
 */
public class LSRichTextEvent implements BaseModel {

    private final int sender;
    private final String richText;

    public LSRichTextEvent(int sender, String richText) {
        this.sender = sender;
        this.richText = richText;
    }

    public int getSender() {
        return sender;
    }

    public String getRichText() {
        return richText;
    }
}
