package app.protocol;

/**
 * A packet that came in over the long-lived socket, as handed to the SocketMessageListeners. The
 * socket config turns each raw MessageBean into one (by default the bean itself).
 */
public interface SocketPacket {
}
