/*
 * Process-wide holder for an app code and a list of video URLs without duplicates, created when
 * the nested holder class is first loaded through getInstance.
 */
package com.quarinex.kwmoduleshare;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享状态实体
 */
public class ShareState {

    private String appCode;
    private List<String> videoList = new ArrayList<>();

    public void addVideo(String videoUrl) {
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        // Example: adding the same URL twice leaves a single entry.
        if (videoList.contains(videoUrl)) {
            return;
        }
        videoList.add(videoUrl);
    }

    public void removeVideo(String videoUrl) {
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        // Removes the first equal entry and does nothing when the URL is absent.
        videoList.remove(videoUrl);
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public static ShareState getInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static ShareState instance = new ShareState();

        private SingletonHolder() {
        }
    }

    private ShareState() {

    }

    public List<String> getVideoList() {
        // Hands out the live list, so callers' changes alter the shared state.
        return videoList == null ? new ArrayList<String>() : videoList;
    }

}
