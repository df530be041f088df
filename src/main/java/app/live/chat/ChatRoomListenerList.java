/*
 * Fans each ChatRoomListener callback out to every registered listener in the order they were
 * added. This lets the list be handed to a single event source as one listener. Registration
 * ignores null and duplicates.
 */
package app.live.chat;

import com.daldenia.app.live.im.message.ILiveMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatRoomListenerList implements ChatRoomListener {

    /**
     * Copy-on-write: each loop walks a snapshot, so a listener that adds or removes listeners
     * during a callback does not disturb the dispatch in progress.
     */
    private List<ChatRoomListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onMessage(ILiveMessage message) {
        for (ChatRoomListener listener : listeners) {
            listener.onMessage(message);
        }
    }

    @Override
    public void onLoginFailed(int code, String msg) {
        for (ChatRoomListener listener : listeners) {
            listener.onLoginFailed(code, msg);
        }
    }

    @Override
    public void onReconnecting() {
        for (ChatRoomListener listener : listeners) {
            listener.onReconnecting();
        }
    }

    @Override
    public void onReconnectFailed(int code, String msg) {
        for (ChatRoomListener listener : listeners) {
            listener.onReconnectFailed(code, msg);
        }
    }

    @Override
    public void onReconnected() {
        for (ChatRoomListener listener : listeners) {
            listener.onReconnected();
        }
    }

    /**
     * Skips null and any listener already present by equals, so adding the same listener twice
     * still yields one call per event.
     */
    public void add(ChatRoomListener listener){
        if(listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void remove(ChatRoomListener listener){
        if(listener != null){
            listeners.remove(listener);
        }
    }
}
