/* Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc, not served by any registry): only the members the live split-screen code calls. */
package com.qiniu.droid.rtc;

/** One statistics sample for a track. */
public class QNStatisticsReport {
    public String userId;
    public String trackId;
    public QNTrackKind trackKind;
    public int width;
    public int height;
    public int frameRate;
    public int videoBitrate;
    public int videoPacketLostRate;
    public int audioBitrate;
    public int audioPacketLostRate;
}
