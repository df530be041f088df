/*
 * Makes a photo into an UploadFile whose type is always PHOTO. The path to upload is the local
 * File when one is set, otherwise the Photo's media URI path. The failure and success callbacks
 * run the superclass handling first and then forward to an optional UploadCallback; cancellation
 * only forwards. Width, height and the cloud file name are stored for callers and not used by the
 * upload logic shown here.
 */
package com.daldenia.app.live.ui.module;

import com.quarinex.album.model.Photo;
import com.quarinex.fileupdownload.file.KWFileType;
import com.quarinex.fileupdownload.file.upload.UploadFile;

import java.io.File;

import bean.ParcelableModel;
import app.log.Logger;
import uploadtask.UploadTaskInfo;
import fileupload.UploadCallback;
import fileupload.UploadHubImpl;

public class ImageModel extends UploadFile implements ParcelableModel {

    private File file;
    private UploadCallback listener;
    private String cloudFileName;
    private Photo photo;
    private int width;
    private int height;

    /**
     * Photo must be non-null unless setFile is called later, because getFilePath dereferences it
     * when no file is set.
     */
    public ImageModel(UploadHubImpl hub,Photo photo) {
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
        // A set File takes precedence over the photo, so calling setFile changes what is uploaded.
        if (file != null) {
            return file.getAbsolutePath();
        }
        return photo.getMediaUriOfPath().getPath();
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

    @Override
    public void onUploadCanceled(UploadTaskInfo task) {
        if (listener != null) {
            listener.onUploadCanceled(task);
        }
    }

    @Override
    public void onUploadFailed(int code, String msg) {
        // The superclass runs first, then the code and message are logged, then the listener is
        // told.
        super.onUploadFailed( code, msg);
        Logger.debug(String.format("code=%s,\nmsg=%s", code, msg));
        if (listener != null) {
            listener.onUploadFailed( code, msg);
        }
    }

    @Override
    public void onUploadSucceed(UploadTaskInfo task) {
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

    /**
     * Holds a single listener: setting one replaces the previous one, and null stops forwarding.
     */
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
