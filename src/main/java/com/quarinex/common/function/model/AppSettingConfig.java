package com.quarinex.common.function.model;

import java.io.Serializable;
import java.util.List;

/**
 * The "appSetting" object of the launch config (field names are the JSON keys), stored as JSON by
 * AppConfigManager.setAppSettingConfig.
 */
public class AppSettingConfig implements Serializable {

    private String switchHost;
    private List<String> cookie_domain;
    private SocketConfig socketConfig;
    private MPConfig mpConfig;

    /** "false" keeps the legacy host; anything else lets the URL converter switch it. */
    public String getSwitchHost() {
        return switchHost;
    }

    public void setSwitchHost(String switchHost) {
        this.switchHost = switchHost;
    }

    public List<String> getCookie_domain() {
        return cookie_domain;
    }

    public void setCookie_domain(List<String> cookie_domain) {
        this.cookie_domain = cookie_domain;
    }

    public SocketConfig getSocketConfig() {
        return socketConfig;
    }

    public void setSocketConfig(SocketConfig socketConfig) {
        this.socketConfig = socketConfig;
    }

    public MPConfig getMpConfig() {
        return mpConfig;
    }

    public void setMpConfig(MPConfig mpConfig) {
        this.mpConfig = mpConfig;
    }

    /** Whether the app opens the IM socket. */
    public static class SocketConfig implements Serializable {

        private boolean androidSocketEnable;

        public boolean isAndroidSocketEnable() {
            return androidSocketEnable;
        }

        public void setAndroidSocketEnable(boolean androidSocketEnable) {
            this.androidSocketEnable = androidSocketEnable;
        }
    }

    /** Poster header and footer bands: offsets, heights, line art, background gradient and logos (numbers as text). */
    public static class MPConfig implements Serializable {

        private String top_offset;
        private String top_offset_bottom;
        private String top_height;
        private String top_lineUrl;
        private String top_bg_start;
        private String top_bg_end;
        private String top_bg_angle;
        private String top_mmjs_logoUrl;
        private String top_csz_logoUrl;
        private String bottom_offset;
        private String bottom_offset_top;
        private String bottom_height;
        private String bottom_lineUrl;
        private String bottom_bg_start;
        private String bottom_bg_end;
        private String bottom_bg_angle;
        private String bottom_mmjs_logoUrl;
        private String bottom_csz_logoUrl;

        public String getTop_offset() {
            return top_offset;
        }

        public void setTop_offset(String top_offset) {
            this.top_offset = top_offset;
        }

        public String getTop_offset_bottom() {
            return top_offset_bottom;
        }

        public void setTop_offset_bottom(String top_offset_bottom) {
            this.top_offset_bottom = top_offset_bottom;
        }

        public String getTop_height() {
            return top_height;
        }

        public void setTop_height(String top_height) {
            this.top_height = top_height;
        }

        public String getTop_lineUrl() {
            return top_lineUrl;
        }

        public void setTop_lineUrl(String top_lineUrl) {
            this.top_lineUrl = top_lineUrl;
        }

        public String getTop_bg_start() {
            return top_bg_start;
        }

        public void setTop_bg_start(String top_bg_start) {
            this.top_bg_start = top_bg_start;
        }

        public String getTop_bg_end() {
            return top_bg_end;
        }

        public void setTop_bg_end(String top_bg_end) {
            this.top_bg_end = top_bg_end;
        }

        public String getTop_bg_angle() {
            return top_bg_angle;
        }

        public void setTop_bg_angle(String top_bg_angle) {
            this.top_bg_angle = top_bg_angle;
        }

        public String getTop_mmjs_logoUrl() {
            return top_mmjs_logoUrl;
        }

        public void setTop_mmjs_logoUrl(String top_mmjs_logoUrl) {
            this.top_mmjs_logoUrl = top_mmjs_logoUrl;
        }

        public String getTop_csz_logoUrl() {
            return top_csz_logoUrl;
        }

        public void setTop_csz_logoUrl(String top_csz_logoUrl) {
            this.top_csz_logoUrl = top_csz_logoUrl;
        }

        public String getBottom_offset() {
            return bottom_offset;
        }

        public void setBottom_offset(String bottom_offset) {
            this.bottom_offset = bottom_offset;
        }

        public String getBottom_offset_top() {
            return bottom_offset_top;
        }

        public void setBottom_offset_top(String bottom_offset_top) {
            this.bottom_offset_top = bottom_offset_top;
        }

        public String getBottom_height() {
            return bottom_height;
        }

        public void setBottom_height(String bottom_height) {
            this.bottom_height = bottom_height;
        }

        public String getBottom_lineUrl() {
            return bottom_lineUrl;
        }

        public void setBottom_lineUrl(String bottom_lineUrl) {
            this.bottom_lineUrl = bottom_lineUrl;
        }

        public String getBottom_bg_start() {
            return bottom_bg_start;
        }

        public void setBottom_bg_start(String bottom_bg_start) {
            this.bottom_bg_start = bottom_bg_start;
        }

        public String getBottom_bg_end() {
            return bottom_bg_end;
        }

        public void setBottom_bg_end(String bottom_bg_end) {
            this.bottom_bg_end = bottom_bg_end;
        }

        public String getBottom_bg_angle() {
            return bottom_bg_angle;
        }

        public void setBottom_bg_angle(String bottom_bg_angle) {
            this.bottom_bg_angle = bottom_bg_angle;
        }

        public String getBottom_mmjs_logoUrl() {
            return bottom_mmjs_logoUrl;
        }

        public void setBottom_mmjs_logoUrl(String bottom_mmjs_logoUrl) {
            this.bottom_mmjs_logoUrl = bottom_mmjs_logoUrl;
        }

        public String getBottom_csz_logoUrl() {
            return bottom_csz_logoUrl;
        }

        public void setBottom_csz_logoUrl(String bottom_csz_logoUrl) {
            this.bottom_csz_logoUrl = bottom_csz_logoUrl;
        }
    }
}
