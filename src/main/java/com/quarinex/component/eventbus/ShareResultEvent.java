package com.quarinex.component.eventbus;

/** Result of a share started by the screen with id {@code eventid}. */
public class ShareResultEvent extends BaseEvent {

    public boolean success;

    public ShareResultEvent(int eventid, boolean success) {
        super(eventid);
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
