/*
 * Schedules and runs reconnection attempts for a Netty client and reports connection state through
 * the dispatcher as MessageBean types 200, 300 and 400, posted by postConnecting, postDisconnected
 * and postConnectFailed. scheduleReconnect arms a one-shot timeout on the wheel timer. When the
 * timeout fires, run calls reconnect, which queues work on the single-thread executor. That work
 * resets the bootstrap handler and calls doConnect. The deadConn flag gates both scheduling and
 * reconnecting, and setDeadConn stops or replaces the timer under timerLock.
 */
package com.quarinex.kidgosocket.core.channel;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;
import io.netty.util.HashedWheelTimer;
import io.netty.util.Timeout;
import io.netty.util.TimerTask;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import socket.client.SocketClientListener;
import com.quarinex.kidgosocket.core.KidSocketConfig;
import connector.ChannelConnector;
import app.protocol.MessageBean;
import app.socket.ListenerDispatcher;
import app.socket.SocketClient;

// 延迟15s的重连调度器，处理连接的发生的错误，尤其是错误日志输出
public abstract class ReconnectScheduler implements TimerTask, ChannelConnector {

    /**
     * Base reconnect delay in seconds, multiplied by the listener's reconnect ratio. Each timeout
     * fires run(), which calls reconnect(). Connection work runs on a single-thread executor, so
     * two attempts never run there at once. Its thread ends once idle for a second and a new one
     * starts with the next task; the timer is stopped when the scheduler is marked dead and
     * replaced when it is brought back.
     */
    private static final int baseReconnectDelay = 15;

    private final Bootstrap bootstrap;

    /**
     * Volatile because setDeadConn swaps in a new timer while other threads may read the field in
     * scheduleReconnect.
     */
    public volatile HashedWheelTimer timer = new HashedWheelTimer();

    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()); // 重连切换线程

    private final Object timerLock = new Object();

    private volatile boolean deadConn = false;
    private int attempts = 0;
    private final SocketClient instrument;
    private final ListenerDispatcher dispatcher;
    private final KidSocketConfig clientConfig;

    public ReconnectScheduler(SocketClient socketInstrument, Bootstrap bootstrap, ListenerDispatcher dispatcher, KidSocketConfig clientConfig) {
        this.bootstrap = bootstrap;
        this.dispatcher = dispatcher;
        this.clientConfig = clientConfig;
        this.instrument = socketInstrument;
        executor.allowCoreThreadTimeOut(true);
    }

    public void runOnExecutor(Runnable reconnectRunnable) {
        executor.execute(reconnectRunnable);
    }

    public void postConnectFailed(String msg) {
        this.dispatcher.dispatch(new MessageBean(400, msg));
    }

    public void postDisconnected() {
        this.dispatcher.dispatch(new MessageBean(300));
    }

    public void postConnecting() {
        this.dispatcher.dispatch(new MessageBean(200));
    }

    public int getAttempts() {
        return attempts;
    }

    public void scheduleReconnect() {
        SocketClientListener assist = instrument.config().getSocketAssist();
        try {
            if (deadConn) {
                return;
            }
            // A ratio below 1 is raised to 1, so the delay is at least 15 s: ratio 0 gives 15 s
            // and ratio 3 gives 45 s. GroupChatClient's listener returns 1, so its delay is 15 s.
            int ratio = assist.getReconnectRatio();
            if (ratio < 1) {
                ratio = 1;
            }
            int reconnectDelay = baseReconnectDelay * ratio;
            // Logged before attempts is incremented, so the first call reports 0.
            assist.onError(attempts + "次 " + reconnectDelay + "s connect", null);
            // If setDeadConn stopped the timer after the check above, Netty's newTimeout throws
            // IllegalStateException, which the catch below turns into a log line.
            timer.newTimeout(this, reconnectDelay, TimeUnit.SECONDS);
            attempts++;
        } catch (Throwable ignored) {
            assist.onError("receiveReConnectRequest 异常", null);
        }
    }

    /**
     * Synchronized so concurrent calls queue their work one at a time; the one-thread executor
     * then runs that work in order.
     */
    public synchronized void reconnect() {
        if (deadConn) {
            return;
        }
        SocketClientListener assist = instrument.config().getSocketAssist();
        try {
            // When the listener reports auto-reconnect, this attempt does not connect: it posts a
            // 400 and schedules the next timeout. GroupChatClient's listener returns false, so it
            // takes the connect branch.
            if (assist.isAutoReconnect()) {
                assist.onError("giveUpThisReconnect trigger next reconnect,return", null);
                runOnExecutor(new Runnable() {
                    @Override
                    public void run() {
                        postConnectFailed("give up reconnect!");
                        scheduleReconnect();
                    }
                });
            } else {
                postConnecting();
                runOnExecutor(new Runnable() {
                    @Override
                    public void run() {
                        // 设置bootstrap 的handler
                        bootstrap.handler(new ChannelInitializer<SocketChannel>() {
                            @Override
                            public void initChannel(SocketChannel socketChannel) throws Exception {
                                setupChannel(socketChannel);
                            }
                        });
                        doConnect();
                    }
                });
            }
        } catch (Throwable e) {
            assist.onError("reconnect error", e);
        }
    }

    public boolean isDeadConn() {
        return deadConn;
    }

    public void resetAttempts(){
        this.attempts = 0;
    }

    @Override
    public void run(Timeout timeout) throws Exception {
        reconnect();
    }

    /**
     * Switching from dead to alive installs a fresh timer before the flag clears, because a
     * stopped HashedWheelTimer accepts no new timeouts. Switching to dead stops the current timer,
     * which drops any pending reconnect.
     */
    public void setDeadConn(boolean deadConn) {
        synchronized (timerLock) {
            if (!deadConn && this.deadConn) {
                timer = new HashedWheelTimer();
            }
            this.deadConn = deadConn;
            if (deadConn) {
                timer.stop();
            }
        }
    }
}
