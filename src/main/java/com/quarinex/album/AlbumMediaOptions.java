package com.quarinex.album;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * What the album may show and hand back: pictures and/or videos, how many, whether the camera is
 * offered, and the crop / compress wishes for pictures. Built with {@link Builder}; it travels to
 * the picker screen inside the launch Intent.
 */
public class AlbumMediaOptions implements Parcelable {

    /** how many items a multi-select album allows when the caller gives no count */
    public static final int DEFAULT_MAX_COUNT = 9;

    private boolean showImage;
    private boolean showVideo;
    private boolean showGif;
    private boolean showCamera;
    private boolean imageMultiSelect;
    private boolean videoMultiSelect;
    private int maxCount;
    private boolean needCrop;
    private int aspectX;
    private int aspectY;
    private boolean compress;
    private ArrayList<Uri> selectedList;

    private AlbumMediaOptions() {
    }

    protected AlbumMediaOptions(Parcel in) {
        showImage = in.readByte() != 0;
        showVideo = in.readByte() != 0;
        showGif = in.readByte() != 0;
        showCamera = in.readByte() != 0;
        imageMultiSelect = in.readByte() != 0;
        videoMultiSelect = in.readByte() != 0;
        maxCount = in.readInt();
        needCrop = in.readByte() != 0;
        aspectX = in.readInt();
        aspectY = in.readInt();
        compress = in.readByte() != 0;
        selectedList = in.createTypedArrayList(Uri.CREATOR);
    }

