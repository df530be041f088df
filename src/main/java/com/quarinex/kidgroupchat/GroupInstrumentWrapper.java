/*
 * A SocketClient that wraps another SocketClient and forwards most calls to it unchanged;
 * GroupChatClient places it around the KidSocketClient. The nested Builder collects the wrapped
 * client and a Context. build refuses to create the wrapper unless both are set.
 */
package com.quarinex.kidgroupchat;

import android.content.Context;
import android.util.Log;

import com.quarinex.kidgosocket.core.KidSocketConfig;
import com.quarinex.kidgosocket.core.exception.KidSocketException;

import io.netty.channel.ChannelFuture;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import app.protocol.MessageInfo;
import app.socket.SocketClient;

public class GroupInstrumentWrapper implements SocketClient {

    private SocketClient instrument;
    private Context context;

    /**
     * Reads the builder through its static accessors; build has already checked both values for
     * null.
     */
    public GroupInstrumentWrapper(GroupInstrumentWrapper.Builder builder) {
        this.instrument = GroupInstrumentWrapper.Builder.getInstrument(builder);
        this.context = GroupInstrumentWrapper.Builder.getContext(builder);
    }

    @Override
    public void stop() {
        // GroupChatClient ends a connection through this call, both in disconnect and after a
        // failed authentication.
        instrument.stop();
    }

    @Override
    public void setConfig(KidSocketConfig config) {
        instrument.setConfig(config);
    }

    @Override
    public void sendRaw(String message) {

    }

    @Override
    public void subscribeTopic(String tag) {

    }

    @Override
    public ChannelFuture sendText(String message) {
        return instrument.sendText(message);
    }

    @Override
    public KidSocketConfig config() {
        return instrument.config();
    }

    @Override
    public void disconnect() {

    }

    @Override
    public void connect() {
        instrument.connect();
    }

    @Override
    public Flowable getMessages() {
        // The identity map yields a new Flowable with the same items, so subscribers see exactly
        // what the wrapped client emits.
        return instrument.getMessages().map(new Function() {
            @Override
            public Object apply(Object t) throws Exception {
                return t;
            }
        });
    }

    @Override
    public ChannelFuture flush() {
        return instrument.flush();
    }

    @Override
    public ChannelFuture sendPacket(MessageInfo packet) {
        return instrument.sendPacket(packet);
    }

    public static class Builder {

        private SocketClient instrument;
        private Context context;

        /**
         * These static accessors let the wrapper's constructor read the builder's private fields.
         */
        public static SocketClient getInstrument(GroupInstrumentWrapper.Builder builder) {
            return builder.instrument;
        }

        public static Context getContext(GroupInstrumentWrapper.Builder builder) {
            return builder.context;
        }

        public GroupInstrumentWrapper.Builder setInstrument(SocketClient instrument) {
            this.instrument = instrument;
            return this;
        }

        public GroupInstrumentWrapper.Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Each missing value is logged under tag KSL and thrown as KidSocketException.
         * GroupChatClient.buildClient catches it, and create then returns null.
         */
        public GroupInstrumentWrapper build() throws KidSocketException {
            if (instrument == null) {
                String msg = "kidSocketInstrument is need";
                Log.e("KSL", msg);
                throw new KidSocketException(msg);
            }
            if (context == null) {
                String msg = "mContext is need";
                Log.e("KSL", msg);
                throw new KidSocketException(msg);
            }

            return new GroupInstrumentWrapper(this);
        }
    }
}
