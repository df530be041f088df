/*
 * Forwards connect and disconnect events to every registered ConnectionListener in insertion
 * order. The copy-on-write list lets callbacks change registrations while a dispatch is running.
 */
package app.live.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectionListenerList implements ConnectionListener {

    private List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Null and duplicate (by equals) listeners are ignored, and removing an absent listener
     * changes nothing.
     */
    public void add(ConnectionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void remove(ConnectionListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onDisconnected(int code, String msg) {
        for (ConnectionListener listener : listeners) {
            listener.onDisconnected(code, msg);
        }
    }

    @Override
    public void onConnected() {
        for (ConnectionListener listener : listeners) {
            listener.onConnected();
        }
    }
}
