package app.socket;

import app.protocol.SocketPacket;

/**
 * Invoked by ListenerDispatcher for each packet. A thrown error does not stop delivery to later
 * listeners.
 */
public interface SocketMessageListener {
    void onMessage(SocketPacket packet);
}
