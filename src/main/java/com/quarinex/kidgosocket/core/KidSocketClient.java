/*
 * Implements SocketClient on top of a SocketManager and a ListenerDispatcher that the client
 * creates and shares. connect and stop go to the manager, and outgoing packets and the
 * authentication message are sent through it. Incoming packets reach callers through the
 * getMessages stream. Instances come from ClientBuilder, which rejects a missing instrument id or
 * configuration. Each subscriber of the stream adds its own listener to the dispatcher, and
 * cancelling the subscription removes that listener again.
 */
package com.quarinex.kidgosocket.core;

import android.text.TextUtils;

import app.protocol.MessageBean;
import app.protocol.MessageInfo;
import app.protocol.SocketPacket;
import app.socket.ListenerDispatcher;
import app.socket.SocketClient;
import app.socket.SocketManager;
import app.socket.SocketMessageListener;
import com.quarinex.kidgosocket.core.exception.KidSocketException;
import io.netty.channel.ChannelFuture;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class KidSocketClient implements SocketClient {

    /**
     * Can be replaced through setConfig. The stream looks the config up on every message, so after
     * a replacement the new config's socket assist converts later messages.
     */
    private KidSocketConfig config;
    private String instrumentId;
    private SocketManager connector;
    private ListenerDispatcher listenerRegistry;

    public KidSocketClient(ClientBuilder clientBuilder) {
        this.instrumentId = clientBuilder.instrumentId;
        this.config = clientBuilder.config;
        this.listenerRegistry = new ListenerDispatcher();
        // The manager gets this client and the same dispatcher that the message stream registers
        // its listeners with.
        this.connector = new SocketManager(this,listenerRegistry);
        // The assist's onError serves as the log channel here and throughout the socket classes.
        // It is non-null because KidSocketConfig.build rejects a null assist.
        this.config.getSocketAssist().onError("KidSocketInstrument init start",null);
    }


    /**
     * This field initializer runs before the constructor body, while listenerRegistry and config
     * are still null. That causes no harm because both are read only when someone subscribes.
     * BUFFER keeps every converted packet queued until a slow subscriber requests it.
     */
    private final Flowable<SocketPacket> stream = Flowable.create(new FlowableOnSubscribe<SocketPacket>() {
        @Override
        public void subscribe(FlowableEmitter<SocketPacket> flowableEmitter) throws Exception {
            final SocketMessageListener listener = new SocketMessageListener() {
                @Override
                public void onMessage(SocketPacket messageBean) {
                    if (messageBean == null) {
                        return;
                    }
                    // The cast assumes the dispatcher passes only MessageBean instances; any other
                    // SocketPacket type would throw ClassCastException inside onMessage.
                    MessageBean message = (MessageBean) messageBean;
                    message = message.copy();
                    SocketPacket iSocketPacket = getConfig(KidSocketClient.this).getSocketAssist().convertMessage(message);
                    flowableEmitter.onNext(iSocketPacket);
                }
            };

            // The cancellable is bound to this subscription's own listener, so cancelling one
            // subscriber removes only its listener and leaves the others registered.
            flowableEmitter.setCancellable(new Cancellable() {
                @Override
                public void cancel() throws Exception {
                    getListenerRegistry(KidSocketClient.this).removeListener(listener);
                }
            });

            getListenerRegistry(KidSocketClient.this).addListener(listener);
        }
    }, BackpressureStrategy.BUFFER);

    @Override
    public void stop() {
        connector.close();
    }

    @Override
    public void setConfig(KidSocketConfig config) {
        this.config = config;
    }

    @Override
    public KidSocketConfig config() {
        return config;
    }

    @Override
    public ChannelFuture sendText(String text) {
        return null;
    }

    @Override
    public ChannelFuture sendPacket(MessageInfo text) {
        // A null packet sends nothing and returns null instead of a future, so callers must check
        // the result before adding listeners.
        if (text == null) {
            return null;
        }
        return connector.sendCommand(text.getVersion(), text.getDataMessage());
    }

    @Override
    public void connect() {
        connector.start();
    }

    @Override
    public void disconnect() {

    }

    @Override
    public void sendRaw(String socketBytes) {

    }

    @Override
    public void subscribeTopic(String instrumentArray) {

    }

    @Override
    public Flowable getMessages() {
        return stream;
    }

    @Override
    public ChannelFuture flush() {
        // Sends the assist's authentication message through the manager, or an empty string when
        // no assist is set.
        return connector.send(config.getSocketAssist() != null ? config.getSocketAssist().getAuthMsg() : "");
    }

    /**
     * Static accessor that lets the anonymous stream classes reach the private field through
     * KidSocketClient.this.
     */
    public static ListenerDispatcher getListenerRegistry(KidSocketClient client) {
        return client.listenerRegistry;
    }

    public static KidSocketConfig getConfig(KidSocketClient client) {
        return client.config;
    }

    public static class ClientBuilder {
        private String instrumentId;
        private KidSocketConfig config;

        public ClientBuilder setInstrumentId(String instrumentId) {
            this.instrumentId = instrumentId;
            return this;
        }

        public ClientBuilder setConfig(KidSocketConfig configuration) {
            this.config = configuration;
            return this;
        }

        /**
         * The instrument id is checked first, so a builder missing both values fails with the
         * instrument id message. That error is also logged through the config's assist when a
         * config is present.
         */
        public KidSocketClient build() throws KidSocketException {
            if (TextUtils.isEmpty(this.instrumentId)) {
                if (config != null) {
                    config.getSocketAssist().onError("instrumentId is need",null);
                }
                throw new KidSocketException("instrumentId is need");
            }
            if (config == null) {
                throw new KidSocketException("configuration is need");
            }
            return new KidSocketClient(this);
        }

    }
}
