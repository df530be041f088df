/*
 * Represents one photo queued for upload, built on the upload library's UploadFile base with the
 * upload hub passed in. It resolves the path to upload either from an explicitly set File or from
 * the Photo it was built with, and always reports the photo file type. Upload outcomes are relayed
 * to an optional UploadCallback. Width, height and the cloud file name are plain values that
 * callers set.
 */
package com.daldenia.app.officialaccounts.model;

import com.quarinex.album.model.Photo;
import com.quarinex.fileupdownload.file.KWFileType;
import com.quarinex.fileupdownload.file.upload.UploadFile;

import java.io.File;

import bean.ParcelableModel;
import fileupload.UploadCallback;
import fileupload.UploadHubImpl;
import app.log.Logger;
import uploadtask.UploadTaskInfo;

/**
 * 上传到图模型
 */
public class ImageModel extends UploadFile implements ParcelableModel {
    private File file;
    private UploadCallback listener;
    private int width;
    private int height;
    private Photo photo;


    /**
     * Null until setCloudFileName is called. The overridden getCloudFileName returns exactly what
     * is stored here.
     */
    private String cloudFileName;

    public ImageModel(UploadHubImpl uploadHub, Photo photo) {
        super(uploadHub);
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
        // A set File takes precedence. Otherwise the path comes from the Photo's media URI, so a
        // Photo is required whenever no File has been set.
        return file != null ? file.getAbsolutePath() : photo.getMediaUriOfPath().getPath();
    }

    @Override
    public KWFileType getFileType() {
        return KWFileType.PHOTO;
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

    /**
     * Forwards the cancellation to the listener, if any, without calling the base implementation.
     */
    @Override
    public void onUploadCanceled(UploadTaskInfo task) {
        if (listener != null) {
            listener.onUploadCanceled(task);
        }
    }

    @Override
    public void onUploadFailed(int errorCode, String msg) {
        // The base class handles the failure first. The code and message are then logged and
        // passed to the listener if one is set.
        super.onUploadFailed(errorCode, msg);
        Logger.debug(String.format("code=%s,\nmsg=%s", errorCode, msg));
        if (listener != null) {
            listener.onUploadFailed(errorCode, msg);
        }
    }

    @Override
    public void onUploadSucceed(UploadTaskInfo task) {
        // The base class records the success before the listener, if any, is told.
        super.onUploadSucceed(task);
        if (listener != null) {
            listener.onUploadSucceed(task);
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
}
