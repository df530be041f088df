package com.quarinex.component.eventbus;

/** A QR code scanned for the screen with id {@code eventid}; {@code content} is the scanned text. */
public class QRCodeEvent extends BaseEvent {

    private final String content;

    public QRCodeEvent(int eventid, String content) {
        super(eventid);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
