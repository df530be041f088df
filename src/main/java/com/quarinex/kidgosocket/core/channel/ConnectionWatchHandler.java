/*
 * Watches the lifecycle and idle events of each connection. Reads reset the scheduler's attempt
 * count, and losing the channel posts a failure and schedules a reconnect. A read timeout closes
 * the channel, and a write timeout sends a heartbeat. The single instance is shared by all
 * channels, so it keeps no per-channel state.
 */
package com.quarinex.kidgosocket.core.channel;

import app.socket.SocketClient;
import com.quarinex.kidgosocket.core.MessageSender;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

@ChannelHandler.Sharable
public class ConnectionWatchHandler extends ChannelInboundHandlerAdapter {
    private final MessageSender messageSender;
    private final ReconnectScheduler connector;
    private final SocketClient client;


    public ConnectionWatchHandler(SocketClient client,MessageSender messageSender,ReconnectScheduler connectScheduler) {
        this.messageSender = messageSender;
        this.connector = connectScheduler;
        this.client = client;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        ctx.fireChannelActive();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // The event is not passed further down the pipeline. Closes caused by a read timeout or by
        // exceptionCaught also end here and request a reconnect.
        client.config().getSocketAssist().onError("detect channel inactive",null);
        this.connector.postConnectFailed("channel inactive!");
        this.connector.scheduleReconnect();
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Any inbound data, heartbeat replies included, clears the count that ChannelManager
        // compares with 3 when choosing a host.
        this.connector.resetAttempts();
        super.channelRead(ctx, msg);

    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
            throws Exception {
        client.config().getSocketAssist().onError(
                "ChannelConnectionWatch exceptionCaught execute",cause);
        // Closing triggers channelInactive, which handles the reconnect.
        ctx.close();
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt)
            throws Exception {
        // Other user events are ignored and not passed on.
        if (IdleStateEvent.class.isAssignableFrom(evt.getClass())) {
            IdleStateEvent event = (IdleStateEvent) evt;
            try {
                if (event.state() == IdleState.READER_IDLE) {
                    client.config().getSocketAssist().onError("channel " + ctx.channel().id().asLongText() + " read timeout",null);
                    ctx.close();
                } else if (event.state() == IdleState.WRITER_IDLE) {
                    // 向server 发送心跳
                    messageSender.sendHeartbeat(ctx);
                }
            } catch (Throwable e) {
                client.config().getSocketAssist().onError(
                        "userEventTriggered error",e);
            }
        }
    }
}
