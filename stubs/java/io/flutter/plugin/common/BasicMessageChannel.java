/* Stand-in for the Flutter engine embedding (io.flutter; not served by any registry). There is no
 * Flutter engine in this build, so no Dart code runs: 
 * the handler set here is bound on the messenger, where a message sent as a Dart page would send
 * it reaches it; a message to Dart is handed to the messenger and, with no Dart code to answer it,
 * its reply is null, as Flutter answers when the Dart side has not registered the channel. */
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {

    public interface Reply<T> {
        void reply(T reply);
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;
    private MessageHandler<T> handler;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(T message, Reply<T> callback) {
        messenger.send(name, message);
        if (callback != null) {
            callback.reply(null);
        }
    }

    public void setMessageHandler(MessageHandler<T> handler) {
        this.handler = handler;
        messenger.setMessageHandler(name, handler);
    }
}
