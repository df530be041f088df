/*
 * Handles the result of one connect attempt on the scheduler's executor. It stores the new channel
 * in the manager and drops it again if disconnect was requested meanwhile. On a usable channel it
 * sends the init message; otherwise it reports a failure and schedules another attempt.
 */
package com.quarinex.kidgosocket.core.channel;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;

class ConnectCompleteTask implements Runnable {

    public final ChannelFuture future;

    public final ConnectListener listener;

    public ConnectCompleteTask(ConnectListener listener, ChannelFuture future) {
        this.listener = listener;
        this.future = future;
    }

    @Override
    public void run() {

        // Closes the channel stored before this attempt, so only the new channel is kept open by
        // the manager afterwards.
        ChannelManager.closeChannel(listener.task.manager);

        if (future != null) {
            ChannelManager.setChannel(listener.task.manager,listener.future.channel());
            // The flag is set by ChannelManager.disconnect, so a connection that finishes after a
            // disconnect is closed at once.
            if (listener.task.manager.connector.isDeadConn()) {
                ChannelManager.closeChannel(listener.task.manager);
                return;
            }
            final Channel channel = future.channel();
            // A failed future, or a channel that is not active, writable and open, counts as a
            // failed attempt.
            if (future.isSuccess() && channel != null && channel.isActive() &&
                    channel.isWritable() && channel.isOpen()) {
                listener.socketAssist.onError("channel build success",null);
                ChannelManager.getMessageSender(listener.task.manager).sendInitMsg(listener.future.channel(), listener.socketAssist.getAuthMsg());
            } else {
                listener.socketAssist.onError("connect fail response: ", future.cause());
                listener.task.manager.connector.postConnectFailed("socket address error!");
                listener.task.manager.connector.scheduleReconnect();
            }
        }
    }
}
