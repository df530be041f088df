/*
 * Publishes the front-camera feed, with the SDK's beauty filter, to an RTMP URL through
 * MediaStreamingManager. onActivityCreated first loads a general config and a config matched to
 * the logged-in phone number. initStreaming then builds the camera setting, the profile and the
 * manager, in that order, because the manager's prepare reads the first two. setPushUrl applies
 * the URL and starts streaming on an IO thread. SDK state callbacks are mapped to RTMPState, READY
 * and IOERROR restart streaming, and the result is forwarded to streamingCallback. The streaming
 * and cameraSwitching flags are shared by SDK callbacks, the render thread and controller calls.
 */
package com.daldenia.app.live.stream.rtmp.pili;

import android.hardware.Camera;
import android.media.AudioFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.quarinex.basic.utils.preferences.Preferences;
import com.quarinex.common.function.AppConfigManager;
import com.daldenia.app.live.stream.rtmp.RTMPBaseFragment;
import com.daldenia.app.live.stream.rtmp.model.RTMPState;
import com.daldenia.app.live.stream.rtmp.pili.view.CameraPreviewFrameView;
import com.daldenia.app.live.ui.module.LiveCmsConfig;
import com.daldenia.component.live.R;
import com.daldenia.component.util.ThreadHelper;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingPreviewCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingProfile.H264Profile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;

import app.stream.StreamListener;
import app.util3.LiveUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.List;

import stats.StatsSnapshot;

public class PLRTMPFragment extends RTMPBaseFragment implements StreamingSessionListener, StreamStatusCallback, StreamingStateChangedListener, AudioSourceCallback {

    /**
     * Created in setupStreamingManager and null until onActivityCreated has run; methods such as
     * stopPublish and getCurrentBitrate use it without a null check, so they need that to have
     * happened.
     */
    private MediaStreamingManager streamingManager;
    private StreamingProfile streamingProfile;
    private CameraStreamingSetting cameraStreamingSetting;

    /**
     * qiniuConfig is the general entry; phoneQiniuConfig is the first entry whose phone list
     * contains the logged-in mobile. Either may be null, and wherever both supply a value, the
     * phone entry wins.
     */
    private LiveCmsConfig.QiNiuConfig qiniuConfig;
    private LiveCmsConfig.QiNiuConfig phoneQiniuConfig;

    /**
     * Set by the SDK's STREAMING and SHUTDOWN states and cleared by stopPublish; read by
     * isStreaming and copied into each stats snapshot.
     */
    private boolean streaming = false;
    /**
     * True from a switch request in getCurrentBitrate until the SDK reports CAMERA_SWITCHED; while
     * it is set, frames bypass the listener and further switch requests only report the current
     * facing.
     */
    private boolean cameraSwitching;
    /**
     * Starting face-beauty strengths, used to seed the camera setting and reported to the listener
     * in onActivityCreated; setFilterParams writes to the SDK setting, not to these fields.
     */
    private float beautyLevel = 0.3f;
    private float whiten = 0.3f;
    private float redden = 0.24f;

