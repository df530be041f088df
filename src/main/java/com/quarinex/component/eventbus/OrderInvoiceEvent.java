package com.quarinex.component.eventbus;

/** Posted when an invoice card was added to WeChat for an order; {@code eventid} 0 means any page. */
public class OrderInvoiceEvent extends BaseEvent {

    public OrderInvoiceEvent(int eventid) {
        super(eventid);
    }
}
