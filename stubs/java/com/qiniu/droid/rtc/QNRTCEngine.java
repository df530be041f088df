/* Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc, not served by any registry): only the members the live split-screen code calls.
 * Its room server is this process: engines that join with the same room token meet in one room (each gets a user id of
 * its own), learn of each other joining and leaving, and pass each other their custom signalling messages. It keeps the
 * track, camera, render-window and merge-layout state the callers ask for; there is no media (publishing is only recorded,
 * once connected, and a window only records the track it would show). */
package com.qiniu.droid.rtc;

import android.content.Context;

import com.qiniu.droid.rtc.model.QNMergeTrackOption;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QNRTCEngine {
    /** The rooms of this process: room token to the engines in it. */
    private static final Map<String, List<QNRTCEngine>> ROOMS = new HashMap<>();
    private static int lastUserId;
    private final Context context;
    private final QNRTCSetting setting;
    private final QNRTCEngineEventListener listener;
    private final List<QNRTCUser> users = new ArrayList<>();
    private final List<QNTrackInfo> publishedTracks = new ArrayList<>();
    private final List<QNMergeTrackOption> mergeLayouts = new ArrayList<>();
    /** Each render window and the video track it shows; a track shows in one window at a time. */
    private final Map<SurfaceView, QNTrackInfo> renderWindows = new HashMap<>();
    private QNRoomState roomState = QNRoomState.IDLE;
    private QNCaptureVideoCallback captureVideoCallback;
    private String roomToken;
    private String userData;
    private String userId;
    private String mergeJobId;
    private boolean frontCamera;
    private boolean mirror;
    private boolean capturing;
    private boolean statisticsEnabled;

    private QNRTCEngine(Context context, QNRTCSetting setting, QNRTCEngineEventListener listener) {
        this.context = context;
        this.setting = setting == null ? new QNRTCSetting() : setting;
        this.listener = listener;
        this.frontCamera = this.setting.getCameraID() == QNRTCSetting.CAMERA_FACING_ID.FRONT;
    }

    public static QNRTCEngine createEngine(Context context, QNRTCSetting setting, QNRTCEngineEventListener listener) {
        return new QNRTCEngine(context, setting, listener);
    }

    public QNTrackInfoBuilder createTrackInfoBuilder() {
        return new QNTrackInfoBuilder(null);
    }

    public void setCaptureVideoCallBack(QNCaptureVideoCallback callback) {
        this.captureVideoCallback = callback;
    }

    public void startCapture() {
        if (capturing) {
            return;
        }
        capturing = true;
        if (captureVideoCallback != null) {
            captureVideoCallback.onCaptureStarted();
        }
    }

    public void stopCapture() {
        if (!capturing) {
            return;
        }
        capturing = false;
        if (captureVideoCallback != null) {
            captureVideoCallback.onCaptureStopped();
        }
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void switchCamera(QNCameraSwitchResultCallback callback) {
        frontCamera = !frontCamera;
        if (callback != null) {
            callback.onCameraSwitchDone(frontCamera);
        }
    }

    public void joinRoom(String roomToken, String userData) {
        this.roomToken = roomToken;
        this.userData = userData;
        changeState(QNRoomState.CONNECTING);
        List<QNRTCEngine> others;
        synchronized (ROOMS) {
            userId = "rtc-user-" + (++lastUserId);
            List<QNRTCEngine> room = ROOMS.computeIfAbsent(roomToken, token -> new ArrayList<>());
            others = new ArrayList<>(room);
            room.add(this);
        }
        post(() -> {
            changeState(QNRoomState.CONNECTED);
            for (QNRTCEngine other : others) {
                remoteJoined(other);
                other.remoteJoined(this);
            }
        });
    }

    private void remoteJoined(QNRTCEngine other) {
        users.add(new QNRTCUser(other.userId, other.userData));
        if (listener != null) {
            listener.onRemoteUserJoined(other.userId, other.userData);
        }
    }

    /** Takes this engine out of its room; the others still in it. */
    private List<QNRTCEngine> leave() {
        synchronized (ROOMS) {
            List<QNRTCEngine> room = roomToken == null ? null : ROOMS.get(roomToken);
            if (room == null || !room.remove(this)) {
                return new ArrayList<>();
            }
            return new ArrayList<>(room);
        }
    }

    private List<QNRTCEngine> othersInRoom() {
        synchronized (ROOMS) {
            List<QNRTCEngine> room = roomToken == null ? null : ROOMS.get(roomToken);
            List<QNRTCEngine> others = room == null ? new ArrayList<>() : new ArrayList<>(room);
            others.remove(this);
            return others;
        }
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public void leaveRoom() {
        for (QNRTCEngine other : leave()) {
            post(() -> other.remoteLeft(userId));
        }
        publishedTracks.clear();
        users.clear();
        changeState(QNRoomState.IDLE);
        if (listener != null) {
            listener.onRoomLeft();
        }
    }

    private void remoteLeft(String remoteUserId) {
        users.removeIf(user -> user.getUserId().equals(remoteUserId));
        if (listener != null) {
            listener.onRemoteUserLeft(remoteUserId);
        }
    }

    public QNRoomState getRoomState() {
        return roomState;
    }

    public List<QNRTCUser> getUserList() {
        return Collections.unmodifiableList(new ArrayList<>(users));
    }

    /** Tracks can only be published inside a connected room; before that the call is ignored. */
    public void publishTracks(List<QNTrackInfo> tracks) {
        if (tracks == null || (roomState != QNRoomState.CONNECTED && roomState != QNRoomState.RECONNECTED)) {
            return;
        }
        for (QNTrackInfo track : tracks) {
            if (!publishedTracks.contains(track)) {
                publishedTracks.add(track);
            }
        }
        if (listener != null) {
            listener.onLocalPublished(new ArrayList<>(tracks));
        }
    }

    public void unPublish() {
        publishedTracks.clear();
    }

    /** Shows the track in the window (in place of what the window showed), or nowhere when the window is null. */
    public void setRenderWindow(QNTrackInfo track, SurfaceView window) {
        renderWindows.values().remove(track);
        if (window != null) {
            renderWindows.put(window, track);
        }
    }

    /** The track the window shows, or null. */
    public QNTrackInfo getRenderTrack(SurfaceView window) {
        return renderWindows.get(window);
    }

    public void enableStatistics() {
        statisticsEnabled = true;
    }

    /** To the given users of the room, or to all the others when userIds is null. */
    public void sendMessage(List<String> userIds, String messageId, String message) {
        if (roomState != QNRoomState.CONNECTED && roomState != QNRoomState.RECONNECTED) {
            return;
        }
        for (QNRTCEngine other : othersInRoom()) {
            if (userIds == null || userIds.contains(other.userId)) {
                post(() -> {
                    if (other.listener != null) {
                        other.listener.onMessageReceived(new QNCustomMessage(userId, message));
                    }
                });
            }
        }
    }

    public void setMergeStreamLayouts(List<QNMergeTrackOption> options, String mergeJobId) {
        this.mergeJobId = mergeJobId;
        mergeLayouts.clear();
        if (options != null) {
            mergeLayouts.addAll(options);
        }
    }

    public void stopMergeStream(String mergeJobId) {
        mergeLayouts.clear();
        this.mergeJobId = null;
    }

    public void destroy() {
        for (QNRTCEngine other : leave()) {
            post(() -> other.remoteLeft(userId));
        }
        stopCapture();
        publishedTracks.clear();
        users.clear();
        mergeLayouts.clear();
        renderWindows.clear();
        roomState = QNRoomState.IDLE;
        captureVideoCallback = null;
    }

    private void changeState(QNRoomState state) {
        if (roomState == state) {
            return;
        }
        roomState = state;
        if (listener != null) {
            listener.onRoomStateChanged(state);
        }
    }
}
