/*
 * Each static method takes a StreamListener plus arguments shaped like one of its callbacks, yet
 * every body is empty. Calling them neither reaches the listener nor changes any state, so code
 * relying on them gets no notification.
 */
package app.stream;

import app.rtc.SignalMessage;

import java.util.List;

/**
 * Default bodies for {@link StreamListener}; none of them does anything.
 */
public final class StreamCallbackHelper {

    public static void applyStreamFlags(StreamListener listener, boolean isStreained, boolean isPreviewing, boolean isRecording) {
    }

    public static void notifyUsers(StreamListener listener, List<String> userIds, String self) {
    }

    public static void notifyStreamStarted(StreamListener listener, boolean isStreaming, String rtcAppId, SignalMessage signal, boolean isRtcEnabled) {
    }

    public static void notifyPreviewStart(StreamListener listener) {
    }

    public static void notifyMessage(StreamListener listener, String message) {
    }
}
