/*
 * Serializable record of one download: source URL, local file path, progress and a state code.
 * DialogForUpdate reads state 1 as progress, 2 as finished, and 3 or 4 as a reset, and passes
 * progress straight to ProgressBar.setProgress.
 */
package com.quarinex.common.update.model;

import model.BaseModel;

import java.io.Serializable;

public class DownloadInfo implements Serializable, BaseModel {

    private String downloadUrl;
    private String filePath;
    private int progress;
    private int state;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getProgress() {
        return progress;
    }

    public int getState() {
        return state;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setState(int state) {
        this.state = state;
    }
}
