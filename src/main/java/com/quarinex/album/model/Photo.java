package com.quarinex.album.model;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

/**
 * One picture or video picked from the album (or made from a file path). The album hands a list of
 * these back in the result Intent. mediaType is 0 for a picture, 1 for a video.
 */
public class Photo implements Parcelable {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    /** the media store id, 0 when the item does not come from the media store */
    public long id;
    /** the item's Uri as text (content: or file:), when known */
    public String uri;
    /** the file path (or an http URL for an item already uploaded) */
    public String path;
    /** the path of the original the item was made from (e.g. before cropping) */
    public String sourcePath;
    /** the local file of the item (the same as path for a picked item; H5 poster pages read it) */
    public String filePath;
    public int mediaType;

    public Photo() {
    }

    public Photo(String uri, String path, int mediaType) {
        this.uri = uri;
        this.path = path;
        this.mediaType = mediaType;
    }

    protected Photo(Parcel in) {
        id = in.readLong();
        uri = in.readString();
        path = in.readString();
        sourcePath = in.readString();
        filePath = in.readString();
        mediaType = in.readInt();
    }

    /**
     * The best Uri for the item: its own Uri, else its media store Uri, else its file.
     */
    public Uri getMediaUri() {
        if (!TextUtils.isEmpty(uri)) {
            return Uri.parse(uri);
        }
        if (id > 0) {
            return getMediaUriOfId();
        }
        return getMediaUriOfPath();
    }

    /**
     * The Uri of the path: a path that already is a Uri (content:, file:, http:) is parsed, a
     * plain path becomes a file: Uri. An empty path gives an empty Uri.
     */
    public Uri getMediaUriOfPath() {
        if (TextUtils.isEmpty(path)) {
            return Uri.EMPTY;
        }
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }

    /**
     * The media store Uri of the id, under videos or images by mediaType; null when the item has
     * no media store id.
     */
    public Uri getMediaUriOfId() {
        if (id <= 0) {
            return null;
        }
        Uri base = mediaType == TYPE_VIDEO
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return ContentUris.withAppendedId(base, id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(uri);
        dest.writeString(path);
        dest.writeString(sourcePath);
        dest.writeString(filePath);
        dest.writeInt(mediaType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
