/*
 * ChatChannel whose connect, send, release and receive methods all do nothing. Only the id and
 * listener from the base class are kept.
 */
package app.live.chat2;

import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.im.message.LiveMessage;
import com.tencent.imsdk.v2.V2TIMCallback;

public class NoOpChatChannel extends BaseChatChannel {
    public NoOpChatChannel(String anchorId) {
        super(anchorId);
    }

    /**
     * The callback is never invoked, so code that waits on it for success or error gets no notice.
     */
    @Override
    public void connect(V2TIMCallback callback) {
    }

    @Override
    public void sendMessage(LiveMessage msg) {
    }

    @Override
    public void release() {
    }

    @Override
    public void onMessageReceived(ILiveMessage message) {
    }
}
