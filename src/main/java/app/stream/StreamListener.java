/*
 * Callback interface that a stream implementation reports to: state flags, user lists,
 * configuration, start, ready and error events, statistics, network status, connection loss,
 * recording stop, filter levels, messages and config changes. Most callbacks return nothing.
 * onPreviewFrame returns a boolean for each raw frame handed over with its size, rotation, format
 * and timestamp. processTexture returns an int given a texture id, size and matrix, so these two
 * are where an implementation can answer the stream.
 */
package app.stream;

import com.daldenia.app.live.stream.rtmp.model.RTMPState;
import com.daldenia.app.live.ui.module.LiveCmsConfig;

import java.util.List;

import org.webrtc.VideoFrame;

import app.rtc.SignalMessage;
import stats.StatsSnapshot;

public interface StreamListener {

    void onStateChanged(boolean isStreained, boolean isPreviewing, boolean isRecording);

    void onUsersUpdated(List<String> userIds, String self);

    void onStreamConfigured(boolean isStreaming, String rtcAppId, SignalMessage signal, boolean isRtcEnabled);

    void onStreamStart();

    void onStreamReady();

    void onStreamError();

    void onStreamInfo(StatsSnapshot statsSnapshot);

    void onErrorMessage(String message);

    void onStateUpdated(RTMPState state, Object info1, Object info2);

    void onNetworkStatus(boolean speedKbps, int streamCount);

    void onConnectionLost();

    boolean onPreviewFrame(byte[] data, int width, int height, int rotationDegree, int format, long tsInNanoTime);

    int processTexture(int texId, int width, int height, float[] matrix);

    void onTextureFrame(VideoFrame.TextureBuffer textureBuffer);

    void onRecordingStop();

    void onFocusChanged(float smoothLevel, float brightLevel, float rosyLevel);

    void onMessageReceived(boolean isEnabled, String message);

    /**
     * Both the previous and the new QiNiuConfig are passed, letting an implementation compare them
     * in one call.
     */
    void onQiNiuConfigUpdated(LiveCmsConfig.QiNiuConfig oldConfig, LiveCmsConfig.QiNiuConfig newConfig);
}
