/*
 * Holds one picked image or video together with its original and upload URIs, filter results,
 * upload status and progress, edit flags, and an optional linked extEntry of the same class. It is
 * Parcelable, and the constructor that takes a Parcel reads the fields in exactly the order
 * writeToParcel writes them, so a new field must be added at the same spot in both. equals and
 * hashCode use uploadUri and timeStamp, while compareTo uses position. The status helpers read
 * uploadStatus and picWebUrl, and the ext helpers and getProgress defer to extEntry when one is
 * set.
 */
package com.daldenia.app.poster.ui.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import model.BaseModel;

public class BBSSharePicEntry implements BaseModel, Parcelable, Comparable<BBSSharePicEntry> {
    public String id;
    public int type = 0;//图片或视频类型
    public Uri rawUri;
    /**
     * Starts equal to rawUri; hasEdited turns true once the two differ.
     */
    public Uri uploadUri;
    public String picWebUrl;
    public long duration;
    public int width;
    public int height;
    /**
     * 上传状态：0 未开始上传，3 上传成功，4 上传失败；0、1、2 都算作上传中
     */
    public int uploadStatus;
    public int progress;
    /**
     * 滤镜处理后的图片，位置 0 为原图
     */
    public SparseArray<Uri> filterUris;
    public boolean deleted;
    public boolean isEditing;
    public boolean hasClipped;
    public boolean hasSaved;
    public int position;
    public int filterPosition;
    /**
     * Set to the current time by the URI constructors and used in equals and hashCode, so two
     * entries for the same URI made in different milliseconds are not equal.
     */
    public long timeStamp;

    /**
     * Optional second entry, written to the parcel recursively; the ext helpers report its upload
     * state and getProgress returns its progress.
     */
    public BBSSharePicEntry extEntry;

    /**
     * Unlike the URI constructors, this leaves filterUris empty with nothing at position 0, and
     * leaves every other field at its default.
     */
    public BBSSharePicEntry() {
        filterUris = new SparseArray<Uri>();
    }

    public BBSSharePicEntry(Uri uri) {
        this(0, uri);
    }


    /**
     * Both URIs start as the given uri, filter slot 0 holds that original, hasSaved is true, and
     * timeStamp is taken now.
     */
    public BBSSharePicEntry(int type, Uri uri) {
        filterUris = new SparseArray<Uri>();
        this.type = type;
        this.rawUri = uri;
        this.uploadUri = uri;
        //默认第一个滤镜为uri
        filterUris.put(0, uri);

        //本地图片
        this.hasSaved = true;
        this.timeStamp = System.currentTimeMillis();
    }
    /**
     * 只保留第一个（原图）URI，作为后续操作的基准
     */
    public void clearFilters() {
        // With one entry or none there is nothing to drop, so the array is left as it is;
        // otherwise only the URI at position 0 is kept, which is null if that slot was never set.
        if (filterUris.size() > 1) {
            Uri uri = filterUris.get(0);
            filterUris.clear();
            filterUris.put(0, uri);
        }
    }

    @Override
    public int describeContents() {
        return 0;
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
        dest.writeParcelable(this.extEntry, flags);
        dest.writeString(this.id);
        // The SparseArray is written without its type and is read back with the Uri class loader
        // in the Parcel constructor.
        dest.writeSparseArray((SparseArray) this.filterUris);
    }

    public BBSSharePicEntry(Parcel in) {
        // The reads must match the order of writeToParcel exactly; a single mismatch shifts every
        // value read after it.
        this.rawUri = in.readParcelable(Uri.class.getClassLoader());
        this.uploadUri = in.readParcelable(Uri.class.getClassLoader());
        this.picWebUrl = in.readString();
        this.duration = in.readLong();
        this.uploadStatus = in.readInt();
        this.progress = in.readInt();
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
        // Nested entries are read with this class's loader, and a null extEntry comes back as
        // null.
        this.extEntry = in.readParcelable(BBSSharePicEntry.class.getClassLoader());
        this.id = in.readString();
        this.filterUris = in.readSparseArray(Uri.class.getClassLoader());
    }

