/*
 * Runs the co-hosting screen of a live stream on an RTC engine: it creates the engine and the
 * local audio and camera tracks, joins a room with a token, and publishes them. Engine callbacks
 * then drive the on-screen layout, the participant registry and the merged-stream layout.
 * Room-state callbacks keep roomConnected current; on RECONNECTING they schedule reconnectRunnable
 * on mainHandler, which retries every 3 seconds until the room connects or its budget runs out. In
 * admin mode the fragment keeps participantManager in step with joins, leaves and published
 * tracks, and pushes merge layouts to the engine while streaming. Invite signalling goes through
 * rtcEventHandler, and state reaches the host through streamingCallback and notifyStateChanged.
 */
package com.daldenia.app.live.stream.rtc;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

import toast.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.quarinex.common.function.AppConfigManager;
import com.daldenia.app.live.stream.rtc.utils.RtcInviteHandler;
import com.daldenia.app.live.stream.rtc.view.UserTrackView;
import com.daldenia.app.live.stream.rtc.view.UserTrackViewFullScreen;
import com.daldenia.app.live.stream.rtmp.RTMPBaseFragment;
import com.daldenia.app.live.stream.rtmp.model.RTMPState;
import com.daldenia.app.live.ui.dialog.LKLiveRTCAgreeDialog;
import com.daldenia.app.live.ui.dialog.LKLiveRTCJoinRoomDialog;
import com.daldenia.app.live.ui.dialog.PermissionDialogs;
import com.daldenia.component.live.R;
import com.daldenia.component.util.TaskDispatcher;
import com.qiniu.droid.rtc.QNCameraSwitchResultCallback;
import com.qiniu.droid.rtc.QNCustomMessage;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNRTCEngineEventListener;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRTCUser;
import com.qiniu.droid.rtc.QNRoomState;
import com.qiniu.droid.rtc.QNSourceType;
import com.qiniu.droid.rtc.QNStatisticsReport;
import com.qiniu.droid.rtc.QNTrackInfo;
import com.qiniu.droid.rtc.QNVideoFormat;
import com.qiniu.droid.rtc.model.QNAudioDevice;
import com.qiniu.droid.rtc.model.QNMergeJob;
import com.qiniu.droid.rtc.model.QNMergeTrackOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.rtc.RtcUserManager;
import app.rtc.MergeTrackItem;
import app.rtc.SignalMessage;
import app.rtc.signal.RtcStatsCollector;
import app.rtc.signal.RtcConstants;
import app.rtc.signal.MergeTrackOptions;
import app.live.layout.VideoLayoutManager;
import stats.StatsSnapshot;
import app.live.mvp.LiveLifecycleHandler;

/**
 * 连麦
 */
