package socket.client;

import com.quarinex.kidgosocket.core.channel.SocketHost;

import java.util.Map;

import app.protocol.MessageBean;
import app.protocol.SocketPacket;

/**
 * The socket assist of a KidSocketConfig: the hooks the socket client calls back into the app for
 * the auth payload, the reconnect policy, the host to use, the conversion of received messages and
 * all log output (onError carries every progress and error line, with or without a Throwable).
 */
public interface SocketClientListener {

    /** Lets the config register message classes by type name; called once when it is built. */
    void registerClasses(Map<String, Class<?>> messageClassMap);

    /** The body of the init (auth) message sent right after the channel is up. */
    String getAuthMsg();

    /**
     * True makes ReconnectScheduler skip each attempt (report connect-failed and schedule the next
     * one) instead of connecting.
     */
    boolean isAutoReconnect();

    /** Multiplier of the 15 s base reconnect delay; below 1 counts as 1. */
    int getReconnectRatio();

    /** Log line and optional cause; used for progress messages as well as errors. */
    void onError(String errMsg, Throwable e);

    /** Turns a received message into the packet handed to the message stream. */
    SocketPacket convertMessage(MessageBean messageBean);

    /**
     * The host to connect to for the config's host url (a CMS config id); currentHost (possibly
     * null) when nothing better is known.
     */
    SocketHost replaceHost(String typeCode, SocketHost currentHost);
}