    public static final Creator<BBSSharePicEntry> CREATOR = new Creator<BBSSharePicEntry>() {
        @Override
        public BBSSharePicEntry createFromParcel(Parcel in) {
            return new BBSSharePicEntry(in);
        }

        @Override
        public BBSSharePicEntry[] newArray(int size) {
            return new BBSSharePicEntry[size];
        }
    };

    public boolean hasEdited() {
        // False when rawUri is null; a non-null rawUri with a null uploadUri counts as edited.
        return null != rawUri && !rawUri.equals(uploadUri);
    }

    public boolean uploadSuccess() {
        // A non-empty web URL alone counts as success, even when uploadStatus is not 3.
        return !TextUtils.isEmpty(picWebUrl) || uploadStatus == 3;
    }

    public boolean uploadFail() {
        // Status 4 counts as failure only while there is no web URL; once a URL is present this
        // returns false.
        return TextUtils.isEmpty(picWebUrl) && uploadStatus == 4;
    }

    public boolean uploading() {
        // For example, a new entry with status 0 returns true here while startUploaded returns
        // false for it.
        return uploadStatus == 1 || uploadStatus == 2
                || uploadStatus == 0;
    }

    public boolean startUploaded() {
        return uploadStatus != 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Only uploadUri (two nulls also match) and timeStamp are compared; position, status and
        // the filters are ignored.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        BBSSharePicEntry other = (BBSSharePicEntry) obj;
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
        // Matches equals: the URI hash is combined with the 64-bit timeStamp folded into an int,
        // the same folding Long.hashCode uses.
        int result = uploadUri != null ? uploadUri.hashCode() : 0;
        result = 31 * result + (int) (timeStamp ^ (timeStamp >>> 32));
        return result;
    }

    @Override
    public int compareTo(BBSSharePicEntry entry) {
        // Sorts by position in ascending order; two different entries with the same position
        // compare as 0 even though equals is false for them.
        if (this.position > entry.position) {
            return 1;
        } else if (this.position == entry.position) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * In the other branch status and progress both go to 0; an entry that has a web URL still
     * counts as uploaded afterwards, because uploadSuccess checks the URL first.
     */
    public void resetUploadStatus() {
        //自身已上传成功且有扩展时，只重置扩展的上传状态
        if (uploadSuccess() && null != extEntry) {
            extEntry.resetUploadStatus();
        } else {
            this.uploadStatus = 0;
            progress = 0;
        }
    }

    /**
     * Only type 1 counts as video; the default 0 and every other value do not.
     */
    public boolean isVideo() {
        return 1 == type;
    }

    /**
     * The call recurses, so in a chain of linked entries the progress of the last entry is
     * returned.
     */
    public int getProgress() {
        //如果有扩展，以扩展为准
        if (null != extEntry) {
            return extEntry.getProgress();
        } else {
            return progress;
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * 有上传扩展时返回扩展是否上传失败，否则返回false
     */
    public boolean uploadExtFail() {
        if (null != extEntry) {
            return extEntry.uploadFail();
        }
        return false;
    }

    /**
     * 有上传扩展时返回扩展是否上传成功，否则返回true
     */
    public boolean uploadExtSuccess() {
        if (null != extEntry) {
            return extEntry.uploadSuccess();
        }
        return true;
    }

    /**
     * 有上传扩展时返回扩展是否已开始上传，否则返回true
     */
    public boolean startExtUploaded() {
        if (null != extEntry) {
            return extEntry.startUploaded();
        }
        return true;
    }

    /**
     * 有上传扩展时返回扩展是否正在上传，否则返回false
     */
    public boolean extUploading() {
        if (null != extEntry) {
            return extEntry.uploading();
        }
        return false;
    }
}
