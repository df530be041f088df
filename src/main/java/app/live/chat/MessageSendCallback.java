package app.live.chat;

import com.daldenia.app.live.im.message.ILiveMessage;

import java.util.List;

/**
 * 发送消息回调
 */
public interface MessageSendCallback {

    /**
     * 发送消息成功回调
     */
    void onSuccess(List<ILiveMessage> messages);

    /**
     * 发送消息失败回调
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onError(int code, String msg);

    /**
     * 发送中
     */
    void onSent(ILiveMessage message);

}
