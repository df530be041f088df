package com.quarinex.component.eventbus;

/** Posted when a login asked for by a screen was cancelled; {@code eventid} is that screen's id. */
public class CancelLoginEvent extends BaseEvent {

    public CancelLoginEvent(int eventid) {
        super(eventid);
    }
}
