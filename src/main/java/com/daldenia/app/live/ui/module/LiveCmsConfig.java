/*
 * Holds stream configuration as nested value groups: two NetValue groups of frame rates and a
 * combined bitrate, encoder settings as a QiNiuConfig list plus a single qiniuConfig_all, a
 * LogConfig list of device ids and one retry flag. Every type is a plain holder with no defaults
 * beyond Java's, so unset ints read 0 and unset objects and lists read null.
 */
package com.daldenia.app.live.ui.module;

import model.BaseModel;

import java.util.List;

/**
 * 推流码率配置
 */
public class LiveCmsConfig implements BaseModel {
    /**
     * Frame rates and a combined audio-video bitrate as ints; no unit or range is enforced here,
     * and 0 means unset as well as zero.
     */
    public static class NetValue implements BaseModel
    {
        private int audioFps;
        private int totalAVBitrate;
        private int videoFps;

        public int getAudioFps() {
            return audioFps;
        }

        public int getTotalAVBitrate() {
            return totalAVBitrate;
        }

        public int getVideoFps() {
            return videoFps;
        }

        public void setAudioFps(int audioFps) {
            this.audioFps = audioFps;
        }

        public void setTotalAVBitrate(int totalAVBitrate) {
            this.totalAVBitrate = totalAVBitrate;
        }

        public void setVideoFps(int videoFps) {
            this.videoFps = videoFps;
        }



    }

    /**
     * Encoder settings: codec type, fps, key frame, profile and video bitrate as int codes, plus
     * phoneList of Strings that is null when absent.
     */
    public static class QiNiuConfig implements BaseModel {
        private int AVCodecType;
        private int fps;
        private int keyFrame;
        private List<String> phoneList;
        private int profile;
        private int videoBitrate;

        public int getAVCodecType() {
            return AVCodecType;
        }

        public int getFps() {
            return fps;
        }

        public int getKeyFrame() {
            return keyFrame;
        }

        public List<String> getPhoneList() {
            return phoneList;
        }

        public int getProfile() {
            return profile;
        }

        public int getVideoBitrate() {
            return videoBitrate;
        }

        public void setAVCodecType(int AVCodecType) {
            this.AVCodecType = AVCodecType;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public void setKeyFrame(int keyFrame) {
            this.keyFrame = keyFrame;
        }

        public void setPhoneList(List<String> phoneList) {
            this.phoneList = phoneList;
        }

        public void setProfile(int profile) {
            this.profile = profile;
        }

        public void setVideoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
        }
    }

    public static class LogConfig implements BaseModel {
        private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }


    /**
     * goodValue and wellValue share the NetValue shape but are independent objects; either may be
     * null on its own.
     */
    private NetValue goodValue;
    private NetValue wellValue;
    private List<QiNiuConfig> qiniuConfig;
    /**
     * qiniuConfig_all is a single QiNiuConfig kept apart from the qiniuConfig list; nothing here
     * merges the two or picks between them.
     */
    private QiNiuConfig qiniuConfig_all;
    private List<LogConfig> logConfig;
    /**
     * The accessors drop the is prefix (isTryAgainByVideoFPSLow and setTryAgainByVideoFPSLow), so
     * the bean property name is tryAgainByVideoFPSLow while the field is isTryAgainByVideoFPSLow;
     * mapping by field name and mapping by property name use different keys.
     */
    private boolean	isTryAgainByVideoFPSLow;

    public NetValue getGoodValue() {
        return goodValue;
    }

    public List<LogConfig> getLogConfig() {
        return logConfig;
    }

    public List<QiNiuConfig> getQiniuConfig() {
        return qiniuConfig;
    }

    public QiNiuConfig getQiniuConfig_all() {
        return qiniuConfig_all;
    }

    public NetValue getWellValue() {
        return wellValue;
    }

    public boolean isTryAgainByVideoFPSLow() {
        return isTryAgainByVideoFPSLow;
    }

    public void setGoodValue(NetValue goodValue) {
        this.goodValue = goodValue;
    }

    public void setLogConfig(List<LogConfig> logConfig) {
        this.logConfig = logConfig;
    }

    public void setQiniuConfig(List<QiNiuConfig> qiniuConfig) {
        this.qiniuConfig = qiniuConfig;
    }

    public void setQiniuConfig_all(QiNiuConfig qiniuConfig_all) {
        this.qiniuConfig_all = qiniuConfig_all;
    }

    public void setTryAgainByVideoFPSLow(boolean tryAgainByVideoFPSLow) {
        isTryAgainByVideoFPSLow = tryAgainByVideoFPSLow;
    }

    public void setWellValue(NetValue wellValue) {
        this.wellValue = wellValue;
    }
}
