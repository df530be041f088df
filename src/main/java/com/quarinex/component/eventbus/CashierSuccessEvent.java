package com.quarinex.component.eventbus;

/** A payment started by the screen with id {@code eventid} succeeded. */
public class CashierSuccessEvent extends BaseEvent {

    public CashierSuccessEvent(int eventid) {
        super(eventid);
    }
}
