package com.quarinex.common.function.event;

/**
 * Result of saving an image (from Base64 or a screenshot) to the gallery for a page: eventId is
 * the hash of the sender, path the saved file (null or empty when saving failed), h5CallBack the
 * name of the JS function the page asked to be told.
 */
public class Base64ToGalleryEvent {

    private int eventId;
    private String path;
    private String h5CallBack;

    public Base64ToGalleryEvent(int eventId, String path, String h5CallBack) {
        this.eventId = eventId;
        this.path = path;
        this.h5CallBack = h5CallBack;
    }

    public int getEventId() {
        return eventId;
    }

    public String getPath() {
        return path;
    }

    public String getH5CallBack() {
        return h5CallBack;
    }
}
