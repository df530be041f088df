/*
 * Data holder for the splash ad configuration, which the presenter reads by type. It has a
 * top-level data object carrying an on/off string and a list of image entries. Only the first list
 * entry is used. Its image address is downloaded for display, and its url becomes the route opened
 * when the ad is tapped.
 */
package com.daldenia.app.splash.model;

import model.BaseModel;

import java.util.List;

public class SplashAdModel implements BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements BaseModel {

        /**
         * The presenter treats only the exact string "false" as disabled; null or any other value
         * lets the ad proceed.
         */
        private String open;
        /**
         * Must hold at least one entry when ads are on; a null or empty list makes the presenter's
         * first-element lookup throw, which ends the splash.
         */
        private List<ShanImageBean> shan_image;

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public List<ShanImageBean> getShan_image() {
            return shan_image;
        }

        public void setShan_image(List<ShanImageBean> shan_image) {
            this.shan_image = shan_image;
        }

        public static class ShanImageBean implements BaseModel {

            private String shan_image;
            private String url;
            private String startTime;
            private String endTime;

            public String getShan_image() {
                return shan_image;
            }

            public void setShan_image(String shan_image) {
                this.shan_image = shan_image;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
