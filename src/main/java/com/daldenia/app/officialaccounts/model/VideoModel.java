/*
 * Describes one video for the upload hub. It reports its type as video, always asks for slice
 * mode, and finds the local path from an explicit file or else from the photo it was built with.
 * Upload outcomes go first to the base class (for failure and success) and then to an optional
 * listener, so callers see results by setting a listener before the upload runs.
 */
package com.daldenia.app.officialaccounts.model;

import com.quarinex.album.model.Photo;
import com.quarinex.fileupdownload.file.KWFileType;
import com.quarinex.fileupdownload.file.upload.UploadFile;

import java.io.File;

import app.log.Logger;
import bean.ParcelableModel;
import fileupload.UploadCallback;
import fileupload.UploadHubImpl;
import uploadtask.UploadTaskInfo;

/**
 * 上传实体封装类
 */
public class VideoModel extends UploadFile implements ParcelableModel {

    private Photo photo;
    private int width;
    private int height;
    private String cloudFileName;
    private UploadCallback listener;
    private File file;

    /**
     * The photo must be non-null unless a file is set later, because getFilePath falls back to the
     * photo's media URI.
     */
    public VideoModel(UploadHubImpl hub, Photo photo) {
        super(hub);
        this.photo = photo;
    }

    @Override
    public String getCloudFileName() {
        return cloudFileName;
    }

    public File getFile() {
        return file;
    }

    @Override
    public String getFilePath() {
        // A file set through setFile wins over the photo, so setting one sends the upload from
        // that file instead of the photo's media path.
        if (file != null) {
            return file.getAbsolutePath();
        }
        return photo.getMediaUriOfPath().getPath();
    }

    @Override
    public KWFileType getFileType() {
        return KWFileType.VIDEO;
    }

    public int getHeight() {
        return height;
    }


    public UploadCallback getListener() {
        return listener;
    }

    public Photo getPhoto() {
        return photo;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void onUploadCanceled(UploadTaskInfo uploadTask) {
        if (listener != null) {
            listener.onUploadCanceled(uploadTask);
        }
    }

    @Override
    public void onUploadFailed(int i, String s) {
        super.onUploadFailed(i, s);
        Logger.debug(String.format("code=%s,\nmsg=%s", i, s));
        if (listener != null) {
            listener.onUploadFailed(i, s);
        }
    }

    @Override
    public void onUploadSucceed(UploadTaskInfo uploadTask) {
        super.onUploadSucceed(uploadTask);
        if (listener != null) {
            listener.onUploadSucceed(uploadTask);
        }
    }

    public void setCloudFileName(String cloudFileName) {
        this.cloudFileName = cloudFileName;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setListener(UploadCallback listener) {
        this.listener = listener;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public boolean uploadSliceMode() {
        return true;
    }
}
