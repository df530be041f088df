package com.quarinex.component.eventbus;

/**
 * Base of the bus events that are meant for one screen: {@code eventid} is the id of the screen
 * (its provideId()) that raised or should handle the event, and {@code code} says what happened.
 */
public class BaseEvent {

    private int eventid;
    private int code;

    public BaseEvent(int eventid) {
        this.eventid = eventid;
    }

    public BaseEvent(int eventid, int code) {
        this.eventid = eventid;
        this.code = code;
    }

    public int getEventid() {
        return eventid;
    }

    public void setEventid(int eventid) {
        this.eventid = eventid;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
