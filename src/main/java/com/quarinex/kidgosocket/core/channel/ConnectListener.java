/*
 * Netty callback for a connect future that does no work on the event-loop thread itself. It wraps
 * the completed future in a ConnectCompleteTask and hands it to the scheduler's executor, where
 * ChannelManager.disconnect also runs.
 */
package com.quarinex.kidgosocket.core.channel;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import socket.client.SocketClientListener;

class ConnectListener implements ChannelFutureListener {
    public final ConnectTask task;

    public final ChannelFuture future;

    public final SocketClientListener socketAssist;

    public ConnectListener(ConnectTask task, ChannelFuture future, SocketClientListener socketAssist) {
        this.task = task;
        this.future = future;
        this.socketAssist = socketAssist;
    }

    @Override
    public void operationComplete(ChannelFuture channelFuture) throws Exception {
        task.manager.connector.runOnExecutor(new ConnectCompleteTask(this,channelFuture));
    }
}
