package listener;

import app.protocol.MessageBean;

/**
 * Events of the group-chat (goim) socket connection. The socket client calls onMessage and
 * onConnected; the live chat implements them as onChanged and onConnectSuccess, so those two
 * hand on to them.
 */
public interface GoimListener {

    default void onMessage(MessageBean messageBean) {
        onChanged(messageBean);
    }

    /** Same as {@link #onMessage(MessageBean)}. */
    default void onChanged(MessageBean messageBean) {
    }

    /** connected and authenticated; msg is the auth answer (the socket key) */
    default void onConnected(String msg) {
        onConnectSuccess(msg);
    }

    /** Same as {@link #onConnected(String)}. */
    default void onConnectSuccess(String msg) {
    }

    /** the connection was closed; errorMsg tells why */
    default void onClose(String errorMsg) {
    }

    void onConnectFailed(int type, String msg);

    void onConnecting();
}
