/* Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc, not served by any registry): only the members the live split-screen code calls.
 * There is no media server behind it: it keeps the room, track, camera and merge-layout state the callers ask for and
 * reports the local changes it can make itself (camera switch, leaving, publishing is only recorded once connected). */
package com.qiniu.droid.rtc;

import android.content.Context;

import com.qiniu.droid.rtc.model.QNMergeTrackOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QNRTCEngine {
    private final Context context;
    private final QNRTCSetting setting;
    private final QNRTCEngineEventListener listener;
    private final List<QNRTCUser> users = new ArrayList<>();
    private final List<QNTrackInfo> publishedTracks = new ArrayList<>();
    private final List<QNMergeTrackOption> mergeLayouts = new ArrayList<>();
    private QNRoomState roomState = QNRoomState.IDLE;
    private QNCaptureVideoCallback captureVideoCallback;
    private String roomToken;
    private String userData;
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
    }

    public void leaveRoom() {
        publishedTracks.clear();
        users.clear();
        changeState(QNRoomState.IDLE);
        if (listener != null) {
            listener.onRoomLeft();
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

    public void enableStatistics() {
        statisticsEnabled = true;
    }

    public void sendMessage(List<String> userIds, String messageId, String message) {
        // No room server: nothing to deliver to.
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
        stopCapture();
        publishedTracks.clear();
        users.clear();
        mergeLayouts.clear();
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
