package com.quarinex.component.eventbus;

/** Result of an authorisation a web page asked for; {@code eventid} 0 means any page. */
public class AuthEventH5 extends BaseEvent {

    private final boolean success;

    public AuthEventH5(int eventid, boolean success) {
        super(eventid);
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
