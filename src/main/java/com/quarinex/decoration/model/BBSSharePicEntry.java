/*
 * Holds one picture or video being prepared for upload: its original and upload URIs, its filtered
 * versions, its upload status and progress, and an optional linked entry whose upload state
 * several methods defer to. Entries can be parceled, with the nested entry and the filter array
 * written and read in one fixed order. Two entries are equal when their upload URI and creation
 * time match, and they sort by position.
 */
package com.quarinex.decoration.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import model.BaseModel;

public class BBSSharePicEntry implements BaseModel, Parcelable, Comparable<BBSSharePicEntry> {

    /**
     * Parcel uses this to rebuild entries, including the nested extEntry.
     */
    public static final Creator<BBSSharePicEntry> CREATOR = new Creator<BBSSharePicEntry>() {
        @Override public BBSSharePicEntry createFromParcel(Parcel source) {
            return new BBSSharePicEntry(source);
        }

        @Override public BBSSharePicEntry[] newArray(int size) {
            return new BBSSharePicEntry[size];
        }
    };
    // 1 表示视频
    public int type = 0;
    /**
     * hasEdited treats the entry as edited once uploadUri differs from rawUri; the type and URI
     * constructor starts them equal.
     */
    public Uri rawUri;
    public Uri uploadUri;
    public String picWebUrl;
    public long duration;
    public String id;
    /**
     * Codes as the checks below read them: 0 means not started, 0 to 2 count as uploading, 3 is
     * success, and 4 is failure when no web URL is set.
     */
    public int uploadStatus;
    public int progress;
    public boolean deleted;
    // 是否处于编辑状态
    public boolean isEditing;
    // 是否裁剪过
    public boolean hasClipped;
    // 是否保存过
    public boolean hasSaved;
    // 顺序
    public int position;
    // 滤镜位置
    public int filterPosition;
    public long timeStamp;
    // 图片的宽度
    public int width;
    // 图片的高度
    public int height;

    // 滤镜处理后的图片，索引0为原图
    public SparseArray<Uri> filterUris;
    /**
     * Linked entry; getProgress and the ext methods read its state, and it is parceled
     * recursively.
     */
    public BBSSharePicEntry extEntry;


    /**
     * Leaves rawUri null, so hasEdited is false and timeStamp stays 0 until it is set.
     */
    public BBSSharePicEntry() {
        filterUris = new SparseArray<>();
    }

    public BBSSharePicEntry(Uri source) {
        this(0, source);
    }

    public BBSSharePicEntry(int type, Uri rawUri) {
        this.filterUris = new SparseArray<>();
        this.type = type;
        this.rawUri = rawUri;
        uploadUri = rawUri;
        filterUris.put(0, rawUri);
        hasSaved = true;
        // Creation time is part of equality, so two entries for the same URI created in the same
        // millisecond compare equal.
        timeStamp = System.currentTimeMillis();
    }

    /**
     * The read order must match writeToParcel field for field.
     */
    public BBSSharePicEntry(Parcel in) {
        this.rawUri = in.readParcelable(Uri.class.getClassLoader());
        this.uploadUri = in.readParcelable(Uri.class.getClassLoader());
        this.picWebUrl = in.readString();
        this.duration = in.readLong();
        this.uploadStatus = in.readInt();
        this.progress = in.readInt();
        // Booleans travel as ints, and only 1 reads back as true.
        this.deleted = in.readInt() == 1;
        this.isEditing = in.readInt() == 1;
        this.hasClipped = in.readInt() == 1;
        this.hasSaved = in.readInt() == 1;
        this.position = in.readInt();
        this.filterPosition = in.readInt();
        this.timeStamp = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.type = in.readInt();
        this.extEntry = in.readParcelable(BBSSharePicEntry.class.getClassLoader());
        this.id = in.readString();
        this.filterUris = in.readSparseArray(Uri.class.getClassLoader());
    }

