/*
 * Runs the streamer side of a live room on top of a streaming child fragment. Once room info
 * arrives it creates that fragment, then relays the fragment's stream, state and frame callbacks
 * into the status, bottom and camera layouts, and passes camera frames through a beauty helper.
 * Starting a broadcast runs a five-second countdown that hides the controls, after which
 * checkAndStartPushing either warns that the room's start time is still ahead or asks the
 * presenter to proceed. Stopping goes through a confirmation whose text depends on the same
 * start-time check. streamingController and streamingFragment stay null until onRequestCreate sets
 * both to the same fragment, so many handlers check for null first.
 */
package com.daldenia.app.live.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;


import callback.ConfirmCallback;
import app.live.mvp.LiveLifecycleHandler;
import app.rtc.SignalMessage;
import app.beauty.FaceBeautyHelper;
import stats.StatsSnapshot;
import app.stream.StreamController;
import app.stream.StreamFragmentFactory;
import app.stream.StreamListener;
import util.DateUtil;
import toast.ToastUtils;

import com.faceunity.nama.ui.BeautyControlView;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.daldenia.app.live.stream.rtmp.RTMPBaseFragment;
import com.daldenia.app.live.stream.rtmp.model.RTMPState;
import com.daldenia.app.live.ui.dialog.PermissionDialogs;
import com.daldenia.app.live.ui.module.LiveCmsConfig;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveStreamingCmsConfig;
import com.daldenia.app.live.ui.mvp.LivePresenter;
import com.daldenia.app.live.ui.view.LiveCameraActionLayout;
import com.daldenia.app.live.ui.view.LiveRTMPBottomLayout;
import com.daldenia.app.live.utils.LiveLogUploader;
import com.daldenia.component.live.R;

import java.util.List;

import org.webrtc.VideoFrame;

/**
 * Implements StreamListener so the child streaming fragment can report back through the callbacks
 * below; the LKLiveRTCSlaveFragment subtype is told apart by instanceof when building the fragment
 * arguments and the start buttons.
 */
public abstract class LKLiveRTMPFragment extends AbstractLiveFragment implements StreamListener {