    /**
     * Defaults are 20 fps, 1800 bitrate units and a maximum key-frame interval of 30 with MAIN.
     * Each positive general value replaces its default, then each positive phone value replaces
     * that result; for example, general fps 25 and phone fps 0 gives 25.
     */
    private StreamingProfile createStreamingProfile() {

        int fps = 20;
        int videoBitrate = 1800;
        int maxIFrame = 30;
        H264Profile profileLevel = H264Profile.MAIN;
        if (qiniuConfig != null) {
            if (qiniuConfig.getFps() > 0) {
                fps = qiniuConfig.getFps();
            }
            if (qiniuConfig.getVideoBitrate() > 0) {
                videoBitrate = qiniuConfig.getVideoBitrate();
            }
            if (qiniuConfig.getKeyFrame() > 0) {
                maxIFrame = qiniuConfig.getKeyFrame();
            }
            // Unlike the numeric fields, a 0 here is not skipped and selects the first H264Profile
            // entry. A value past the end is clamped to the last entry.
            int expectLevel = Math.min(qiniuConfig.getProfile(), H264Profile.values().length - 1);
            profileLevel = H264Profile.values()[expectLevel];
        }

        // The phone-specific config overrides the general one
        if (phoneQiniuConfig != null) {
            if (phoneQiniuConfig.getFps() > 0) {
                fps = phoneQiniuConfig.getFps();
            }
            if (phoneQiniuConfig.getVideoBitrate() > 0) {
                videoBitrate = phoneQiniuConfig.getVideoBitrate();
            }
            if (phoneQiniuConfig.getKeyFrame() > 0) {
                maxIFrame = phoneQiniuConfig.getKeyFrame();
            }
            int expectLevel = Math.min(phoneQiniuConfig.getProfile(), H264Profile.values().length - 1);
            profileLevel = H264Profile.values()[expectLevel];
        }

        // The listener receives both configs, either possibly null, before the profile object is
        // built.
        if (streamingCallback != null) {
            streamingCallback.onQiNiuConfigUpdated(qiniuConfig, phoneQiniuConfig);
        }

        StreamingProfile result = new StreamingProfile();
        // Bitrates are multiplied by 1024, so the default video bitrate 1800 becomes 1,843,200.
        // Audio is 44,100 Hz mono at 48 × 1024 = 49,152.
        result.setAVProfile(new StreamingProfile.AVProfile(new StreamingProfile.VideoProfile(fps, videoBitrate * 1024, maxIFrame, profileLevel), new StreamingProfile.AudioProfile(44100, 48 * 1024)));
        result.setEncodingSizeLevel(3);
        // With Auto adjust mode, the video bitrate is kept within 524,288 to 2,560,000 (512 and
        // 2500 times 1024), whatever the configured value.
        result.setVideoAdaptiveBitrateRange(512 * 1024, 2500 * 1024);
        result.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto);
        result.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT);
        result.setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY);
        result.setFpsControllerEnable(true);
        result.setYuvFilterMode(StreamingProfile.YuvFilterMode.Linear);
        result.setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3));
        result.setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));
        result.setQuicEnable(true);

        // The DNS manager is attached only when a context is available; the status and buffer
        // settings chained after it repeat the values set just above.
        if (context != null) {
            result.setDnsManager(LiveUtils.buildDnsConfig(context))
                    .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));
        }

        return result;
    }

    /**
     * Returns early at each missing piece. With no cached config, both fields keep their prior
     * values. With no per-phone list or no logged-in mobile, only qiniuConfig is refreshed.
     */
    private void loadConfig() {
        LiveCmsConfig liveCmsConfig = Preferences.getObject("LIVE_CMS_CONFIG_FILE_NAME", LiveCmsConfig.class);
        if (liveCmsConfig == null) {
            return;
        }
        qiniuConfig = liveCmsConfig.getQiniuConfig_all();
        if (liveCmsConfig.getQiniuConfig() == null) {
            return;
        }
        String tsMobile = AppConfigManager.getInstance().getLsLoginInfoModel() == null ? "" : AppConfigManager.getInstance().getLsLoginInfoModel().getMobile();
        if (TextUtils.isEmpty(tsMobile)) {
            return;
        }
        // Null entries and entries with empty phone lists are skipped, and the loop stops at the
        // first list that contains the mobile, so later duplicates never apply.
        for (LiveCmsConfig.QiNiuConfig config : liveCmsConfig.getQiniuConfig()) {
            if (config == null) {
                continue;
            }
            List<String> phoneList = config.getPhoneList();
            if (phoneList != null && !phoneList.isEmpty()) {
                if (phoneList.contains(tsMobile)) {
                    phoneQiniuConfig = config;
                    break;
                }
            }
        }
    }

    private void setupStreamingManager() {
        // The codec follows the same general-then-phone override order, but there is no positivity
        // check, so a phone value of 0 replaces the general choice with the first AVCodecType.
        AVCodecType avCodecType = AVCodecType.HW_VIDEO_SURFACE_AS_INPUT_WITH_HW_AUDIO_CODEC;
        if (qiniuConfig != null) {
            int expectIndex = Math.min(qiniuConfig.getAVCodecType(), AVCodecType.values().length - 1);
            avCodecType = AVCodecType.values()[expectIndex];
        }
        if (phoneQiniuConfig != null) {
            int expectIndex = Math.min(phoneQiniuConfig.getAVCodecType(), AVCodecType.values().length - 1);
            avCodecType = AVCodecType.values()[expectIndex];
        }
        // The preview view from this fragment's layout becomes the manager's render target;
        // getCurrentBitrate looks up the same view id to queue its event.
        CameraPreviewFrameView cameraPreviewFrameView = (CameraPreviewFrameView) findViewSafely(R.id.cameraPreview_surfaceView);
        streamingManager = new MediaStreamingManager(context, cameraPreviewFrameView, avCodecType);
        MicrophoneStreamingSetting microphoneStreamingSetting = new MicrophoneStreamingSetting();
        microphoneStreamingSetting.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        microphoneStreamingSetting.setBluetoothSCOEnabled(true);
        // prepare takes the camera setting, microphone setting and profile built earlier, so it
        // depends on initStreaming's call order.
        streamingManager.prepare(cameraStreamingSetting, microphoneStreamingSetting, streamingProfile);
        streamingManager.setAutoRefreshOverlay(true);
        streamingManager.mute(false);
        streamingManager.setStreamingSessionListener(this);
        streamingManager.setStreamingStateListener(this);
        streamingManager.setStreamStatusCallback(this);
        streamingManager.setAudioSourceCallback(this);
        streamingManager.setSurfaceTextureCallback(new SurfaceTextureCallback() {
            @Override
            public void onSurfaceCreated() {
                if (streamingCallback != null) {
                    streamingCallback.onConnectionLost();
                }
            }

            @Override
            public void onSurfaceChanged(int width, int height) {

            }

            @Override
            public void onSurfaceDestroyed() {
                if (streamingCallback != null) {
                    streamingCallback.onStreamReady();
                }
            }

            // This runs on the render thread. The listener is copied to a local so that onDestroy
            // nulling the field cannot land between the check and the call. Returning texId
            // unchanged draws the camera texture as is.
            @Override
            public int onDrawFrame(int texId, int texWidth, int texHeight, float[] transformMatrix) {
                // Frames are passed through untouched while the camera is switching
                if (cameraSwitching) {
                    return texId;
                }
                StreamListener callback = streamingCallback;
                if (callback != null) {
                    return callback.processTexture(texId, texWidth, texHeight, transformMatrix);
                }
                return texId;
            }
        });
        streamingManager.setStreamingPreviewCallback(new StreamingPreviewCallback() {
            @Override
            public boolean onPreviewFrame(byte[] data, int width, int height, int rotatedDegrees, int fmt, long tsInNanoTime) {
                // During a camera switch, and when no listener is set, the frame returns true
                // without reaching the listener.
                if (cameraSwitching) {
                    return true;
                }
                StreamListener callback = streamingCallback;
                if (callback != null) {
                    return callback.onPreviewFrame(data, width, height, rotatedDegrees, fmt, tsInNanoTime);
                }
                return true;
            }
        });
    }

    /**
     * Sets up the front camera with a large 16:9 preview and continuous focus. Front preview and
     * output are mirrored, touch focus resets after 3000 ms, and the SDK beauty filter is seeded
     * from the three strength fields.
     */
    private CameraStreamingSetting createCameraSetting() {
        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
        cameraStreamingSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.LARGE)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                .setContinuousFocusModeEnabled(true)
                .setFrontCameraPreviewMirror(true)
                .setFrontCameraMirror(true)
                .setRecordingHint(false)
                .setResetTouchFocusDelayInMs(3000)
                .setBuiltInFaceBeautyEnabled(true) // Using sdk built in face beauty algorithm
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(beautyLevel, whiten, redden)) //sdk built in face beauty settings
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
        return cameraStreamingSetting;
    }

    @Override
    public int getStreamStatus() {
        // Flips the front preview mirror in both the stored setting and the live manager, then
        // returns 0 if mirroring is now on and 1 if it is off; the first call after
        // createCameraSetting turns it from true to false and returns 1.
        boolean mirror = !cameraStreamingSetting.isFrontCameraPreviewMirror();
        cameraStreamingSetting.setFrontCameraPreviewMirror(mirror);
        streamingManager.setPreviewMirror(mirror);
        return mirror ? 0 : 1;
    }

    @Override
    public ExBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_lk_rtmp;
    }

    @Override
    public void setPushUrl(String publishUrl) {
        // The URL is stored even when empty, which makes later startStreamingAsync calls return at
        // once. An unparseable URL shows the error and returns before the manager receives the
        // profile.
        this.publishUrl = publishUrl;
        if (TextUtils.isEmpty(publishUrl)) {
            return;
        }
        try {
            streamingProfile.setPublishUrl(this.publishUrl);
        } catch (URISyntaxException e) {
            showError(e.getMessage());
            return;
        }
        // Setting the profile again hands the new URL to the manager before streaming starts.
        streamingManager.setStreamingProfile(streamingProfile);
        startStreamingAsync();
    }

    @Override
    public boolean isStreaming() {
        return streaming;
    }

    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
        if (streamingCallback != null) {
            // The SDK status is copied into a snapshot on the calling thread, with bitrates cast
            // to int, and then posted through ThreadHelper. The inner null check covers onDestroy
            // clearing the listener before the post runs.
            final StatsSnapshot snapshot = new StatsSnapshot();
            snapshot.videoBitrate = (int) streamStatus.videoBitrate;
            snapshot.audioBitrate = (int) streamStatus.audioBitrate;
            snapshot.totalBitrate = (int) streamStatus.totalAVBitrate;
            snapshot.videoFps = streamStatus.videoFps;
            snapshot.audioFps = streamStatus.audioFps;
            snapshot.streaming = isStreaming();
            ThreadHelper.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (streamingCallback != null) {
                        streamingCallback.onStreamInfo(snapshot);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Config must load before initStreaming because both the profile values and the codec
        // choice read it.
        loadConfig();
        initStreaming();
        if (streamingCallback != null) {
            streamingCallback.onFocusChanged(beautyLevel, whiten, redden);
        }
    }

    private void initStreaming() {
        cameraStreamingSetting = createCameraSetting();
        streamingProfile = createStreamingProfile();
        setupStreamingManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener and URL are cleared before destroy, so posted runnables find no listener
        // and pending restarts see an empty URL and return.
        streamingCallback = null;
        publishUrl = null;
        if (streamingManager != null) {
            streamingManager.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (streamingCallback != null) {
            // The listener is told false and 0 before the manager pauses; onResume reverses this
            // with onStreamStart before resume.
            streamingCallback.onNetworkStatus(false, 0);
        }
        if (streamingManager != null) {
            streamingManager.pause();
        }
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> previewSupportedSizes) {
        // Returns the first supported size, in list order, that is at least the profile's 16:9
        // encoding size in both width and height; with a 1280×720 target, the list 640×480,
        // 1920×1080 yields 1920×1080. Null is returned when nothing fits or the list is null.
        if (previewSupportedSizes != null) {
            CameraStreamingSetting.PREVIEW_SIZE_RATIO ratio = CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9;
            StreamingProfile.VideoEncodingSize size = streamingProfile.getVideoEncodingSize(ratio);
            for (Camera.Size s : previewSupportedSizes) {
                if (s.width >= size.width && s.height >= size.height) {
                    return s;
                }
            }
        }
        return null;
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> previewFpsList) {
        return -1;
    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        // A restart request from the SDK starts streaming again in the background and reports the
        // request handled.
        startStreamingAsync();
        return true;
    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        return false;
    }

    @Override
    public void onAudioSourceAvailable(ByteBuffer byteBuffer, int size, long tsInNanoTime, boolean isEof) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (streamingCallback != null) {
            streamingCallback.onStreamStart();
        }
        if (streamingManager != null) {
            streamingManager.resume();
        }
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        // Any SDK state without a case, including CAMERA_SWITCHED, is forwarded as UNKNOWN; the
        // raw SDK state always travels as the third argument.
        RTMPState state = RTMPState.UNKNOWN;
        switch (streamingState) {
            case READY:
                // READY starts streaming, which only proceeds once a URL is set; if the URL comes
                // later, setPushUrl starts streaming itself.
                startStreamingAsync();
                state = RTMPState.READY;
                break;
            case CONNECTING:
                state = RTMPState.CONNECTING;
                break;
            case STREAMING:
                streaming = true;
                state = RTMPState.STREAMING;
                break;
            case SHUTDOWN:
                streaming = false;
                state = RTMPState.SHUTDOWN;
                break;
            case IOERROR:
                state = RTMPState.IOERROR;
                // Retry streaming after a short delay
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startStreamingAsync();
                    }
                }, 2000);
                break;
            case DISCONNECTED:
                state = RTMPState.DISCONNECTED;
                break;
            case INVALID_STREAMING_URL:
                state = RTMPState.INVALID_STREAMING_URL;
                break;
            case UNAUTHORIZED_STREAMING_URL:
                state = RTMPState.UNAUTHORIZED_STREAMING_URL;
                break;
            case CAMERA_SWITCHED:
                // Clearing the flag lets frames reach the listener again; execution falls into
                // default, so the state stays UNKNOWN.
                cameraSwitching = false;
            default:
                break;
        }
        notifyStateChanged(state, extra, streamingState);
    }

    @Override
    public void setFilterParams(float beautyLevel, float whiten, float redden) {
        // Before initStreaming there is no setting to change, so the call has no effect.
        if (cameraStreamingSetting == null) {
            return;
        }
        // The SDK's own beauty setting object is edited in place and then pushed to the manager.
        CameraStreamingSetting.FaceBeautySetting fbSetting = cameraStreamingSetting.getFaceBeautySetting();
        fbSetting.beautyLevel = beautyLevel;//美颜
        fbSetting.whiten = whiten;//美白
        fbSetting.redden = redden;//红润
        streamingManager.updateFaceBeautySetting(fbSetting);
    }

    @Override
    public void stopPublish() {
        // The flag drops at once instead of waiting for SHUTDOWN, so isStreaming reads false right
        // after this call.
        streaming = false;
        streamingManager.stopStreaming();
    }

    @Override
    public int getCurrentBitrate() {
        // While a switch is pending, the call only reports the current facing: 0 for front, 1
        // otherwise.
        if (cameraSwitching) {
            return cameraStreamingSetting.getCameraFacingId() == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT ? 0 : 1;
        }
        cameraSwitching = true;
        streamingManager.switchCamera();
        // Facing is read right after switchCamera is requested. The listener is sent the opposite
        // number on the preview view's queued event; for example, facingId 0 sends 1.
        final int facingId = cameraStreamingSetting.getCameraFacingId() == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT ? 0 : 1;
        ((CameraPreviewFrameView) findViewSafely(R.id.cameraPreview_surfaceView)).queueEvent(new Runnable() {
            @Override
            public void run() {
                if (streamingCallback != null) {
                    streamingCallback.onNetworkStatus(true, 1 == facingId ? 0 : 1);
                }
            }
        });
        return facingId;
    }

    private void startStreamingAsync() {
        // With no URL there is nothing to publish; this guard is what makes READY, IOERROR and
        // restart calls harmless before setPushUrl.
        if (TextUtils.isEmpty(publishUrl)) {
            return;
        }
        // Observable.just with subscribeOn(Schedulers.io()) runs startStreaming on an RxJava IO
        // thread, so the caller is not blocked. The boolean result reaches onMessageReceived with
        // an empty message, and a thrown error arrives as false with its message.
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                boolean result = streamingManager.startStreaming();
                if (streamingCallback != null) {
                    streamingCallback.onMessageReceived(result, "");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (streamingCallback != null) {
                    streamingCallback.onMessageReceived(false, throwable.getMessage());
                }
            }
        });
    }
}
