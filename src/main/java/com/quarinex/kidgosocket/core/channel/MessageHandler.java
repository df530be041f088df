/*
 * Last inbound handler of each channel. It parses every decoded string into a MessageBean and
 * forwards it to the ListenerDispatcher, where KidSocketClient's message stream picks it up. Null
 * or unparseable messages are logged and dropped, and heartbeat replies are only logged.
 */
package com.quarinex.kidgosocket.core.channel;

import app.protocol.MessageBean;
import parser.MessageParser;
import app.socket.ListenerDispatcher;
import app.socket.SocketClient;
import com.quarinex.kidgosocket.core.MessageSender;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import socket.client.SocketClientListener;

public class MessageHandler extends ChannelInboundHandlerAdapter {
    public ListenerDispatcher listenerRegistry;
    public ReconnectScheduler connector;
    public SocketClient client;
    public MessageSender messageSender;

    public MessageHandler(ReconnectScheduler connector, ListenerDispatcher registry, SocketClient configs, MessageSender messageSender) {
        this.listenerRegistry = registry;
        this.client = configs;
        this.messageSender = messageSender;
        this.connector = connector;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        final SocketClientListener listenerAssist = client.config().getSocketAssist();
        if (msg == null) {
            listenerAssist.onError("收到消息msg=null 不做任何处理",null);
            return;
        }

        // The cast relies on the StringDecoder earlier in the pipeline, which hands this handler
        // decoded Strings.
        final MessageBean messageBean = MessageParser.parse(((String) msg));
        if (messageBean == null) {
            listenerAssist.onError("收到消息 解析错误!",null);
            return;
        }

        // 8: 初始化消息的响应, 3: 心跳响应, 其余为业务消息
        if (messageBean.getType() == 8) {
            listenerAssist.onError("init_msg_response",null);
            // The init response goes to the listeners just like business messages, so stream
            // subscribers see it as well.
            listenerRegistry.dispatch(messageBean);
        } else if (messageBean.getType() == 3) {
            // Heartbeat replies stop here; ConnectionWatchHandler has already reset the attempt
            // count for them.
            listenerAssist.onError("heart_ok",null);
        } else {
            listenerAssist.onError("business_msg_received",null);
            listenerRegistry.dispatch(messageBean);
        }

    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        // Flushes any writes still pending on the channel once the current batch of reads is
        // finished.
        ctx.flush();
    }
}