public class PLRTCFragment extends RTMPBaseFragment implements
        QNRTCEngineEventListener, LKLiveRTCJoinRoomDialog.JoinRoomListener, LKLiveRTCAgreeDialog.AgreeListener {
    private static final String LOG_TAG = "PLRTCFragment";
    /**
     * Created in initView. It carries the reconnect retries, and onDestroy clears everything still
     * pending on it.
     */
    private Handler mainHandler;

    /**
     * Set true when the join dialog is cancelled and false when a join is requested. While it is
     * true, setVideoSettings does not show the agree dialog.
     */
    private boolean rtcCanceled;
    private UserTrackViewFullScreen fullScreenTrackView;
    /**
     * Holds the single small track view. It is handed to layoutManager, and each entry is released
     * in onDestroy.
     */
    private List<UserTrackView> trackViews;

    private int reconnectCount = 0;
    /**
     * Posted 3 seconds after each RECONNECTING state. It stops as soon as roomConnected is true;
     * otherwise it shows a toast and posts itself again. Once the budget is spent, it leaves the
     * room and offers a rejoin dialog through restartRoomConnection, then clears streaming and
     * reports SHUTDOWN.
     */
    private Runnable reconnectRunnable = new Runnable() {

        @Override
        public void run() {
            if (roomConnected) {
                mainHandler.removeCallbacks(this);
            } else {
                // The compare uses the value before the increment, so counts 0 to 9 reschedule and
                // count 10 stops. The counter is reset when the room connects or reconnects, so
                // each drop gets a fresh budget.
                if(reconnectCount++ < 10)
                {
                    ToastUtils.show(context,"正在重连……");
                    mainHandler.postDelayed(this, 3000);
                }
                else {
                    mainHandler.removeCallbacks(this);
                    restartRoomConnection();
                    RTMPState rs=shutdownRtc();
                    notifyStateChanged(rs,null,null);
                }
            }
        }
    };
    /**
     * Built in initData with streamUserId. It turns engine statistics reports into StatsSnapshot
     * objects for the host.
     */
    private RtcStatsCollector statisticsConverter;
    /**
     * One-way latch: showErrorDialog shows at most one dialog per fragment instance, because
     * nothing shown here sets it back to false.
     */
    private boolean errorShown = false;
    /**
     * Read from the "admin" bundle key. An admin joins with user data "admin", registers itself
     * and its tracks, and is the only side that sets merge layouts.
     */
    private boolean adminMode = false;
    /**
     * True only from CONNECTED or RECONNECTED until the next CONNECTING or RECONNECTING state.
     */
    private boolean roomConnected = false;
    /**
     * Guards against overlapping camera switches; getCurrentBitrate starts no new switch while it
     * is true.
     */
    private boolean switchingCamera;
    private List<QNTrackInfo> trackInfos;
    private QNTrackInfo cameraTrack;
    private QNTrackInfo audioTrack;
    private QNRTCEngine engine;
    private VideoLayoutManager layoutManager;
    /**
     * Set true only in onLocalPublished for an admin, and cleared by stopPublish and shutdownRtc.
     * It is volatile so that a read from another thread sees the latest write.
     */
    private volatile boolean streaming;
    /**
     * Whether a co-host merge is active; isRecording returns it. It is set by an accepted request
     * or a confirmed resume, and cleared by setMute.
     */
    private volatile boolean mergeStreaming;
    private RtcUserManager participantManager = new RtcUserManager();

    /**
     * Comes from the "rtc_token" bundle key and is replaced by setTitle before it rejoins.
     */
    private String roomToken;
    /**
     * Starts true to match the FRONT camera chosen in createEngine. It is updated by
     * getCurrentBitrate and its switch callback.
     */
    private boolean frontCamera = true;
    /**
     * Preview mirror flag, toggled by getStreamStatus. applyMirror honours it only while the front
     * camera is in use.
     */
    private boolean mirrorEnabled = false;
    private String streamUserId;
    private QNMergeJob mergeJob;
    private RtcInviteHandler rtcEventHandler;

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Skipped once the activity is gone or finishing, so late engine callbacks do not toast on a
     * closed screen.
     */
    public void showToast2(String s) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ToastUtils.show(context, s);
        }
    }

    @Override
    public ExBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // Joins the platform number and the login user id with an underscore; for example, 7 and
        // 42 give "7_42". The same id is used for the registry, the layout and the stats
        // collector.
        streamUserId = AppConfigManager.getInstance().getPlatformNum() + "_" + AppConfigManager.getInstance().getLsLoginInfoModel().getUserId();
        // With no bundle, adminMode stays false and roomToken stays null.
        if(bundle!=null)
        {
            adminMode=bundle.getBoolean("admin");
            roomToken=bundle.getString("rtc_token");
        }
        rtcEventHandler = new RtcInviteHandler(this);
        statisticsConverter=new RtcStatsCollector(streamUserId);
    }

    @Override
    public void initView(@Nullable View view) {
        super.initView(view);
        mainHandler = new Handler();
        // The full-screen view receives streamingCallback so it can report to the host.
        fullScreenTrackView = (UserTrackViewFullScreen) findViewSafely(R.id.track_window_full_screen);
        fullScreenTrackView.setStreamingCallback(streamingCallback);

        UserTrackView railView = (UserTrackView) findViewSafely(R.id.track_window_a);
        trackViews = new LinkedList<>(Arrays.asList(railView));

        // The engine must exist before createTracks, which builds tracks through it, and before
        // layoutManager, which receives it.
        createEngine();
        createTracks();
        layoutManager=new VideoLayoutManager(context,streamUserId,adminMode,engine,fullScreenTrackView,trackViews);

        // Gives layoutManager its own copy of the local tracks, so the local preview appears
        // before the room is joined.
        ArrayList<QNTrackInfo> videoTracks = new ArrayList<>(trackInfos);
        layoutManager.addOrUpdateTrack(streamUserId, videoTracks,mergeStreaming);
        View contentView=findViewSafely(R.id.content);
        // Waits for the first non-zero content height that differs from the stored one, hands it
        // to layoutManager, refreshes the layout and removes itself. A height of 0 or the same
        // value leaves the listener registered.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenHeight = contentView.getHeight();
                if (screenHeight > 0 && screenHeight != layoutManager.screenHeight) {
                    layoutManager.setScreenHeight(screenHeight);
                    layoutManager.refreshLayout(isRecording());
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Joins last, so the engine, tracks and layout already exist when room callbacks start
        // arriving.
        joinRoom();
    }

    public QNRTCEngine getQNRTCEngine() {
        return engine;
    }

    @Override
    public void startPublish() {
        // Only opens the join dialog; the user's choice comes back through onJoinRequested or
        // onJoinCancelled.
        rtcEventHandler.showJoinRoomDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_lk_rtc;
    }

    private void registerRemoteUser(String remoteUserId, String userData) {
        // User data equal to "admin" registers the user as an admin; any other value registers a
        // non-admin.
        participantManager.addUser(remoteUserId, userData, TextUtils.equals("admin", userData));
    }

    private void unregisterRemoteUser(String remoteUserId) {
        participantManager.removeUser(remoteUserId);
    }

    public boolean isRtcCanceled() {
        return rtcCanceled;
    }

    public void setIsRtcCanceled(boolean rtcCanceled) {
        this.rtcCanceled = rtcCanceled;
    }

    public boolean isAdmin() {
        return adminMode;
    }

    /** The host answers each request to join through the agree dialog; none is agreed to unasked. */
    public boolean isAutoAgree() {
        return false;
    }

    private void showConfirmDialog(String message) {
        // The dialog's callback does nothing, so it only informs the user.
        PermissionDialogs.showConfirmDialog(this,
                message,
                "确定",
                new LiveLifecycleHandler() {
                    @Override
                    public void onStop() {

                    }
                });
    }

    /*      流回调       */
    @Override
    public boolean isRecording() {
        return mergeStreaming;
    }

    public void setIsMergeStreaming(boolean isMergeStreaming) {
        this.mergeStreaming=isMergeStreaming;
    }

    @Override
    public int getStreamStatus() {

        // Flips the mirror flag on each call, applies it, and returns 1 when mirroring is now on
        // and 0 when it is off. Starting from false, the first call returns 1 and the second
        // returns 0.
        mirrorEnabled=!mirrorEnabled;
        applyMirror(mirrorEnabled);
        return mirrorEnabled?1:0;
    }

    @Override
    public void onAgreeResult(boolean accept,String userId) {
        // On accept, the merge flag is set before the accept is sent. On reject, the handler
        // resets and notifies the peer with "0".
        if (accept) {
            setIsMergeStreaming(true);
            rtcEventHandler.sendAccept(userId);
        } else {
            rtcEventHandler.resetAndNotify(true, userId, "0");
        }
    }

    @Override
    public void setMute(boolean mergePublish) {
        // Clearing the merge flag first means the layout refresh and any merge options below use
        // the non-merge state. The reject carries "1" or "0" from mergePublish. An admin keeps
        // publishing, calls clearOtherUsersTracks with its own id and pushes a new merge layout;
        // any other user unpublishes its own tracks.
        setIsMergeStreaming(false);
        rtcEventHandler.sendReject(mergePublish ? "1" : "0");
        if (adminMode) {
            updateLayoutMergeState();
            participantManager.clearOtherUsersTracks(streamUserId);
            updateMergeLayout();
        } else {
            unpublishTracks();
            updateLayoutMergeState();
        }
        notifyMergeUpdateStop();
    }

    @Override
    public boolean isStreaming() {
        return streaming;
    }

    @Override
    public void setTitle(String token) {
        // Stores the new token and joins the room with it straight away.
        this.roomToken=token;
        joinRoom();
    }

    @Override
    public void setPushUrl(String publishUrl) {
        // Does nothing until the engine exists. A running merge stream is stopped before
        // publishing again.
        if(engine==null)
        {
            return;
        }
        if (isStreaming()) {
            engine.stopMergeStream(mergeJob == null ? null : mergeJob.getMergeJobId());
        }
        // If the registry already lists published tracks for this user id, publishing waits for
        // the user's confirmation. Without a connected room, the session reports SHUTDOWN and
        // shows a retry dialog instead. Success arrives in onLocalPublished.
        if (participantManager.hasPublishedTracks(streamUserId)) {
            hideLoadingProgress();
            PermissionDialogs.showConfirmDialog(this, "已经存在其他主播在直播，是否继续直播？", "确定", new LiveLifecycleHandler() {
                @Override
                public void onStop() {
                    publishLocalTracks();
                    showLoadingProgress();
                }
            });
            return;
        }
        else if(!roomConnected) {
            notifyStateChanged(shutdownRtc(),null,null);
            showRetryDialog("请先加入房间再开始直播");
            return;
        }
        publishLocalTracks();
    }

    @Override
    public void stopPublish() {
        // Leaves the room, and for an admin that is still streaming also stops the merge stream.
        // streaming is cleared even when there is no engine.
        if(engine!=null)
        {
            engine.leaveRoom();
            if (adminMode && isStreaming()) {
                engine.stopMergeStream(mergeJob == null ? null : mergeJob.getMergeJobId());
            }
        }
        streaming=false;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static int getImmersiveFlags() {
        return Build.VERSION.SDK_INT >= 19 ? (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) : View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    }

    @Override
    public int getCurrentBitrate() {
        // Switches camera and returns 0 for front and 1 for back. While a switch is pending it
        // returns the current side and starts no new one. frontCamera is flipped right after the
        // request, so the return value shows the expected side; the done callback then sets the
        // actual side.
        if (switchingCamera) {
            return frontCamera?0:1;
        } else if (engine != null) {
            switchingCamera = true;
            fullScreenTrackView.setToSwitchCamera(switchingCamera);
            engine.switchCamera(new QNCameraSwitchResultCallback() {
                @Override
                public void onCameraSwitchDone(boolean isFrontCamera) {
                    frontCamera = isFrontCamera;
                    switchingCamera = false;
                    fullScreenTrackView.setToSwitchCamera(switchingCamera);
                    if (streamingCallback != null) {
                        // Reports the side as 1 for front and 0 for back, the reverse of this
                        // method's return code.
                        streamingCallback.onNetworkStatus(false, frontCamera ? 1 : 0);
                    }
                    // Reapplied because applyMirror depends on frontCamera, which just changed.
                    applyMirror(mirrorEnabled);
                }

                @Override
                public void onCameraSwitchError(String errorMessage) {
                    switchingCamera = false;
                    fullScreenTrackView.setToSwitchCamera(switchingCamera);
                    showToast2(errorMessage);
                }
            });
            frontCamera = !frontCamera;
        }
        return frontCamera?0:1;
    }

    @Override
    public void setVideoSettings(boolean hangup, SignalMessage signalMessage) {
        // An incoming request opens the agree dialog only when the local user has not cancelled
        // and no merge is running. Otherwise the peer is reset and notified with "0".
        if (hangup) {
            if (!isRtcCanceled() && !isRecording()) {
                rtcEventHandler.showAgreeDialog(signalMessage);
            }
        } else {
            rtcEventHandler.resetAndNotify(true, signalMessage.peerId, "0");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (streamingCallback != null) {
            streamingCallback.onNetworkStatus(true, 0);
        }
        // Capture starts and stops with the fragment's resume and pause, and the host is told
        // about each change through onNetworkStatus.
        engine.startCapture();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (streamingCallback != null) {
            streamingCallback.onNetworkStatus(false, 0);
        }
        engine.stopCapture();
    }

    @Override
    public void onDestroy() {
        // Pending callbacks are removed first, so reconnectRunnable cannot run after the engine is
        // destroyed.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        streamingCallback = null;
        publishUrl=null;

        // The engine is destroyed and set to null, and then every track view is released.
        if (engine != null) {
            engine.destroy();
            engine=null;
        }

        if (fullScreenTrackView != null) {
            fullScreenTrackView.release();
        }
        for (UserTrackView trackView : trackViews) {
            trackView.release();
        }
        trackViews.clear();
    }

    private void createEngine() {
        // Resolution, frame rate and bitrate are taken from fixed indexes of the RtcConstants
        // tables. The same format is used for both encoding and preview.
        int width = RtcConstants.RESOLUTIONS[3][0];
        int height = RtcConstants.RESOLUTIONS[3][1];
        int fps = RtcConstants.FRAME_RATES[1];
        int bitrate = RtcConstants.BITRATES[3];
        QNVideoFormat videoFormat = new QNVideoFormat(width, height, fps);
        QNRTCSetting setting = new QNRTCSetting();
        setting.setCameraID(QNRTCSetting.CAMERA_FACING_ID.FRONT)
                .setHWCodecEnabled(true)
                .setMaintainResolution(true)
                .setVideoBitrate(bitrate)
                .setLowAudioSampleRateEnabled(false)
                .setAEC3Enabled(false)
                .setVideoEncodeFormat(videoFormat)
                .setVideoPreviewFormat(videoFormat);
        // The application context is used for the engine, and this fragment receives all engine
        // events.
        engine = QNRTCEngine.createEngine(context.getApplicationContext(), setting, this);
        // applyMirror uses fullScreenTrackView, which initView assigns before it calls this
        // method.
        applyMirror(mirrorEnabled);
    }

    private void createTracks() {
        //准备频和视频的采集、预览
        trackInfos = new ArrayList<>();
        audioTrack = engine.createTrackInfoBuilder()//创建音频轨道
                .setSourceType(QNSourceType.AUDIO)//设置音频源的类型
                .setMaster(true)//设置是否作为主流发布
                .create();
        trackInfos.add(audioTrack);
        cameraTrack = engine.createTrackInfoBuilder()//创建视频轨道。
                .setSourceType(QNSourceType.VIDEO_CAMERA)//设置视频源的类型
                .setTag("camera")//设置轨道的 tag，可以用于业务自定义
                .setMaster(true)//设置是以作为主流发布
                .create();
        trackInfos.add(cameraTrack);
    }

    /**
     * Tells the host about a merge change, with true marking a start; notifyMergeUpdateStop sends
     * false.
     */
    public void notifyMergeUpdateStart() {
        if (streamingCallback != null) {
            streamingCallback.onStateChanged(adminMode, isRecording(), true);
        }
    }

    public void notifyMergeUpdateStop() {
        if (streamingCallback != null) {
            streamingCallback.onStateChanged(adminMode, isRecording(), false);
        }
    }

    @Override
    public void onJoinCancelled(LKLiveRTCJoinRoomDialog.JOIN_ROOM_STATUS status) {
        setIsRtcCanceled(true);
        rtcEventHandler.cancelRequest();
    }

    @Override
    public void onJoinRequested(LKLiveRTCJoinRoomDialog.JOIN_ROOM_STATUS status) {
        setIsRtcCanceled(false);
        rtcEventHandler.startInvite();
    }

    private void applyMirror(boolean isMirror) {
        // With the front camera, the preview mirror follows the flag while the engine mirror is
        // always on. With the back camera, both are off.
        if (frontCamera) {
            fullScreenTrackView.setMirror(isMirror);
            engine.setMirror(true);
        } else {
            fullScreenTrackView.setMirror(false);
            engine.setMirror(false);
        }
    }

    private void joinRoom() {
        // Joins with user data "admin" for an admin and an empty string otherwise; isAdminUser and
        // registerRemoteUser read this value.
        engine.joinRoom(roomToken,adminMode? "admin":"");
    }

    @Override
    public void onRoomStateChanged(QNRoomState state) {
        // States other than the four below keep UNKNOWN and are not reported.
        RTMPState rs=RTMPState.UNKNOWN;
        switch (state) {
            case CONNECTED:
                rs=RTMPState.CONNECTED;
                roomConnected=true;
                reconnectCount = 0;
                showToast2("连接成功");
                if (adminMode) {
                    registerRemoteUser(streamUserId, "admin");
                }
                break;
            case CONNECTING:
                rs=RTMPState.CONNECTING;
                roomConnected=false;
                showToast2("正在连接……");
                break;
            case RECONNECTING:
                rs=RTMPState.RECONNECTING;
                roomConnected=false;
                showToast2("正在重连……");
                // The admin drops its own tracks and registration while reconnecting. RECONNECTED
                // re-registers the admin and re-adds its tracks, so the merge layout does not keep
                // stale entries.
                if (adminMode) {
                    participantManager.removeUserTracks(streamUserId, trackInfos);
                    unregisterRemoteUser(streamUserId);
                }
                // Removing any pending retry before posting keeps a single retry chain running
                // across repeated RECONNECTING events.
                mainHandler.removeCallbacks(reconnectRunnable);
                mainHandler.postDelayed(reconnectRunnable, 3000);
                break;
            case RECONNECTED:
                rs=RTMPState.RECONNECTED;
                roomConnected=true;
                reconnectCount = 0;
                showToast2("连接成功");
                if (adminMode) {
                    registerRemoteUser(streamUserId, "admin");
                    participantManager.addUserTracks(streamUserId, trackInfos);
                }
                break;
        }
        if(rs!=RTMPState.UNKNOWN)
        {
            notifyStateChanged(rs,null,state);
        }
    }


    @Override
    public void onKickedOut(String userId) {
    }

    @Override
    public void onLocalPublished(List<QNTrackInfo> trackInfoList) {
        logEvent("onLocalPublished");
        // Statistics are enabled once local tracks are published, which starts
        // onStatisticsUpdated.
        engine.enableStatistics();
        if(adminMode)
        {
            // streaming must be true before updateMergeLayout, because that method only pushes
            // layouts while streaming.
            streaming=true;
            updateLayoutMergeState();
            participantManager.addUserTracks(streamUserId, trackInfos);
            updateMergeLayout();
            notifyStateChanged(RTMPState.STREAMING,null,null);
        }
    }

    public void unpublishTracks() {
        QNRTCEngine qnRTCEngine = getQNRTCEngine();
        qnRTCEngine.unPublish();
    }

    public void updateLayoutMergeState() {
        layoutManager.refreshLayout(isRecording());
    }

    @Override
    public void onRemoteUserMuted(String userId, List<QNTrackInfo> trackInfoList) {
        logEvent("onRemoteUserMuted:remoteUserId = " + userId);
        if (layoutManager != null) {
            // Only the muted user's views are affected; the registry keeps that user's tracks.
            layoutManager.stopTrack(userId);
        }
    }

    public void publishLocalTracks() {
        engine.publishTracks(trackInfos);
    }

    public void updateMergeLayout() {
        // Builds merge options on a 720 by 1280 canvas from the registry's video and audio tracks.
        // They are pushed only for a streaming admin and only when there is at least one option.
        List<MergeTrackItem> videos = participantManager.getRTCVideoTracks();
        List<MergeTrackItem> audios = participantManager.getRTCAudioTracks();

        List<QNMergeTrackOption> mergeOptions = MergeTrackOptions
                .buildMergeOptions(isRecording(), videos, audios, 720, 1280);
        if (isAdmin() && isStreaming() && mergeOptions.size() > 0) {
            // In debug builds each option is also shown on screen and logged as "trackId（x, y);
            // width-height".
            if(UVBaseApplication.Companion.isDebug())
            {
                TextView logText = (TextView) findViewSafely( R.id.tv_log);
                logText.setVisibility(View.VISIBLE);

                StringBuilder builder = new StringBuilder();
                builder.append("start... ").append(TimeUtils.millis2String(System.currentTimeMillis())).append("\n");
                builder.append("isMergeStreaming: ").append(isRecording()).append("\n");
                for (QNMergeTrackOption option : mergeOptions) {
                    builder.append(option.getTrackId() + "（" + option.getX() + ", " + option.getY() + "); " + option.getWidth() + "-" + option.getHeight());
                    builder.append("\n");
                }
                logText.setText(builder.toString());
                Log.i("com.example.ss-app", "PLRTCFragment.resetMergeStream : " + builder.toString());
            }

            engine.setMergeStreamLayouts(mergeOptions, mergeJob == null ? null : mergeJob.getMergeJobId());
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // rs stays UNKNOWN for codes that do not call shutdownRtc. The state is still always sent,
        // with text such as "10011-message" built from the code and the message.
        RTMPState rs=RTMPState.UNKNOWN;
        switch (errorCode) {
            case 10001:
            case 20103:
                showRetryDialog("roomToken 错误，请检查后重新生成，再加入房间");
                break;
            case 20111:
                showRetryDialog("roomToken 鉴权失败，请检查后重新生成，再加入房间");
                break;
            // Publish failure: if the room is connected or reconnected, publishing is retried;
            // otherwise the room is joined again.
            case 20500:  // 发布失败
                rs=shutdownRtc();
                if (engine.getRoomState() == QNRoomState.CONNECTED || engine.getRoomState() == QNRoomState.RECONNECTED) {
                    showToast2("发布失败: " + errorMessage);
                    publishLocalTracks();
                }else {   // 还未加入房间，先加入房间
                    showToast2("发布失败，请加入房间发布: " + errorMessage);
                    joinRoom();
                }
                break;
            case 10002:
                showRetryDialog("roomToken过期，请检查后重新生成，再加入房间");
                break;
            case 20503:
                showToast2("请检查摄像头权限，或者被占用");
                break;
            case 10051:
                rs=shutdownRtc();
                showError("请检查用户权限:" + errorMessage);
                break;
            case 10053:
                rs=shutdownRtc();
                showError("请检查参数设置:" + errorMessage);
                break;
            // Ends the session and offers a rejoin dialog through restartRoomConnection.
            case 10004:
                rs=shutdownRtc();
                restartRoomConnection( );
                break;
            case 10005:
                rs=shutdownRtc();
                showError("房间被关闭");
                break;
            case 10011:
                showError("房间人数已满!");
                break;
            case 10022:
                showError("不允许同一用户重复加入");
                break;
            default:
                showToast2("errorCode:" + errorCode + " description:" + errorMessage);
                break;
        }
        notifyStateChanged(rs,errorCode+"-"+errorMessage,null);
    }

    @Override
    public void onMessageReceived(QNCustomMessage qnCustomMessage) {
        String message = qnCustomMessage.getContent();
        // Empty content, and content that fastjson parses to null, is dropped.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        SignalMessage signalMessage = JSON.parseObject(message, SignalMessage.class);
        if (signalMessage == null) {
            return;
        }
        // The sender's id is copied into the message so that handlers know which peer to answer.
        signalMessage.peerId = qnCustomMessage.getUserId();
        // Returns whether rtcEventHandler handled the message; this result goes to the host
        // together with the raw text.
        boolean rtc = rtcEventHandler.handleMessage(signalMessage);
        if (streamingCallback != null) {
            streamingCallback.onStreamConfigured(isAdmin(), message, signalMessage, rtc);
        }
    }

    @Override
    public void onAudioRouteChanged(QNAudioDevice qnAudioDevice) {
        logEvent("onAudioRouteChanged: " + qnAudioDevice.name());
    }

    @Override
    public void onCreateMergeJobSuccess(String mergeJobId) {
        // Only shows a toast with the new job id.
        ToastUtils.show(context, "合流任务 " + mergeJobId + " 创建成功！");
    }

    @Override
    public void onRemoteUserJoined(String remoteUserId, String userData) {
        logEvent("onRemoteUserJoined:remoteUserId = " + remoteUserId + " ,userData = " + userData);
        // Only an admin keeps the registry, so joins and leaves are recorded only in admin mode.
        if (adminMode) {
            registerRemoteUser(remoteUserId, userData);
        }
    }

    @Override
    public void onRemoteUserLeft(String remoteUserId) {
        logEvent("onRemoteUserLeft:remoteUserId = " + remoteUserId);
        if (isAdmin()) {
            unregisterRemoteUser(remoteUserId);
        }
    }

    @Override
    public void onSubscribed(String remoteUserId, List<QNTrackInfo> trackInfoList) {
        logEvent("onSubscribed:remoteUserId = " + remoteUserId);
        // A non-admin handles subscriptions only from admin users.
        if (!isAdmin() && !isAdminUser(remoteUserId)) {
            return;
        }
        if (layoutManager != null) {
            // Adds the subscribed tracks to the on-screen layout.
            layoutManager.addOrUpdateTrack(remoteUserId, trackInfoList, mergeStreaming);
            notifyMergeUpdateStop();
        }
        // When an admin is not merging and the registry does not list this user as published, the
        // admin is asked whether to resume. Confirming sets the merge flag and calls
        // onRecordingStop.
        if (adminMode && !mergeStreaming) {
            if (!participantManager.isUserPublished(remoteUserId)) {
                PermissionDialogs.showConfirmDialog(this, "是否恢复连麦？", "确定", new LiveLifecycleHandler() {
                    @Override
                    public void onStop() {
                        if (streamingCallback != null) {
                            setIsMergeStreaming(true);
                            streamingCallback.onRecordingStop();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onRemotePublished(String remoteUserId, List<QNTrackInfo> trackInfoList) {
        logEvent("onRemotePublished:remoteUserId = " + remoteUserId);
        if (!isAdmin() && !isAdminUser(remoteUserId)) {
            return;
        }
        if (isAdmin()) {
            // The registry records the remote tracks, and the merge layout is refreshed only while
            // merging.
            participantManager.addUserTracks(remoteUserId, trackInfoList);
            if (isRecording()) {
                updateMergeLayout();
            }
        }
    }

    private boolean isAdminUser(String userId) {
        // Looks for an engine user with this id and user data "admin". A null or empty user list
        // gives false.
        List<QNRTCUser> userList = engine.getUserList();
        if (userList != null && !userList.isEmpty()) {
            for (QNRTCUser user : userList) {
                if (TextUtils.equals(userId, user.getUserId()) && TextUtils.equals("admin", user.getUserData())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onRemoteUnpublished(String remoteUserId, List<QNTrackInfo> trackInfoList) {
        logEvent("onRemoteUnpublished:remoteUserId = " + remoteUserId);
        // This runs for every user, admin or not, so the layout and registry drop the unpublished
        // tracks.
        if (layoutManager != null) {
            layoutManager.updateTrackList(remoteUserId, trackInfoList, mergeStreaming);
        }
        participantManager.removeUserTracks(remoteUserId, trackInfoList);
        // A non-admin viewer whose admin unpublishes outside a merge tells the host that a merge
        // update is starting.
        if (!isAdmin() && isAdminUser(remoteUserId) && !isRecording()) {
            notifyMergeUpdateStart();
        }
    }

    @Override
    public void onRoomLeft() {
    }

    @Override
    public void setFilterParams(float minBitrate, float avgBitrate, float maxBitrate) {
    }

    @Override
    public void onStatisticsUpdated(QNStatisticsReport statisticsReport) {
        if (statisticsConverter != null) {
            StatsSnapshot snapshot = statisticsConverter.collectStats(statisticsReport);
            if(snapshot != null) {
                // A null snapshot is skipped. Otherwise the current streaming flag is added and
                // the snapshot is posted through TaskDispatcher.
                snapshot.streaming = isStreaming();
                TaskDispatcher.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The callback is checked when the task runs, since onDestroy may have
                        // cleared it in the meantime.
                        if (streamingCallback != null) {
                            streamingCallback.onStreamInfo(snapshot);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onRemoteStatisticsUpdated(List<QNStatisticsReport> statisticsReports) {
    }

    private void logEvent(String s) {
    }

    public void sendCustomMessage(List<String> userIds, String message) {
        if (engine != null) {
            // Sends to the listed users, and the host is told about the message even when there is
            // no engine.
            engine.sendMessage(userIds, null, message);
        }
        if (streamingCallback != null) {
            streamingCallback.onUsersUpdated(userIds, message);
        }
    }

    public void showErrorDialog(String message) {
        // Only the first call shows a dialog; later messages are dropped.
        if (!errorShown) {
            errorShown = true;
            showConfirmDialog(message);
        }
    }

    private void showRetryDialog(final String message) {
        PermissionDialogs.showConfirmDialog(this, message, "重试", new LiveLifecycleHandler() {
            @Override
            public void onStop() {
                // The retry button passes the original message to the host.
                streamingCallback.onErrorMessage(message);
            }
        });
    }

    private void restartRoomConnection() {
        // Leaves the room, resets the layout so that only the local tracks remain, and rejoins
        // only after the user confirms.
        stopPublish();
        layoutManager.removeAllTracks();
        ArrayList<QNTrackInfo> videoTracks = new ArrayList<>(trackInfos);
        layoutManager.addOrUpdateTrack(streamUserId, videoTracks,mergeStreaming);

        PermissionDialogs.showConfirmDialog(this,"直播间连接失败，请重试","重试",
                new LiveLifecycleHandler() {
                    @Override
                    public void onStop() {
                        joinRoom();
                    }
                });
    }

    private RTMPState shutdownRtc()
    {
        // Only clears streaming and returns SHUTDOWN; each caller passes that value to
        // notifyStateChanged.
        streaming=false;
        return RTMPState.SHUTDOWN;
    }

}