    private TextView speedText;
    public ImageView titleBackImage;
    /**
     * Latest snapshot from onStreamInfo, null until the first one arrives; it is passed to
     * trackEvent as context for most logged events.
     */
    private StatsSnapshot streamingInfo;
    /**
     * Holds the same object as streamingController once onRequestCreate has run; a non-null value
     * here means the child fragment already exists.
     */
    public RTMPBaseFragment streamingFragment;
    public StreamController streamingController;
    private BeautyControlView beautyControlView;
    private FaceBeautyHelper beautyManager;
    private LiveCmsConfig cmsConfig;
    /**
     * Created lazily on the first setCmsConfigInfo call and asked to upload its logs when the user
     * goes back.
     */
    private LiveLogUploader liveUtils;
    private TextView countdownText;
    /**
     * Starting value of the countdown; startStreaming resets it to 5 before each run.
     */
    private int countdownSeconds = 5;
    /**
     * Becomes true at the first STREAMING state and is never reset here, so the "stream started"
     * toast and its log entry appear once per fragment.
     */
    private boolean streamNotified;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * countdown runs on that thread.
     */
    private Handler countdownHandler = new Handler();
    // Shows the remaining seconds once per second, then restores the controls and starts pushing.
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Trace from 5: the runs show 5, 4, 3, 2, 1 one second apart; the sixth run sees 0,
            // restores the controls and thereby starts pushing, and the counter ends at -1.
            if (countdownSeconds > 0) {
                countdownText.setText(Integer.toString(countdownSeconds));
                handler.postDelayed(this, 1000);
            } else {
                updateControlsVisibility(false);
                handler.removeCallbacks(this);
            }
            // Decremented after display, so the number shown is the value before this step.
            countdownSeconds--;
        }
    };

    /**
     * true hides the product, chat and bottom layouts and shows the countdown; false restores them
     * and then calls checkAndStartPushing, so the end of the countdown is what begins pushing.
     */
    private void updateControlsVisibility(boolean show) {
        if (show) {
            countdownText.setVisibility(View.VISIBLE);
            productLayout.setVisibility(View.INVISIBLE);
            productLayoutV2.setVisibility(View.GONE, false);
            chatLayout.setVisibility(View.INVISIBLE);
            bottomParentLayout.setVisibility(View.INVISIBLE);
        } else {
            countdownText.setVisibility(View.GONE);
            // The product layouts come back only as far as their visibility checks allow, not
            // unconditionally.
            productLayout.setVisibility(isProductLayoutVisible() ? View.VISIBLE : View.GONE);
            productLayoutV2.setVisibility(isProductV2Visible() ? View.VISIBLE : View.GONE, true);
            chatLayout.setVisibility(View.VISIBLE);
            bottomParentLayout.setVisibility(View.VISIBLE);
            checkAndStartPushing();
        }
    }

    private void setSpeedTextVisible(boolean show) {
        speedText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStreamInfo(StatsSnapshot info) {
        // The snapshot's streaming flag is refreshed from the controller, so logs carry the
        // current state rather than whatever the sender reported.
        this.streamingInfo = info;
        if (info != null) {
            info.streaming = streamingController != null && streamingController.isStreaming();
        }
        setSpeedTextVisible(true);
        // The upload and download figures come from speedMonitor, not from the snapshot just
        // received.
        speedText.setText(String.format("上行：%s\n下行：%s", speedMonitor.getSendSpeedDesc(), speedMonitor.getRevSpeedDesc()));
    }
    
    /**
     * Non-cancelable dialog: confirming leaves the page through exitPage and cancelling does
     * nothing.
     */
    private void showInvalidUrlDialog() {
        ConfirmCallback callback = new ConfirmCallback() {
            @Override
            public void onConfirm() {
                exitPage();
            }

            @Override
            public void onCancel() {
            }
        };
        BaseConfirmDialog dialog = new BaseConfirmDialog.Builder()
                .setTitle("")
                .setCancelable(false)
                .setMessage("无效的推流地址")
                .setCallback(callback)
                .build();
        showDialogFragment(dialog);
    }

    /**
     * Confirming calls refreshView, which sends the token to the controller as the push URL again;
     * error and data are shown through string concatenation, so a null data prints as "null".
     */
    private void showStreamErrorDialog(RTMPState error, Object data) {
        ConfirmCallback callback = new ConfirmCallback() {
            @Override
            public void onConfirm() {
                refreshView();
            }
            @Override
            public void onCancel() {}
        };
        BaseConfirmDialog dialog = new BaseConfirmDialog.Builder()
                .setTitle("")
                .setMessage("推流发生异常：[" + error + " " + data + "]")
                .setCallback(callback)
                .build();
        showDialogFragment(dialog);
    }

    /**
     * startTime is in milliseconds here. The message explains that broadcasting before that time
     * is a rehearsal hidden from viewers; confirming calls the presenter's stopLive.
     */
    private void showPreStartDialog(long startTime) {
        ConfirmCallback callback = new ConfirmCallback() {
            @Override
            public void onConfirm() {
                ((LivePresenter) presenter).stopLive();
            }
            @Override
            public void onCancel() {}
        };
        String msg = String.format("本场直播开始时间%s，在开始时间前进行的直播为调试，用户不可见。到达活动设置时间为正式直播内容，用户可观看，请做好直播准备。", DateUtil.formatDateTime(startTime));
        BaseConfirmDialog dialog = new BaseConfirmDialog.Builder()
                .setTitle("")
                .setMessage(msg)
                .setCallback(callback)
                .build();
        showDialogFragment(dialog);
    }

    /**
     * msg is a format template with one %s when startTime is not -1, and is used verbatim when it
     * is -1. Confirming reloads presenter data and then stops publishing.
     */
    private void showStartStopConfirm(String msg, long startTime) {
        ConfirmCallback callback = new ConfirmCallback() {
            @Override
            public void onConfirm() {
                ((LivePresenter) presenter).loadData();
                StreamController c = streamingController;
                if (c != null) {
                    c.stopPublish();
                }
            }
            @Override
            public void onCancel() {}
        };
        if (startTime != -1) {
            msg = String.format(msg, DateUtil.formatDateTime(startTime));
        }
        BaseConfirmDialog dialog = new BaseConfirmDialog.Builder()
                .setTitle("")
                .setMessage(msg)
                .setCallback(callback)
                .build();
        showDialogFragment(dialog);
    }

    private void checkAndStartPushing() {
        // With no token, pushing cannot start: the presenter is asked to refresh the user with the
        // stored credentials and the empty URL is logged.
        if (TextUtils.isEmpty(token)) {
            presenter.updateUser(accessToken, platformNum);
            trackEvent("mediaStreamingSession_PushURL_Null", "", streamingInfo);
            return;
        }
        if (roomInfo == null) {
            return;
        }
        // start_time is compared with the clock in seconds. For example, start_time 1000 with the
        // current time at 900 s shows the pre-start dialog with 1000000 ms; otherwise the
        // presenter is asked to proceed.
        long startTime = roomInfo.getStart_time();
        if (startTime > System.currentTimeMillis() / 1000) {
            showPreStartDialog(startTime * 1000);
        } else {
            presenter.stopLive();
        }
    }

    private void startStreaming() {
        // Resetting the counter makes every start count down from 5; post with no delay shows the
        // first number at once.
        countdownSeconds = 5;
        countdownHandler.post(countdownTask);
        updateControlsVisibility(true);
    }

    private void confirmStopStreaming() {
        // The speed readout is hidden even when roomInfo is null and no dialog follows.
        setSpeedTextVisible(false);
        if (roomInfo == null) {
            return;
        }
        long startTime = roomInfo.getStart_time();
        String msg;
        // Before the start time the text offers to end the rehearsal and says the room can start
        // again; afterwards ending is final and a new live activity is needed.
        if (startTime > System.currentTimeMillis() / 1000) {
            msg = "本场直播开始时间%s，在开始时间前进行的直播为调试，确认结束调试吗？本场直播可再次开始。";
            showStartStopConfirm(msg, startTime * 1000);
        } else {
            msg = "确认结束本场直播吗？结束后本场直播不可再次开始，再次直播需要创建新直播活动，请确认是否结束直播？";
            showStartStopConfirm(msg, -1);
        }
    }

    /**
     * Binds whatever beautyControlView holds at this moment; that field is assigned in initViews.
     */
    private void initBeautyManager(Context context) {
        beautyManager = new FaceBeautyHelper();
        beautyManager.init(context);
        beautyManager.bindBeautyView(beautyControlView);
    }

    public void exitPage() {
        // Does nothing while the host activity is absent or already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onStreamStart() {
        // Stream start enables the status timer and the bottom controls; onStreamError turns both
        // off again.
        if (statusLayout != null) {
            statusLayout.setTimerEnabled(true);
        }
        if (rtmpBottomLayout != null) {
            rtmpBottomLayout.setControlsEnabled(true);
        }
    }

    @Override
    public void onStreamReady() {
        if (beautyManager != null) {
            beautyManager.onSurfaceDestroyed();
        }
    }

    @Override
    public void onTextureFrame(VideoFrame.TextureBuffer buffer) {
        if (beautyManager != null) {
            beautyManager.processTexture(buffer);
        }
    }

    @Override
    public int processTexture(int texId, int width, int height, float[] matrix) {
        // Without a beauty helper the texture id is returned unchanged, so frames pass through
        // unprocessed.
        return beautyManager != null ? beautyManager.processFrame(texId, width, height, matrix) : texId;
    }

    @Override
    public boolean onPreviewFrame(byte[] data, int width, int height, int rotationDegree, int format, long timestamp) {
        // Invalid frame sizes are only logged; the frame still goes on to copyFrame, and the
        // result defaults to true when no beauty helper exists.
        if (data.length <= 0 || width < 0 || height < 0) {
            trackEvent("mediaStreamingSession_frame_invalid", "data.length: " + data.length + "; width: " + width + "; height=" + height, streamingInfo);
        }
        return beautyManager != null ? beautyManager.copyFrame(data, width, height, rotationDegree, format, timestamp) : true;
    }

    @Override
    public void onStreamError() {
        if (statusLayout != null) {
            statusLayout.setTimerEnabled(false);
        }
        if (rtmpBottomLayout != null) {
            rtmpBottomLayout.setControlsEnabled(false);
        }
    }

    @Override
    public void onConnectionLost() {
        if (beautyManager != null) {
            beautyManager.onSurfaceCreated();
        }
    }

    @Override
    public void showNotice(String msg) {
        // Stores the message in token, the value checkAndStartPushing tests and refreshView sends
        // as the push URL.
        this.token = msg;
    }

    @Override
    public void onFocusChanged(float exposure, float contrast, float saturation) {
        if (cameraActionLayout != null) {
            cameraActionLayout.setBeautyValues(exposure, contrast, saturation);
        }
    }

    @Override
    public void onStateChanged(boolean isRtcStarted, boolean isMicMode, boolean isStreamingStarted) {
        // isRtcStarted takes priority over isStreamingStarted; only when both are false are the
        // RTC buttons switched by mic mode.
        if (isRtcStarted) {
            rtmpBottomLayout.updateRtcState(streamingController.isStreaming(), isMicMode);
        } else if (isStreamingStarted) {
            rtmpBottomLayout.showRtcStartOnly();
        } else {
            rtmpBottomLayout.switchRtcButtons(isMicMode);
        }
    }

    @Override
    public void onStreamConfigured(boolean enabled, String token, SignalMessage msg, boolean isMe) {
        final StreamController c = streamingController;
        // Only "apply" messages from others are handled, and only while streaming
        if (c != null && c.isStreaming()) {
            // The enabled flag must also be true. The event below is logged with a null snapshot
            // whether or not the message was handled.
            if (!isMe) {
                String type = msg.getMsg_type();
                if (enabled) {
                    if ("apply".equals(type)) {
                        presenter.checkRtcUser(msg);
                    }
                }
            }
        }
        trackEvent("mediaStreamingSession_rtc_im", "receive--" + token, null);
    }

    @Override
    public void onUsersUpdated(List<String> users, String action) {
        // For users ["a", "b"] and action "x" the entry is "send--a-b-x"; with null or empty users
        // it is "send--x".
        StringBuilder sb = new StringBuilder("send--");
        if (users != null && !users.isEmpty()) {
            for (String user : users) {
                sb.append(user).append("-");
            }
        }
        trackEvent("mediaStreamingSession_rtc_im", sb.append(action).toString(), null);
    }

    @Override
    public void showPermission(boolean granted, SignalMessage msg) {
        streamingController.setVideoSettings(granted, msg);
    }

    @Override
    public void setStreamingInfo(LiveStreamingCmsConfig config) {
        // The status layout receives the child fragment manager first, then the config.
        statusLayout.setManager(getChildFragmentManager());
        statusLayout.setStreamingInfo(config);
    }

    @Override
    public void initTitleBar() {
        // super runs first so the inherited title bar views exist. The RTMP bar is shown and the
        // other hidden, the speed readout stays hidden until the first onStreamInfo, and the back
        // arrow goes through exitPage.
        super.initTitleBar();
        titleBackImage = (ImageView) findViewSafely(R.id.img_title_back);
        titleBarRtmp.setVisibility(View.VISIBLE);
        titleBarS2b.setVisibility(View.GONE);
        speedText = (TextView) findViewSafely(R.id.tv_send_rev_kb);
        setSpeedTextVisible(false);
        titleBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        beautyControlView = (BeautyControlView) findViewSafely(R.id.faceunity_control);
        // Logs each beauty bar click as "cmd-source".
        beautyControlView.a = new BeautyControlView.i_2() {
            @Override
            public void a(String cmdStr, String source) {
                trackEvent("mediaStreamingSession_beauty_bar_click", cmdStr + "-" + source, streamingInfo);
            }
        };
        countdownText = (TextView) findViewSafely(R.id.tv_streaming_countdown);
        rtmpBottomLayout.setOnBottomViewListener(new LiveRTMPBottomLayout.BottomViewListener() {
            @Override
            public void onProductsClick() {
                showGoodsDialog();
            }

            @Override
            public void onEndLive() {
                if (streamingController == null) {
                    return;
                }
                if (streamingController.isStreaming()) {
                    confirmStopStreaming();
                    trackEvent("mediaStreamingSession_stopPushURL", "", streamingInfo);
                } else {
                    startStreaming();
                    trackEvent("mediaStreamingSession_startPushURL", "", streamingInfo);
                }
            }

            @Override
            public void onRtcToggle(boolean isRtcMode) {
                StreamController c = streamingController;
                if (c != null) {
                    if (isRtcMode) {
                        c.startPublish();
                        trackEvent("mediaStreamingSession_start_rtc_PushURL", "", streamingInfo);
                    } else {
                        PermissionDialogs.showConfirmDialog(LKLiveRTMPFragment.this, "", "", new LiveLifecycleHandler() {
                            @Override
                            public void onStop() {
                                streamingController.setMute(false);
                                trackEvent("mediaStreamingSession_stop_rtc_PushURL", "", streamingInfo);
                            }
                        });
                    }
                }
            }
        });
        cameraActionLayout.setOnCameraActionViewListener(new LiveCameraActionLayout.CameraActionListener() {
            @Override
            public void onBeautyChanged(float exposure, float contrast, float saturation) {
                StreamController c = streamingController;
                if (c != null) {
                    c.setFilterParams(exposure, contrast, saturation);
                }
            }

            @Override
            public int getMirrorState() {
                trackEvent("mediaStreamingSession_camera_mirror_switch", "", streamingInfo);
                StreamController c = streamingController;
                return c != null ? c.getStreamStatus() : 0;
            }

            @Override
            public void onBeautyDismissed(String source) {
                trackEvent("mediaStreamingSession_camera_beauty", "", streamingInfo);
                // Toggles the beauty panel between visible and gone.
                beautyControlView.setVisibility(beautyControlView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            @Override
            public int getCameraState() {
                trackEvent("mediaStreamingSession_camera_switch", "", streamingInfo);
                StreamController c = streamingController;
                return c != null ? c.getCurrentBitrate() : 0;
            }
        });
    }

    @Override
    public void onErrorMessage(String msg) {
        // Every error message triggers the same user refresh as a missing token in
        // checkAndStartPushing.
        presenter.updateUser(accessToken, platformNum);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A touch on the business layout closes an open beauty panel and is consumed; when the
        // panel is already closed the touch passes on. The beauty helper is created here with the
        // activity as context.
        super.onActivityCreated(savedInstanceState);
        // A touch outside closes the beauty panel and is consumed
        businessLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (beautyControlView.getVisibility() == View.VISIBLE) {
                    beautyControlView.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        initBeautyManager(getActivity());
    }

    @Override
    public boolean onBackPressed() {
        // Cleanup runs after super and ends with false whatever happened.
        super.onBackPressed();
        if (countdownHandler != null) {
            // countdownTask is first posted on countdownHandler but re-posts itself on handler, so
            // both are cleared, and the counter is zeroed to stop the countdown.
            countdownSeconds = 0;
            countdownHandler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(countdownTask);
        }
        if (streamingInfo != null) {
            streamingInfo.streaming = streamingController != null && streamingController.isStreaming();
        }
        trackEvent("mediaStreamingSession_goback", "", streamingInfo);
        if (liveUtils != null) {
            liveUtils.uploadLogs();
        }
        StreamController c = streamingController;
        if (c != null) {
            // A recording controller is muted and a streaming one stops publishing, so leaving the
            // page does not keep pushing.
            if (c.isRecording()) {
                c.setMute(true);
            }
            if (c.isStreaming()) {
                c.stopPublish();
            }
        }
        return false;
    }

    @Override
    public void onRequestCreate() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        RTMPBaseFragment fragment = createStreamFragment();
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putBoolean("admin", !(this instanceof LKLiveRTCSlaveFragment));
        arguments.putString("rtc_token", roomInfo.getRtc_token());
        fragment.setArguments(arguments);
        fragment.setStreamingCallback(this);
        streamingController = fragment;
        ft.replace(R.id.fl_container, fragment);
        ft.commitAllowingStateLoss();
        streamingFragment = fragment;
    }

    @Override
    public void setCmsConfigInfo(LiveCmsConfig config) {
        cmsConfig = config;
        if (liveUtils == null) {
            liveUtils = new LiveLogUploader(roomInfo != null && roomInfo.isRtcMode(), accessToken);
        }
        liveUtils.startLoggingIfConfigured(config);
    }

    @Override
    public void refreshView() {
        StreamController c = streamingController;
        if (c != null) {
            showLoadingProgress();
            c.setPushUrl(token);
        }
        if (lastUpdateTime == 0) {
            lastUpdateTime = System.currentTimeMillis() / 1000;
        }
    }

    @Override
    public void onQiNiuConfigUpdated(LiveCmsConfig.QiNiuConfig all, LiveCmsConfig.QiNiuConfig zipped) {
        if (all != null) {
            String builder = "[ALL]-" + all.getFps() + "-" + all.getVideoBitrate() + "-" + all.getKeyFrame() + "-" + all.getProfile() + "-" + all.getAVCodecType();
            trackEvent("mediaStreamingSession_custom_config", builder, streamingInfo);
        }
        if (zipped != null) {
            String builder = zipped.getFps() + "-" + zipped.getVideoBitrate() + "-" + zipped.getKeyFrame() + "-" + zipped.getProfile() + "-" + zipped.getAVCodecType();
            trackEvent("mediaStreamingSession_custom_config", builder, streamingInfo);
        }
    }

    public void setStreamingUi(boolean isStreaming) {
        // The first flag is true for every subtype except LKLiveRTCSlaveFragment.
        rtmpBottomLayout.updateStartButtons(!(this instanceof LKLiveRTCSlaveFragment), isStreaming);
    }

    @Override
    public void onStateUpdated(RTMPState state, Object extra, Object code) {
        if (state == RTMPState.STREAMING) {
            hideLoadingProgress();
            statusLayout.setTimerActive(true);
            setStreamingUi(true);
        } else if (state == RTMPState.SHUTDOWN) {
            hideLoadingProgress();
            ToastUtils.showToast(context, "");
            statusLayout.setTimerActive(false);
            setStreamingUi(false);
        } else if (state == RTMPState.UNAUTHORIZED_STREAMING_URL || state == RTMPState.INVALID_STREAMING_URL) {
            hideLoadingProgress();
            showInvalidUrlDialog();
        }
        // Repeated STREAMING states are reported only until the first one was seen
        if (state != RTMPState.STREAMING || !streamNotified) {
            if (!streamNotified) {
                streamNotified = (state == RTMPState.STREAMING);
                if (streamNotified) {
                    ToastUtils.showToast(context, "");
                }
            }
            // For state STREAMING, code 0 and extra null the detail reads "STREAMING-0()"; a null
            // code gives "STREAMING-()".
            trackEvent("mediaStreamingSession_streamStateDidChange", state.name() + (code != null ? "-" + code.toString() : "-") + "(" + (extra != null ? extra.toString() : "") + ")", streamingInfo);
        }
        // An IO error is also sent as a streaming event of type 2 on top of the log entry above.
        if (state == RTMPState.IOERROR) {
            sendStreamingEvent("playStream_ErrorType", null, 2, streamingInfo);
        }
    }

    @Override
    public void onMessageReceived(boolean success, String errorMsg) {
        trackEvent("startStreamingResult", "success:" + success + "-errorMsg:" + errorMsg + ";", streamingInfo);
    }
    
    @Override
    public void onNetworkStatus(boolean status, int speed) {
        if (beautyManager != null) {
            beautyManager.updateCameraState(status, speed);
        }
    }

    @Override
    public void onRecordingStop() {
        // A stopped recording starts a fresh five-second countdown.
        startStreaming();
    }

    public RTMPBaseFragment createStreamFragment() {
        // The channel key depends on the room's RTC mode, so roomInfo must be set before this is
        // called.
        return StreamFragmentFactory.createFragment(
                roomInfo.isRtcMode() ? "STREAM_CHANNEL_QN_RTC" : "STREAM_CHANNEL_QN_RTMP");
    }

    @Override
    public boolean isStreamer() {
        return true;
    }

    @Override
    public void setRoomInfo(LiveRoomInfo info) {
        // The first room info creates the child fragment; later ones only pass the RTC token to
        // the existing fragment's setTitle.
        super.setRoomInfo(info);
        if (streamingFragment == null) {
            onRequestCreate();
        } else {
            streamingFragment.setTitle(info.getRtc_token());
        }
    }

    @Override
    public void setLivingState(boolean isLiving) {
        // When not living, the room is joined again with the stored update time and credentials;
        // when living, the controller stops publishing.
        if (!isLiving) {
            onRoomJoin(lastUpdateTime, accessToken, roomInfo);
        } else {
            StreamController c = streamingController;
            if (c != null) {
                c.stopPublish();
            }
        }
    }
}
