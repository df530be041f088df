/*
 * Owns the Netty bootstrap, the current channel and the reconnect scheduler for one client.
 * connect lazily creates the bootstrap, the ConnectTask scheduler and the shared
 * ConnectionWatchHandler, clears the dead-connection flag and asks the scheduler to reconnect.
 * disconnect sets that flag and closes the channel on the scheduler's executor. ConnectTask and
 * ConnectCompleteTask use the static accessors at the bottom to reach the private state: they
 * store the channel and choose the target host before each attempt.
 */
package com.quarinex.kidgosocket.core.channel;

import android.text.TextUtils;

import app.socket.ListenerDispatcher;
import app.socket.SocketClient;
import com.quarinex.kidgosocket.core.KidSocketConfig;
import com.quarinex.kidgosocket.core.MessageSender;
import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import socket.client.SocketClientListener;

public class ChannelManager {

    private final SocketClient client;
    private final ListenerDispatcher listenerRegistry;
    /**
     * volatile so that a channel stored by the connect completion task is visible to getChannel
     * callers on other threads.
     */
    private volatile Channel channel;
    private final MessageSender messageSender;
    private Bootstrap bootstrap;
    public ReconnectScheduler connector;         // 重连器
    private SocketHost socketHost;
    private ConnectionWatchHandler watchHandler;

    public ChannelManager(SocketClient client, ListenerDispatcher registry, MessageSender messageSender) {
        this.client = client;
        this.listenerRegistry = registry;
        this.messageSender = messageSender;
    }

    private Bootstrap getBootstrap() {
        return bootstrap;
    }

    /**
     * The method is synchronized and guarded by the null check, so repeated connect calls build
     * only one bootstrap, one event loop group and one scheduler; later calls reuse them.
     */
    private synchronized void initBootstrap() {
        if (bootstrap != null) {
            return;
        }
        bootstrap = new Bootstrap();
        NioEventLoopGroup group = new NioEventLoopGroup();
        bootstrap.group(group);
        bootstrap.channel(NioSocketChannel.class);
        bootstrap.option(ChannelOption.TCP_NODELAY, Boolean.TRUE);
        // Must run after the bootstrap exists, because ConnectTask is handed the bootstrap
        // reference.
        initConnector();
    }

    private void initConnector() {
        connector = new ConnectTask(this, client, bootstrap, listenerRegistry, client.config());
        // One watch handler is shared by every channel the scheduler builds, which is why that
        // class is marked Sharable.
        watchHandler = new ConnectionWatchHandler(client,messageSender,connector);
    }

    private void closeChannel() {
        // The field is copied to a local so that a concurrent setChannel cannot swap the channel
        // between the null check and the close.
        Channel channel = this.channel;
        if (channel != null) {
            channel.deregister();
            channel.close();
        }
    }

    private void selectSocketHost() {
        final KidSocketConfig config = client.config();
        final SocketClientListener socketAssist = config.getSocketAssist();
        // With a valid current host and three or more attempts, the host is kept instead of asking
        // replaceHost for another. ConnectionWatchHandler resets the count whenever data arrives.
        if (socketHost != null && socketHost.valid() && connector != null && connector.getAttempts() >= 3) {
            socketAssist.onError("current socket target: " + socketHost.getHost() + ":" + socketHost.getPort(),null);
            return; //重连次数达到3次及以上时，保持当前地址不变
        }
        SocketHost socketHost = null;
        if (!TextUtils.isEmpty(config.getHostUrl())) {
            // replaceHost receives the configured URL and the previous host, so the assist can
            // pick a different target for each attempt.
            socketHost = socketAssist.replaceHost(config.getHostUrl(),this.socketHost);
        }
        if (socketHost == null || !socketHost.valid()) {
            socketHost = config.getSocketHost();
        }
        // 如果socketHost 为空、或者地址不可用 退化为配置中设定的默认值 (SOCKET_HOST / SOCKET_PORT)
        if (socketHost == null || !socketHost.valid()) {
            socketAssist.onError("socketHost为空，设置为配置中的默认地址 SOCKET_HOST/SOCKET_PORT",null);
            // Last fallback, used when neither the hostUrl nor the fixed config host yields a
            // valid address.
            socketHost = SocketHost.fromConfigStore();
        } else {
            socketAssist.onError("socket target: " + socketHost.getHost() + ":" + socketHost.getPort(),null);
        }
        this.socketHost = socketHost;
    }

    public Channel getChannel() {
        return channel;
    }

    public void disconnect() {
        if (this.connector == null) {
            return;
        }
        // Runs on the same executor that ConnectListener hands connect completions to.
        this.connector.runOnExecutor(new Runnable() {
            @Override
            public void run() {
                // Set before closing, so ConnectCompleteTask closes any channel that finishes
                // connecting afterwards instead of using it.
                connector.setDeadConn(true);
                SocketClientListener socketAssist = getClient(ChannelManager.this).config().getSocketAssist();
                if (getChannel2(ChannelManager.this) == null) {
                    socketAssist.onError("通道尚未建立成功,忽略disConnect",null);
                } else {
                    socketAssist.onError("执行disConnect 断开链接操作",null);
                    closeChannel(ChannelManager.this);
                }
            }
        });
    }



    public synchronized void connect() {
        initBootstrap();
        // Clearing the flag lets a new attempt proceed after an earlier disconnect.
        connector.setDeadConn(false);
        connector.reconnect();
    }

    public static void closeChannel(ChannelManager channelManager) {
        channelManager.closeChannel();
    }

    public static Channel getChannel2(ChannelManager channelManager) {
        return channelManager.channel;
    }

    public static Channel setChannel(ChannelManager channelManager, Channel channel) {
        channelManager.channel = channel;
        return channel;
    }

    public static SocketClient getClient(ChannelManager channelManager) {
        return channelManager.client;
    }

    public static ConnectionWatchHandler getWatchHandler(ChannelManager channelManager) {
        return channelManager.watchHandler;
    }

    public static ListenerDispatcher getListenerRegistry(ChannelManager channelManager) {
        return channelManager.listenerRegistry;
    }

    public static MessageSender getMessageSender(ChannelManager channelManager) {
        return channelManager.messageSender;
    }

    public static void selectSocketHost(ChannelManager manager) {
        manager.selectSocketHost();
    }

    public static SocketHost getSocketHost(ChannelManager manager) {
        return manager.socketHost;
    }

    public static Bootstrap getBootstrap(ChannelManager manager) {
        return manager.getBootstrap();
    }
}
