package stats;

/**
 * One reading of the live stream's quality, filled by the RTMP pusher or the RTC room and logged
 * with streaming events. Bit rates are in bits per second, frame rates in frames per second,
 * packet loss rates in percent.
 */
public class StatsSnapshot {

    /** Whether the stream was being pushed when the reading was taken. */
    public boolean streaming;

    public int videoBitrate;
    public int audioBitrate;
    /** Audio and video together (RTMP only). */
    public int totalBitrate;

    public int videoFps;
    public int audioFps;

    /** Video size (RTC only). */
    public int width;
    public int height;

    /** RTC only. */
    public int videoPacketLostRate;
    public int audioPacketLostRate;
}
