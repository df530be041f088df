/* Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc, not served by any registry): only the members the live split-screen code calls. */
package com.qiniu.droid.rtc;

/** Receives the locally captured camera frames. */
public interface QNCaptureVideoCallback {
    void onCaptureStarted();

    void onPreviewFrame(byte[] data, int width, int height, int rotation, int fmt, long timestampNs);

    void onCaptureStopped();
}
