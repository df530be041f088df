package app.socket;

import app.protocol.SocketPacket;

import java.util.ArrayList;
import java.util.List;

public class ListenerDispatcher {
    private List<SocketMessageListener> listeners;

    public void dispatch(SocketPacket packet) {
        // Each listener call has its own catch, so one failing listener does not skip the others.
        if (listeners != null) {
            // iterate over a copy of the current listeners
            List<SocketMessageListener> list = new ArrayList<>();
            // Copying first lets a listener add or remove listeners during dispatch without a
            // ConcurrentModificationException.
            list.addAll(listeners);
            for (SocketMessageListener listener : list) {
                try {
                    listener.onMessage(packet);
                } catch (Throwable t){
                    // errors thrown by listeners are reported and dispatch continues
                    t.printStackTrace();
                }
            }
        }
    }

    public void addListener(SocketMessageListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener == null) {
            return;
        }
        // Inserting at the front makes the newest listener run first. Duplicates are kept, and
        // remove drops only the first equal entry.
        listeners.add(0, listener);
    }

    public void removeListener(SocketMessageListener listener){
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

}
