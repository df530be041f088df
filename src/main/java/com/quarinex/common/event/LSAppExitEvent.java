package com.quarinex.common.event;

/** Posted when the main screen is left with back, just before it finishes; {@code id} is that screen's hash code. */
public class LSAppExitEvent {

    private final int id;

    public LSAppExitEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
