/*
 * Static facade over the default EventBus instance, so every caller posts to and subscribes on one
 * shared bus.
 */
package com.quarinex.component.eventbus;

import de.greenrobot.event.EventBus;

public class EventBusHelper {


    public static EventBus get() {
        return EventBus.getDefault();
    }

    public static void register(Object subscriber) {
        // Unregistering first makes registration idempotent, because the bus rejects a subscriber
        // that is registered twice.
        if (isRegistered(subscriber)) {
            unregister(subscriber);
        }
        get().register(subscriber);
    }

    public static void cancelDelivery(Object event) {
        get().cancelEventDelivery(event);
    }

    public static boolean isRegistered(Object subscriber) {
        return get().isRegistered(subscriber);
    }

    public static void registerSticky(Object subscriber) {
        // Re-registering also delivers the current sticky events to the subscriber again.
        if (isRegistered(subscriber)) {
            unregister(subscriber);
        }
        get().registerSticky(subscriber);
    }


    public static void unregister(Object subscriber) {
        get().unregister(subscriber);
    }

    public static void post(Object event) {
        get().post(event);
    }

    public static void postSticky(Object event) {
        get().postSticky(event);
    }

    /**
     * Returns the latest sticky event of that type, or null if none was posted or it has been
     * removed.
     */
    public static <T> T getSticky(Class<T> eventType) {
        return get().getStickyEvent(eventType);
    }

    public static void removeSticky(Class<?> eventType) {
        get().removeStickyEvent(eventType);
    }
}
