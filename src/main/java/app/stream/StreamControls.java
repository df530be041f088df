/*
 * Static helpers that take a StreamController but call none of its methods. isLiveStreamActive
 * answers false whatever the controller's real state, and every other helper returns without
 * effect.
 */
package app.stream;

import app.rtc.SignalMessage;

/**
 * Default bodies for {@link StreamController}; none of them does anything.
 */
public final class StreamControls {

    public static void startStreamingWith(StreamController controller, boolean isRestart, SignalMessage message) {
    }

    public static void stopStreaming(StreamController controller) {
    }

    public static boolean isLiveStreamActive(StreamController controller) {
        return false;
    }

    public static void setStreamUrl(StreamController controller, String url) {
    }

    public static void setMuted(StreamController controller, boolean muted) {
    }
}
