package app.live.chat;

/**
 * IM聊天室连接回调
 */
public interface ConnectionListener {

    /**
     * 连接中断
     *
     * @param reason 断开原因
     */
    void onDisconnected(int reason, String msg);

    /**
     * 连接建立
     */
    void onConnected();

}
