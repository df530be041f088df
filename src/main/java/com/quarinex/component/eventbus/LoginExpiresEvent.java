package com.quarinex.component.eventbus;

/** Posted when the server says the login has expired; the screen on top asks the user to log in again. */
public class LoginExpiresEvent {

    private final String message;

    public LoginExpiresEvent() {
        this(null);
    }

    public LoginExpiresEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
