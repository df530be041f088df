/* Stand-in for the Tencent IM cloud service behind the IM SDK stand-in (com.tencent.imsdk.v2), in this process:
 * the signed-in user, the groups and their members, each group's messages, and the delivery of other members'
 * messages to the user's message listeners, and the mutes that the live server sets. Answers come through the main
 * looper, as the SDK's callbacks do.
 * The codes are the SDK's: 6014 not logged in, 6017 invalid parameters, 10007 not a group member, 10013 already a
 * member. A test speaks as another member of a group through receive() and reads a group through messages(). */
package stubs.im;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImService {
    private static final ImService INSTANCE = new ImService();

    private final Map<String, List<V2TIMMessage>> groups = new HashMap<>();
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** group/user → until when (seconds) the member may not speak in the group. */
    private final Map<String, Long> mutedUntil = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private V2TIMSDKListener sdkListener;
    private String user;
    private int nextId;

    private ImService() {
    }

    public static ImService get() {
        return INSTANCE;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    private static void ok(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    private static <T> void answer(V2TIMValueCallback<T> callback, T value, int code, String desc) {
        if (callback != null) {
            post(() -> {
                if (code == 0) {
                    callback.onSuccess(value);
                } else {
                    callback.onError(code, desc);
                }
            });
        }
    }

    public synchronized void init(int sdkAppId, V2TIMSDKListener listener) {
        sdkListener = listener;
        if (listener != null) {
            post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
    }

    public synchronized void addListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** A user and the signature the app's server issued; an empty one is refused. */
    public synchronized void login(String userId, String sig, V2TIMCallback callback) {
        if (userId == null || userId.isEmpty() || sig == null || sig.isEmpty()) {
            fail(callback, 6017, "userID or userSig is empty");
            return;
        }
        user = userId;
        ok(callback);
    }

    public synchronized void logout(V2TIMCallback callback) {
        if (user == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        user = null;
        ok(callback);
    }

    public synchronized void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (user == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        profiles.put(user, info);
        if (sdkListener != null) {
            V2TIMSDKListener listener = sdkListener;
            post(() -> listener.onSelfInfoUpdated(info));
        }
        ok(callback);
    }

    public synchronized void joinGroup(String groupId, V2TIMCallback callback) {
        if (user == null) {
            fail(callback, 6014, "not logged in");
        } else if (groupId == null || groupId.isEmpty()) {
            fail(callback, 6017, "groupID is empty");
        } else if (!members.computeIfAbsent(groupId, g -> new LinkedHashSet<>()).add(user)) {
            fail(callback, 10013, "already group member");
        } else {
            ok(callback);
        }
    }

    public synchronized void quitGroup(String groupId, V2TIMCallback callback) {
        if (user == null) {
            fail(callback, 6014, "not logged in");
        } else if (!isMember(groupId)) {
            fail(callback, 10007, "not a group member");
        } else {
            members.get(groupId).remove(user);
            ok(callback);
        }
    }

    public synchronized void joinedGroups(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        if (user == null) {
            answer(callback, null, 6014, "not logged in");
            return;
        }
        List<V2TIMGroupInfo> joined = new ArrayList<>();
        for (Map.Entry<String, Set<String>> group : members.entrySet()) {
            if (group.getValue().contains(user)) {
                joined.add(new V2TIMGroupInfo(group.getKey()));
            }
        }
        answer(callback, joined, 0, null);
    }

    public synchronized void conversation(String groupId, V2TIMValueCallback<V2TIMConversation> callback) {
        if (isMember(groupId)) {
            answer(callback, new V2TIMConversation("group_" + groupId), 0, null);
        } else {
            answer(callback, null, 10007, "not a group member");
        }
    }

    /** Whether the signed-in user is a member of the group. */
    public synchronized boolean joined(String groupId) {
        return isMember(groupId);
    }

    private boolean isMember(String groupId) {
        return user != null && groupId != null && members.containsKey(groupId) && members.get(groupId).contains(user);
    }

    /** Takes the signed-in user's message into the group; the sender gets it back stamped. */
    public synchronized String send(V2TIMMessage message, String groupId, V2TIMSendCallback<V2TIMMessage> callback) {
        if (user == null) {
            answer(callback, null, 6014, "not logged in");
            return null;
        }
        if (message == null || !isMember(groupId)) {
            answer(callback, null, 10007, "not a group member");
            return null;
        }
        V2TIMUserFullInfo profile = profiles.get(user);
        keep(message, user, profile != null ? profile.getNickName() : null, profile != null ? profile.getFaceUrl() : null, groupId);
        answer(callback, message, 0, null);
        return message.getMsgID();
    }

    private void keep(V2TIMMessage message, String sender, String nick, String face, String groupId) {
        message.stamp("msg-" + (++nextId), sender, nick, face, groupId, System.currentTimeMillis() / 1000);
        groups.computeIfAbsent(groupId, g -> new ArrayList<>()).add(message);
    }

    /** Up to count messages older than last (or the newest), newest first. */
    public synchronized void history(String groupId, int count, V2TIMMessage last, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (user == null) {
            answer(callback, null, 6014, "not logged in");
            return;
        }
        List<V2TIMMessage> all = groups.getOrDefault(groupId, new ArrayList<>());
        int end = last == null ? all.size() : Math.max(0, all.indexOf(last));
        List<V2TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(all.get(i));
        }
        answer(callback, page, 0, null);
    }

    /** Another member's text message to the group: kept, and handed to the signed-in user if a member; null (refused)
     * while the sender is muted in the group. */
    public synchronized V2TIMMessage receive(String groupId, String sender, String nick, String text) {
        if (mutedUntil.getOrDefault(groupId + "/" + sender, 0L) > System.currentTimeMillis() / 1000) {
            return null;
        }
        V2TIMMessage message = new V2TIMMessage(new V2TIMTextElem(text));
        keep(message, sender, nick, null, groupId);
        if (isMember(groupId)) {
            for (V2TIMAdvancedMsgListener listener : listeners) {
                post(() -> listener.onRecvNewMessage(message));
            }
        }
        return message;
    }

    /** The texts of the group's messages, oldest first. */
    public synchronized List<String> messages(String groupId) {
        List<String> texts = new ArrayList<>();
        for (V2TIMMessage message : groups.getOrDefault(groupId, new ArrayList<>())) {
            texts.add(message.getTextElem() != null ? message.getTextElem().getText() : "");
        }
        return texts;
    }

    /** Mutes a member of a group until the given time (seconds), as the live server asks of the IM service. */
    public synchronized void mute(String groupId, String userId, long until) {
        mutedUntil.put(groupId + "/" + userId, until);
    }
}
