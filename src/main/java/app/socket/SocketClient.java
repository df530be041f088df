/*
 * Socket client operations: connect, disconnect, send text, packets or raw strings, flush, expose
 * incoming messages as a Flowable, subscribe to topics, and read or replace the config.
 */
package app.socket;

import app.protocol.MessageInfo;
import com.quarinex.kidgosocket.core.KidSocketConfig;
import io.netty.channel.ChannelFuture;
import io.reactivex.Flowable;

public interface SocketClient {
    KidSocketConfig config();

    void connect();

    void disconnect();

    ChannelFuture sendText(String content);

    ChannelFuture sendPacket(MessageInfo packet);

    void sendRaw(String msg);

    ChannelFuture flush();

    Flowable getMessages();

    void subscribeTopic(String topic);

    void setConfig(KidSocketConfig config);
    void stop();

}
