/*
 * The ReconnectScheduler that ChannelManager uses. doConnect performs one connection attempt, and
 * initPipeline sets up the handlers of each new channel. An attempt closes the old channel, picks
 * the target host, points the bootstrap at it and connects, handing the outcome to
 * ConnectListener.
 */
package com.quarinex.kidgosocket.core.channel;

import app.socket.ListenerDispatcher;
import app.socket.SocketClient;
import com.quarinex.kidgosocket.core.KidSocketConfig;
import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.CharsetUtil;
import socket.client.SocketClientListener;

import java.util.concurrent.TimeUnit;

class ConnectTask extends ReconnectScheduler {
    public final ChannelManager manager;

    public ConnectTask(ChannelManager manager, SocketClient client, Bootstrap bootstrap, ListenerDispatcher socketClientListener, KidSocketConfig configuration) {
        super(client, bootstrap, socketClientListener, configuration);
        this.manager = manager;
    }



    @Override
    public void doConnect() {
        SocketClientListener socketAssist = manager.getClient(manager).config().getSocketAssist();
        try {
            ChannelManager.closeChannel(manager);
            // Must run before remoteAddress, which reads the host chosen here.
            ChannelManager.selectSocketHost(manager);
            ChannelManager.getBootstrap(manager).remoteAddress(ChannelManager.getSocketHost(manager).getHost(),ChannelManager.getSocketHost(manager).getPort());
            socketAssist.onError("start connect channel",null);
            ChannelFuture channelFuture = ChannelManager.getBootstrap(manager).connect();
            if (channelFuture == null) {
                socketAssist.onError("bootstrap.connect 对应的ChannelFuture==null, 请求重连",null);
                // A null future can never fire a listener, so the failure and the next attempt are
                // posted here instead.
                manager.connector.postConnectFailed("ChannelFuture is null!");
                manager.connector.scheduleReconnect();
            } else {
                channelFuture.addListener(new ConnectListener(this,channelFuture,socketAssist));
            }
        } catch (Throwable e) {
            socketAssist.onError("通道建立失败，程序异常,不触发重连",e);
        }
    }

    @Override
    public void initPipeline(Channel channel) {
        ChannelPipeline pipeline = channel.pipeline();
        // Reader idle fires after maxIdleTime seconds and writer idle after heartSeconds seconds.
        // With heartSeconds 10 and maxIdleTime 30, a silent link gets a heartbeat at 10 s and is
        // closed at 30 s by ConnectionWatchHandler.
        pipeline.addLast(new IdleStateHandler( ChannelManager.getClient(manager).config().getMaxIdleTime(),ChannelManager.getClient(manager).config().getHeartSeconds(), 0, TimeUnit.SECONDS));
        // true counts the 4-byte length field in the prefix, so a 12-byte payload gets the value
        // 16. The decoder's -4 adjustment subtracts those bytes back when reading.
        pipeline.addLast(new LengthFieldPrepender(4, true));
        pipeline.addLast(new LengthFieldBasedFrameDecoder(Integer.MAX_VALUE, 0, 4, -4, 0));
        pipeline.addLast("decoder", new StringDecoder(CharsetUtil.UTF_8));
        // Outbound events travel from the tail toward the head, so outgoing strings pass this
        // encoder first and then the length prepender.
        pipeline.addLast("encoder", new StringEncoder(CharsetUtil.UTF_8));
        pipeline.addLast("watch", ChannelManager.getWatchHandler(manager));
        // A new MessageHandler is created per channel, unlike the shared watch handler. It sits
        // last, so it receives decoded strings after the watch handler has reset the attempt
        // count.
        pipeline.addLast("message", new MessageHandler(manager.connector,ChannelManager.getListenerRegistry(manager), ChannelManager.getClient(manager), ChannelManager.getMessageSender(manager)));
    }
}
