/*
 * Owns one lazily created ChannelManager built from the client, the dispatcher and a MessageSender
 * for the config's channel version. start must run before close, send or sendCommand. Until then
 * those report the problem through the config's socket assist listener, and the send methods
 * return null. Both send methods run the same null checks and differ only in the sender call.
 */
package app.socket;

import socket.client.SocketClientListener;
import com.quarinex.kidgosocket.core.MessageSender;
import com.quarinex.kidgosocket.core.channel.ChannelManager;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;

public class SocketManager {
    private final SocketClient client;
    private final ListenerDispatcher dispatcher;
    private final MessageSender protocol;
    private ChannelManager channelClient;

    public SocketManager(SocketClient client, ListenerDispatcher dispatcher){
        this.client = client;
        this.dispatcher = dispatcher;
        protocol = new MessageSender(client,client.config().getChannelVersion());
    }

    /**
     * Because start is synchronized, concurrent calls create only one ChannelManager. Later calls
     * reuse it and ask it to connect again.
     */
    public synchronized void start(){
        if (channelClient == null) {
            channelClient = new ChannelManager(client, dispatcher, protocol);
        }

        ConnectTask connectTask = new ConnectTask(channelClient, client, dispatcher, protocol);

        connectTask.run();
    }

    public void close(){
        if (channelClient == null) {
            client.config().getSocketAssist().onError("channelClient 为空，还没用建立过链接",null);
        } else {
            channelClient.disconnect();
        }
    }

    public ChannelFuture send(String content){

        SocketClientListener listener = client.config().getSocketAssist();

        if (channelClient == null) {
            listener.onError("发送socket消息失败，因为channelClient=null",null);
            return null;
        }

        // The manager can exist without a channel, so this null is checked and reported separately
        // from a missing manager.
        Channel channel = channelClient.getChannel();
        if (channel == null) {
            listener.onError("发送socket消息失败，因为channel=null",null);
            return null;
        }

        return protocol.sendInitMsg(channel,content);
    }

    public ChannelFuture sendCommand(int command, String content){
        SocketClientListener listener = client.config().getSocketAssist();
        if (channelClient == null) {
            listener.onError("发送socket消息失败，因为channelClient=null",null);
            return null;
        }

        Channel channel = channelClient.getChannel();

        if (channel == null) {
            listener.onError("发送socket消息失败，因为channel=null",null);
            return null;
        }

        // The command number goes with the content through sendBusinessMsg, whereas send uses
        // sendInitMsg with content alone.
        return protocol.sendBusinessMsg(channel,command,content);
    }
}
