/*
 * Builds and writes the client's outgoing frames: a fixed heartbeat, business messages carrying a
 * sequence number, and the initial authentication message carrying the channel version. Each
 * header is filled by nested ByteWriter.writeValue calls. The innermost call runs first, and its
 * return value becomes the third argument of the call around it. The business and init methods
 * append the message body to a 12-byte header and send the result as a String. They log the hex
 * dump and the write outcome through the config's socket assist.
 */
package com.quarinex.kidgosocket.core;

import app.socket.SocketClient;
import util.ByteWriter;
import app.util.bytes.ByteUtils;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import socket.client.SocketClientListener;

public class MessageSender {

    private final SocketClient client;
    /**
     * Written only into the init header; the heartbeat and business headers don't carry it.
     */
    private final byte channelVersion;

    public MessageSender(SocketClient client,byte channelVersion){
        this.client = client;
        this.channelVersion = channelVersion;
    }

    /**
     * 发送心跳
     */
    public ChannelFuture sendHeartbeat(ChannelHandlerContext ctx) {
        // The last arguments of the five nested writes, 2+2+4+4+4, add up to the 16 bytes of this
        // array. The innermost write, 16L, runs first at position 0.
        final byte[] heartBody = new byte[16];
        ByteWriter.writeValue(heartBody, 1L,
                ByteWriter.writeValue(heartBody, 0L,
                        ByteWriter.writeValue(heartBody, 2L,
                                ByteWriter.writeValue(heartBody, 0L,
                                        ByteWriter.writeValue(heartBody, 16L, 0 , 2),
                                2),
                        4),
                4),
        4);
        // Written through the context rather than the channel, so the write starts at this
        // handler's place in the pipeline. In ConnectTask's pipeline it still passes the string
        // encoder and the length prepender, which sit before the watch handler.
        return ctx.writeAndFlush(new String(heartBody));
    }

    public ChannelFuture sendBusinessMsg(Channel channel, int seq, String message) {
        if (channel == null) {
            return null;
        }
        // Four fields of 2, 2, 4 and 4 bytes fill this 12-byte header, with seq in the first
        // 4-byte field after the two 2-byte ones.
        final byte[] headerBytes = new byte[12];

        ByteWriter.writeValue(headerBytes, 0L,
                ByteWriter.writeValue(headerBytes, seq,
                        ByteWriter.writeValue(headerBytes, 1L,
                                ByteWriter.writeValue(headerBytes, 16L, 0 , 2), 2),
                4),
        4);

        byte[] body = message.getBytes();
        byte[] bytes = ByteWriter.concat(headerBytes, body);

        ChannelFuture future = channel.writeAndFlush(new String(bytes));
        final SocketClientListener socketAssist = client.config().getSocketAssist();
        // A null future gets no listener and is only logged; the caller still receives null.
        if (future != null) {
            socketAssist.onError("send business msg: " + ByteUtils.bytesToHex(bytes),null);
            future.addListener(new ChannelFutureListener() {
                public void operationComplete(ChannelFuture channelFuture) throws Exception {
                    if (channelFuture.isSuccess()) {
                        socketAssist.onError("send business msg success ",null);
                        // The listener removes itself after its single report, whether the write
                        // succeeded or failed.
                        channelFuture.removeListener(this);
                    } else {
                        socketAssist.onError("send business msg fail ",null);
                        channelFuture.removeListener(this);
                    }
                }
            });
        } else {
            socketAssist.onError("send businessMsg channelFuture is null",null);
        }
        return future;
    }

    public ChannelFuture sendInitMsg(final Channel channel, String message) {
        if (channel == null) {
            return null;
        }
        final byte[] headerBytes = new byte[12];

        // offset holds the position after the first 2-byte field. channelVersion is written there
        // as the second 2-byte field, and 7L and 1L then fill the two 4-byte fields.
        int offset = ByteWriter.writeValue(headerBytes, 16L, 0 , 2);
        ByteWriter.writeValue(headerBytes, 1L,
                ByteWriter.writeValue(headerBytes, 7L,
                        ByteWriter.writeValue(headerBytes, channelVersion, offset,
                                2),
                4),
        4);

        byte[] body = message.getBytes();
        byte[] bytes = ByteWriter.concat(headerBytes, body);
        // Uses the same write and logging path as sendBusinessMsg. ConnectCompleteTask calls this
        // with the assist's authentication message once a new channel is usable.
        final ChannelFuture future = channel.writeAndFlush(new String(bytes));
        final SocketClientListener socketAssist = client.config().getSocketAssist();
        if (future != null) {
            socketAssist.onError("send init msg: " + ByteUtils.bytesToHex(bytes),null);
            future.addListener(new ChannelFutureListener() {
                public void operationComplete(ChannelFuture channelFuture) throws Exception {
                    if (channelFuture.isSuccess()) {
                        socketAssist.onError("send initMsg success ",null);
                        channelFuture.removeListener(this);
                    } else {
                        socketAssist.onError("send initMsg fail ",null);
                        channelFuture.removeListener(this);
                    }
                }
            });
        } else {
            socketAssist.onError("write initMsg channelFuture is null",null);
        }
        return future;
    }
}
