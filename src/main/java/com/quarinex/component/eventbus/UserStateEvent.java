package com.quarinex.component.eventbus;

/** Posted when the user's login state changes: {@link #logOut()} is true for a logout, false for a login. */
public class UserStateEvent {

    private final boolean logOut;

    public UserStateEvent(boolean logOut) {
        this.logOut = logOut;
    }

    public boolean logOut() {
        return logOut;
    }
}
