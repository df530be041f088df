/*
 * Fans every UserListener callback out to all registered listeners in insertion order, so one
 * object can stand in wherever a single UserListener is expected. Copy-on-write storage means each
 * dispatch walks a snapshot. A listener may therefore add or remove listeners, including itself,
 * during a callback without breaking the loop or changing who receives the current event.
 */
package app.live.chat;

import com.daldenia.app.live.im.model.LiveUserInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserListenerList implements UserListener {

    private List<UserListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onUserJoined(LiveUserInfo user) {
        for (UserListener listener : listeners) {
            listener.onUserJoined(user);
        }
    }

    @Override
    public void onRoomEntered() {
        for (UserListener listener : listeners) {
            listener.onRoomEntered();
        }
    }

    @Override
    public void onJoinFailed(int code, String msg) {
        for (UserListener listener : listeners) {
            listener.onJoinFailed(code, msg);
        }
    }

    @Override
    public void onRoomExited() {
        for (UserListener listener : listeners) {
            listener.onRoomExited();
        }
    }

    @Override
    public void onLeft() {
        for (UserListener listener : listeners) {
            listener.onLeft();
        }
    }

    /**
     * Ignores null and any listener already present by equals, so each listener gets exactly one
     * call per event.
     */
    public void add(UserListener listener){
        if(listener != null && !listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    /**
     * Null is ignored; removing a listener that was never added leaves the list unchanged.
     */
    public void remove(UserListener listener){
        if(listener != null){
            listeners.remove(listener);
        }
    }


    @Override
    public void onForceOffline() {
        for (UserListener listener : listeners) {
            listener.onForceOffline();
        }
        
    }

    @Override
    public void onKickFailed(int reansonCode, String msg) {
        for (UserListener listener : listeners) {
            listener.onKickFailed(reansonCode, msg);
        }
    }

    @Override
    public void onUserError(int errorCode, String msg) {
        for (UserListener listener : listeners) {
            listener.onUserError(errorCode, msg);
        }
    }
}
