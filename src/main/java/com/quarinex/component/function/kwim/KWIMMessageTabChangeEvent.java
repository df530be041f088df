package com.quarinex.component.function.kwim;

/** Tells the IM message list whether its tab is the one being shown in the main screen. */
public class KWIMMessageTabChangeEvent {

    private final boolean selected;

    public KWIMMessageTabChangeEvent(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
