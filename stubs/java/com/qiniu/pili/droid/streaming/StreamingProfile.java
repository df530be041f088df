/* Stand-in for the Qiniu PLDroidMediaStreaming SDK (com.qiniu.pili.droid.streaming, not served by any registry): only the members the live push code calls. */
package com.qiniu.pili.droid.streaming;

import com.qiniu.android.dns.DnsManager;

/** Encoder and transport settings; each setter returns this for chaining. */
public class StreamingProfile {
    public enum H264Profile {
        BASELINE, MAIN, HIGH
    }

    public enum BitrateAdjustMode {
        Auto, Manual, Disable
    }

    public enum ENCODING_ORIENTATION {
        PORT, LAND
    }

    public enum EncoderRCModes {
        QUALITY_PRIORITY, BITRATE_PRIORITY
    }

    public enum YuvFilterMode {
        None, Linear, Bilinear, Box
    }

    public static class VideoProfile {
        public final int reqFps;
        public final int reqBitrate;
        public final int maxKeyFrameInterval;
        public final H264Profile h264Profile;

        public VideoProfile(int reqFps, int reqBitrate, int maxKeyFrameInterval, H264Profile h264Profile) {
            this.reqFps = reqFps;
            this.reqBitrate = reqBitrate;
            this.maxKeyFrameInterval = maxKeyFrameInterval;
            this.h264Profile = h264Profile;
        }
    }

    public static class AudioProfile {
        public final int sampleRate;
        public final int reqBitrate;

        public AudioProfile(int sampleRate, int reqBitrate) {
            this.sampleRate = sampleRate;
            this.reqBitrate = reqBitrate;
        }
    }

    public static class AVProfile {
        public final VideoProfile videoProfile;
        public final AudioProfile audioProfile;

        public AVProfile(VideoProfile videoProfile, AudioProfile audioProfile) {
            this.videoProfile = videoProfile;
            this.audioProfile = audioProfile;
        }
    }

    public static class StreamStatusConfig {
        public final int intervalInSeconds;

        public StreamStatusConfig(int intervalInSeconds) {
            this.intervalInSeconds = intervalInSeconds;
        }
    }

    public static class SendingBufferProfile {
        public final float lowThreshold;
        public final float highThreshold;
        public final float durationLimit;
        public final long lowThresholdTimeout;

        public SendingBufferProfile(float lowThreshold, float highThreshold, float durationLimit, long lowThresholdTimeout) {
            this.lowThreshold = lowThreshold;
            this.highThreshold = highThreshold;
            this.durationLimit = durationLimit;
            this.lowThresholdTimeout = lowThresholdTimeout;
        }
    }

    /** Live statistics reported through StreamStatusCallback. */
    public static class StreamStatus {
        public int audioFps;
        public int videoFps;
        public long audioBitrate;
        public long videoBitrate;
        public long totalAVBitrate;
    }

    public static class VideoEncodingSize {
        public final int width;
        public final int height;

        public VideoEncodingSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Encoding heights by size level (0..4); the width follows from the aspect ratio. */
    private static final int[] LEVEL_HEIGHTS = {240, 480, 544, 720, 1088};

    private AVProfile avProfile;
    private int encodingSizeLevel = 1;
    private int minVideoBitrate;
    private int maxVideoBitrate;
    private BitrateAdjustMode bitrateAdjustMode = BitrateAdjustMode.Disable;
    private ENCODING_ORIENTATION encodingOrientation = ENCODING_ORIENTATION.PORT;
    private EncoderRCModes encoderRCMode = EncoderRCModes.QUALITY_PRIORITY;
    private boolean fpsControllerEnable;
    private YuvFilterMode yuvFilterMode = YuvFilterMode.None;
    private StreamStatusConfig streamStatusConfig;
    private SendingBufferProfile sendingBufferProfile;
    private boolean quicEnable;
    private DnsManager dnsManager;
    private String publishUrl;

    public StreamingProfile setAVProfile(AVProfile avProfile) {
        this.avProfile = avProfile;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        this.encodingSizeLevel = level;
        return this;
    }

    public StreamingProfile setVideoAdaptiveBitrateRange(int min, int max) {
        this.minVideoBitrate = min;
        this.maxVideoBitrate = max;
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        this.bitrateAdjustMode = mode;
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        this.encodingOrientation = orientation;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        this.encoderRCMode = mode;
        return this;
    }

    public StreamingProfile setFpsControllerEnable(boolean enable) {
        this.fpsControllerEnable = enable;
        return this;
    }

    public StreamingProfile setYuvFilterMode(YuvFilterMode mode) {
        this.yuvFilterMode = mode;
        return this;
    }

    public StreamingProfile setStreamStatusConfig(StreamStatusConfig config) {
        this.streamStatusConfig = config;
        return this;
    }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) {
        this.sendingBufferProfile = profile;
        return this;
    }

    public StreamingProfile setQuicEnable(boolean enable) {
        this.quicEnable = enable;
        return this;
    }

    public StreamingProfile setDnsManager(DnsManager dnsManager) {
        this.dnsManager = dnsManager;
        return this;
    }

    /** Throws when the URL is not an rtmp:// (or srt://) address. */
    public StreamingProfile setPublishUrl(String publishUrl) throws java.net.URISyntaxException {
        if (publishUrl == null || !(publishUrl.startsWith("rtmp://") || publishUrl.startsWith("srt://"))) {
            throw new java.net.URISyntaxException(String.valueOf(publishUrl), "not an rtmp url");
        }
        this.publishUrl = publishUrl;
        return this;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public VideoEncodingSize getVideoEncodingSize(CameraStreamingSetting.PREVIEW_SIZE_RATIO ratio) {
        int level = Math.max(0, Math.min(encodingSizeLevel, LEVEL_HEIGHTS.length - 1));
        int shortSide = LEVEL_HEIGHTS[level];
        int longSide = ratio == CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_4_3
                ? shortSide * 4 / 3 : shortSide * 16 / 9;
        if (encodingOrientation == ENCODING_ORIENTATION.PORT) {
            return new VideoEncodingSize(shortSide, longSide);
        }
        return new VideoEncodingSize(longSide, shortSide);
    }
}
