/*
 * Contract for a live-stream publisher: callers configure video, title, push URL, filters and
 * mute, start and stop publishing, register a StreamListener for callbacks, and query recording,
 * streaming, status and bitrate.
 */
package app.stream;

import app.rtc.SignalMessage;

public interface StreamController {

    void setVideoSettings(boolean isRestart, SignalMessage message);

    void setTitle(String title);

    void startPublish();

    void stopPublish();

    void setPushUrl(String pushUrl);

    boolean isRecording();

    boolean isStreaming();

    int getStreamStatus();

    void setStreamingCallback(StreamListener listener);

    void setFilterParams(float smoothLevel, float brightLevel, float rosyLevel);

    void setMute(boolean isMute);

    int getCurrentBitrate();
}