    public void clearFilters() {
        // Keeps only index 0, and with one entry or none nothing changes. Example: keys 0, 2 and 5
        // become just 0. If 0 was absent, null is stored under it.
        if (filterUris.size() > 1) {
            Uri rawUri = filterUris.get(0);
            filterUris.clear();
            filterUris.put(0, rawUri);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        BBSSharePicEntry other = (BBSSharePicEntry) o;
        // Compares the same two fields hashCode uses; a null uploadUri matches only another null.
        if (uploadUri == null) {
            if (other.uploadUri != null) {
                return false;
            }
        } else if (!uploadUri.equals(other.uploadUri)) {
            return false;
        }

        return timeStamp == other.timeStamp;
    }

    @Override
    public int hashCode() {
        int result = uploadUri != null ? uploadUri.hashCode() : 0;
        // Folds the 64-bit timestamp into an int by XORing its high and low halves.
        result = 31 * result + (int) (timeStamp ^ (timeStamp >>> 32));
        return result;
    }

    public boolean extUploading() {
        if (extEntry != null) {
            return extEntry.uploading();
        }
        return false;
    }

    public int getProgress() {
        // Follows the extEntry chain to its last entry and reports that entry's progress.
        if (extEntry == null) {
            return progress;
        } else {
            return extEntry.getProgress();
        }
    }

    public boolean hasEdited() {
        return rawUri != null && !rawUri.equals(uploadUri);
    }

    public boolean isVideo() {
        return type == 1;
    }

    public void resetUploadStatus() {
        // After a successful upload with a linked entry, only the linked entry is reset, so this
        // entry keeps its own success.
        if (uploadSuccess() && extEntry != null) {
            extEntry.resetUploadStatus();
        } else {
            uploadStatus = 0;
            progress = 0;
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * With no linked entry, this method and uploadExtSuccess report true and uploadExtFail reports
     * false, so combined checks pass for entries without one.
     */
    public boolean startExtUploaded() {
        if (extEntry != null) {
            return extEntry.startUploaded();
        }
        return true;
    }

    public boolean startUploaded() {
        return uploadStatus != 0;
    }

    public boolean uploadExtFail() {
        if (extEntry != null) {
            return extEntry.uploadFail();
        }
        return false;
    }

    public boolean uploadExtSuccess() {
        if (extEntry != null) {
            return extEntry.uploadSuccess();
        }
        return true;
    }

    public boolean uploadFail() {
        // A web URL overrides status 4: failure needs both an empty URL and that status.
        return TextUtils.isEmpty(picWebUrl) && uploadStatus == 4;
    }

    public boolean uploadSuccess() {
        return !TextUtils.isEmpty(picWebUrl) || uploadStatus == 3;
    }

    public boolean uploading() {
        // Status 0 counts as uploading, so a new entry reports uploading while startUploaded is
        // still false.
        return uploadStatus == 1 || uploadStatus == 2
                || uploadStatus == 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.rawUri, flags);
        dest.writeParcelable(this.uploadUri, flags);
        dest.writeString(this.picWebUrl);
        dest.writeLong(this.duration);
        dest.writeInt(this.uploadStatus);
        dest.writeInt(this.progress);
        dest.writeInt(this.deleted ? 1 : 0);
        dest.writeInt(this.isEditing ? 1 : 0);
        dest.writeInt(this.hasClipped ? 1 : 0);
        dest.writeInt(this.hasSaved ? 1 : 0);
        dest.writeInt(this.position);
        dest.writeInt(this.filterPosition);
        dest.writeLong(this.timeStamp);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.type);
        dest.writeParcelable(extEntry, flags);
        dest.writeString(this.id);
        // The raw cast lets the Uri-typed array pass to writeSparseArray's parameter.
        dest.writeSparseArray((SparseArray) this.filterUris);
    }

    @Override public int compareTo(BBSSharePicEntry o) {
        // Orders by ascending position; comparing rather than subtracting cannot overflow.
        if (position > o.position) {
            return +1;
        } else if (position == o.position) {
            return 0;
        } else {
            return -1;
        }
    }
}
