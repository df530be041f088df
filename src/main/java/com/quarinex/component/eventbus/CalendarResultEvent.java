package com.quarinex.component.eventbus;

/** Result of adding a reminder to the system calendar. */
public class CalendarResultEvent {

    public boolean success;

    public CalendarResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