    public boolean isShowImage() {
        return showImage;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public boolean isShowGif() {
        return showGif;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /** Whether more than one item may be picked (for the media types shown). */
    public boolean isMultiSelect() {
        return (showImage && imageMultiSelect) || (showVideo && videoMultiSelect);
    }

    public boolean isImageMultiSelect() {
        return imageMultiSelect;
    }

    public boolean isVideoMultiSelect() {
        return videoMultiSelect;
    }

    /** The most items handed back; 1 when multi-select is off. */
    public int getMaxCount() {
        return isMultiSelect() ? maxCount : 1;
    }

    public boolean isNeedCrop() {
        return needCrop;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public boolean isCompress() {
        return compress;
    }

    /** Items the caller already holds (shown as chosen); never null. */
    public List<Uri> getSelectedList() {
        return selectedList == null ? new ArrayList<Uri>() : selectedList;
    }

    /** The mime type for the picker: "image/*", "video/*" or "*&#47;*" for both. */
    public String getMimeType() {
        if (showImage && showVideo) {
            return "*/*";
        }
        return showVideo ? "video/*" : "image/*";
    }

    /** The mime types the picker should offer (one or two entries). */
    public String[] getMimeTypes() {
        if (showImage && showVideo) {
            return new String[]{"image/*", "video/*"};
        }
        return new String[]{getMimeType()};
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showImage ? 1 : 0));
        dest.writeByte((byte) (showVideo ? 1 : 0));
        dest.writeByte((byte) (showGif ? 1 : 0));
        dest.writeByte((byte) (showCamera ? 1 : 0));
        dest.writeByte((byte) (imageMultiSelect ? 1 : 0));
        dest.writeByte((byte) (videoMultiSelect ? 1 : 0));
        dest.writeInt(maxCount);
        dest.writeByte((byte) (needCrop ? 1 : 0));
        dest.writeInt(aspectX);
        dest.writeInt(aspectY);
        dest.writeByte((byte) (compress ? 1 : 0));
        dest.writeTypedList(selectedList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumMediaOptions> CREATOR = new Creator<AlbumMediaOptions>() {
        @Override
        public AlbumMediaOptions createFromParcel(Parcel in) {
            return new AlbumMediaOptions(in);
        }

        @Override
        public AlbumMediaOptions[] newArray(int size) {
            return new AlbumMediaOptions[size];
        }
    };

    /**
     * Media types are added one by one (showImage / allowVideos ...) or set at once (imageOnly,
     * videoOnly, allMedia); when none is chosen the album shows pictures. The select mode starts
     * single; multiSelect or a multi-select flag with no count allows {@link #DEFAULT_MAX_COUNT}.
     */
    public static class Builder {

        private static final int TYPE_IMAGE = 1;
        private static final int TYPE_VIDEO = 2;

        private int types;
        private boolean showGif = true;
        private boolean showCamera;
        private boolean imageMultiSelect;
        private boolean videoMultiSelect;
        private int maxCount;
        private boolean needCrop;
        private int aspectX;
        private int aspectY;
        private boolean compress;
        private ArrayList<Uri> selectedList;

        // ---- media types, set at once ----

        public Builder imageOnly() {
            types = TYPE_IMAGE;
            return this;
        }

        public Builder selectImage() {
            return imageOnly();
        }

        public Builder withImages() {
            return imageOnly();
        }

        public Builder videoOnly() {
            types = TYPE_VIDEO;
            return this;
        }

        public Builder allMedia() {
            types = TYPE_IMAGE | TYPE_VIDEO;
            return this;
        }

        public Builder showAll() {
            return allMedia();
        }

        public Builder allowAllTypes() {
            return allMedia();
        }

        // ---- media types, added one by one ----

        public Builder showImage() {
            types |= TYPE_IMAGE;
            return this;
        }

        public Builder allowImages() {
            return showImage();
        }

        public Builder showVideo() {
            types |= TYPE_VIDEO;
            return this;
        }

        public Builder allowVideos() {
            return showVideo();
        }

        /** Adds (true) or removes (false) videos. */
        public Builder setVideoEnabled(boolean enabled) {
            types = enabled ? types | TYPE_VIDEO : types & ~TYPE_VIDEO;
            return this;
        }

        public Builder enableVideo(boolean enabled) {
            return setVideoEnabled(enabled);
        }

        public Builder setShowVideo(boolean enabled) {
            return setVideoEnabled(enabled);
        }

        public Builder setGifEnabled(boolean enabled) {
            showGif = enabled;
            return this;
        }

        // ---- camera ----

        public Builder setShowCamera(boolean show) {
            showCamera = show;
            return this;
        }

        public Builder showCamera(boolean show) {
            return setShowCamera(show);
        }

        public Builder showCamera() {
            return setShowCamera(true);
        }

        public Builder enableCamera(boolean enabled) {
            return setShowCamera(enabled);
        }

        public Builder setCameraEnabled(boolean enabled) {
            return setShowCamera(enabled);
        }

        public Builder enableCapture() {
            return setShowCamera(true);
        }

        /** The usual picture setup: the camera is offered next to the album. */
        public Builder withImageDefaults() {
            return setShowCamera(true);
        }

        // ---- select mode and count ----

        public Builder singleSelect() {
            imageMultiSelect = false;
            videoMultiSelect = false;
            maxCount = 1;
            return this;
        }

        public Builder selectSingle() {
            return singleSelect();
        }

        public Builder singleMode() {
            return singleSelect();
        }

        public Builder singleChoice() {
            return singleSelect();
        }

        public Builder multiSelect() {
            imageMultiSelect = true;
            videoMultiSelect = true;
            return this;
        }

        public Builder setImageMultiSelect(boolean multi) {
            imageMultiSelect = multi;
            return this;
        }

        public Builder setVideoMultiSelect(boolean multi) {
            videoMultiSelect = multi;
            return this;
        }

        public Builder setMaxCount(int count) {
            maxCount = count;
            return this;
        }

        public Builder maxCount(int count) {
            return setMaxCount(count);
        }

        public Builder setMaxSelectCount(int count) {
            return setMaxCount(count);
        }

        /** Items the caller already holds. */
        public Builder setSelectedList(List<Uri> list) {
            selectedList = list == null ? null : new ArrayList<>(list);
            return this;
        }

        // ---- crop and compress ----

        public Builder setNeedCrop(boolean crop) {
            needCrop = crop;
            return this;
        }

        public Builder enableCrop(boolean crop) {
            return setNeedCrop(crop);
        }

        public Builder setCropEnabled(boolean crop) {
            return setNeedCrop(crop);
        }

        public Builder enableCrop() {
            return setNeedCrop(true);
        }

        /** Crop to the aspect x:y. */
        public Builder aspect(int x, int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        /** An avatar: a square crop. */
        public Builder cropAvatar() {
            setNeedCrop(true);
            return aspect(1, 1);
        }

        /** Pictures handed back are scaled down and saved as JPEG. */
        public Builder compress() {
            compress = true;
            return this;
        }

        public AlbumMediaOptions build() {
            AlbumMediaOptions options = new AlbumMediaOptions();
            int shown = types == 0 ? TYPE_IMAGE : types;
            options.showImage = (shown & TYPE_IMAGE) != 0;
            options.showVideo = (shown & TYPE_VIDEO) != 0;
            options.showGif = showGif;
            options.showCamera = showCamera;
            options.imageMultiSelect = imageMultiSelect;
            options.videoMultiSelect = videoMultiSelect;
            boolean multi = (options.showImage && imageMultiSelect) || (options.showVideo && videoMultiSelect);
            options.maxCount = maxCount > 0 ? maxCount : (multi ? DEFAULT_MAX_COUNT : 1);
            options.needCrop = needCrop;
            options.aspectX = aspectX;
            options.aspectY = aspectY;
            options.compress = compress;
            options.selectedList = selectedList;
            return options;
        }
    }
}
