package com.quarinex.component.eventbus;

/**
 * Posted after a login finished. {@code eventid} is the id of the screen that asked for the login,
 * {@code code} the kind of login (e.g. LoginEventType.LOGIN for a changed account, or a request code).
 */
public class LoginEvent extends BaseEvent {

    public LoginEvent(int eventid, int code) {
        super(eventid, code);
    }
}
