package com.quarinex.component.eventbus;

/** Posted when the user is logged out; {@code eventid} is the id of the screen that posted it. */
public class LogoutEvent extends BaseEvent {

    public LogoutEvent(int eventid) {
        super(eventid);
    }
}
