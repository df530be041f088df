/*
 * A Runnable that asks a channel manager to connect and does nothing when the manager is null.
 * SocketManager.start calls run directly, so the connect happens on the caller's thread.
 */
package app.socket;

import com.quarinex.kidgosocket.core.MessageSender;
import com.quarinex.kidgosocket.core.channel.ChannelManager;

public class ConnectTask implements Runnable {
    private ChannelManager channelClient;
    private final SocketClient client;
    private final ListenerDispatcher dispatcher;
    private final MessageSender protocol;

    public ConnectTask(ChannelManager channelClient, SocketClient client, ListenerDispatcher dispatcher, MessageSender protocol){
        this.channelClient = channelClient;
        this.client =client;
        this.dispatcher = dispatcher;
        this.protocol = protocol;
    }

    @Override
    public void run() {
        if (channelClient == null) {
            return;
        }
        channelClient.connect();
    }
}
