/*
 * Tracks one picked image or video through editing and upload. It holds the original Uri, the Uri
 * to upload, filtered variants keyed by filter index, the resulting web URL and an integer upload
 * status. Status helpers read uploadStatus and picWebUrl. Their Ext variants defer to an optional
 * nested extEntry and treat its absence as done rather than pending. Identity for equals and
 * hashCode is the pair uploadUri and timeStamp, while compareTo orders by position alone.
 * Parceling writes a fixed field sequence that the Parcel constructor reads back in the same
 * order.
 */
package com.daldenia.app.live.ui.module;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import model.BaseModel;

public class LiveSharePicEntry implements BaseModel, Parcelable, Comparable<LiveSharePicEntry> {

    public Uri rawUri;

    public Uri uploadUri;

    /**
     * Maps a filter index to its output Uri. Key 0 holds the unfiltered Uri when the entry is
     * built from a Uri, and clearFilters keeps only that key.
     */
    public SparseArray<Uri> filterUris;
    public LiveSharePicEntry extEntry;

    public String picWebUrl;

    // 0: image, 1: video
    public int type = 0;

    public long duration;

    public int uploadStatus;

    public int progress;

    public boolean deleted;

    public boolean isEditing;

    public boolean hasClipped;

    public boolean hasSaved;

    public int position;

    public int filterPosition;

    public long timeStamp;

    public int width;

    public int height;

    public String id;

    public LiveSharePicEntry() {
        filterUris = new SparseArray<>();
    }

    public LiveSharePicEntry(Uri rawUri) {
        this(0, rawUri);
    }

    /**
     * uploadUri starts equal to rawUri, so hasEdited stays false until uploadUri is replaced. The
     * timeStamp taken here takes part in equality together with uploadUri.
     */
    public LiveSharePicEntry(int type, Uri rawUri) {
        this.type = type;
        this.rawUri = rawUri;
        this.uploadUri = rawUri;
        filterUris = new SparseArray<>();
        filterUris.put(0, rawUri);
        hasSaved = true;
        timeStamp = System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        LiveSharePicEntry other = (LiveSharePicEntry) o;
        if (uploadUri == null) {
            if (other.uploadUri != null)
                return false;
        } else if (!uploadUri.equals(other.uploadUri))
            return false;
        // Equal uploadUri values, or both null, are not enough on their own. Entries built
        // separately for the same Uri at different milliseconds are not equal.
        return this.timeStamp == other.timeStamp;
    }

    @Override
    public int hashCode() {
        int result = uploadUri == null ? 0 : uploadUri.hashCode();
        // Folds the 64-bit timeStamp into 32 bits by XORing its high and low halves. It combines
        // only the fields that equals compares.
        result = 31 * result + (int) (timeStamp ^ (timeStamp >>> 32));
        return result;
    }

    /**
     * Runs only with two or more entries; with zero or one, nothing changes. Key 0 is read before
     * clearing, and if it was absent, null is stored under key 0.
     */
    public void clearFilters() {
        if (filterUris.size() > 1) {
            Uri none = filterUris.get(0);
            filterUris.clear();
            filterUris.put(0, none);
        }
    }


    public boolean startUploaded() {
        return uploadStatus != 0;
    }

    public boolean startExtUploaded() {
        // A missing extEntry counts as started, so callers can combine this with startUploaded
        // without a null check.
        return this.extEntry != null ? this.extEntry.startUploaded() : true;
    }

    public boolean uploadFail() {
        // Failure needs both an empty web URL and status 4. Example: status 4 with a non-empty
        // picWebUrl is not a failure, and uploadSuccess returns true.
        return TextUtils.isEmpty(picWebUrl) && uploadStatus == 4;
    }

    public boolean uploadExtFail() {
        return this.extEntry != null && this.extEntry.uploadFail();
    }

    public boolean uploadSuccess() {
        return !TextUtils.isEmpty(picWebUrl) || uploadStatus == 3;
    }

    public boolean uploadExtSuccess() {
        return this.extEntry != null ? this.extEntry.uploadSuccess() : true;
    }

    /**
     * Status 0 counts as uploading along with 1 and 2. A fresh entry therefore reports uploading
     * while startUploaded is false.
     */
    public boolean uploading() {
        return uploadStatus == 0
                || uploadStatus == 1
                || uploadStatus == 2;
    }

    public boolean extUploading() {
        return this.extEntry != null && this.extEntry.uploading();
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        // With an extEntry, the reported progress is the nested entry's, and this entry's own
        // progress field is ignored.
        return this.extEntry != null ? extEntry.getProgress() : this.progress;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * Example: with picWebUrl set and an extEntry present, only the nested entry is reset and this
     * entry keeps its status. With no extEntry, or before success, this entry's status and
     * progress return to 0, which uploading reports as in progress.
     */
    public void resetUploadStatus() {
        if (uploadSuccess() && this.extEntry != null) {
            this.extEntry.resetUploadStatus();
        } else {
            uploadStatus = 0;
            progress = 0;
        }

    }

    public boolean hasEdited() {
        return rawUri != null && !rawUri.equals(uploadUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field by field. filterUris and id are
        // not written, so a parceled copy has an empty filter map and a null id.
        dest.writeParcelable(rawUri, flags);
        dest.writeParcelable(uploadUri, flags);
        dest.writeString(picWebUrl);
        dest.writeLong(duration);
        dest.writeInt(uploadStatus);
        dest.writeInt(progress);
        dest.writeInt(deleted ? 1 : 0);
        dest.writeInt(isEditing ? 1 : 0);
        dest.writeInt(hasClipped ? 1 : 0);
        dest.writeInt(hasSaved ? 1 : 0);
        dest.writeInt(position);
        dest.writeInt(filterPosition);
        dest.writeLong(timeStamp);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(type);
        // extEntry is written as a nested Parcelable, so a chain of entries is serialized
        // recursively; a null value is written as null.
        dest.writeParcelable(extEntry, flags);
    }

    public static final Parcelable.Creator<LiveSharePicEntry> CREATOR = new Parcelable.Creator<LiveSharePicEntry>() {

        @Override
        public LiveSharePicEntry createFromParcel(Parcel source) {
            return new LiveSharePicEntry(source);
        }

        @Override
        public LiveSharePicEntry[] newArray(int size) {
            return new LiveSharePicEntry[size];
        }

    };

    public LiveSharePicEntry(Parcel source) {
        filterUris = new SparseArray<>();
        rawUri = source.readParcelable(Uri.class.getClassLoader());
        uploadUri = source.readParcelable(Uri.class.getClassLoader());
        picWebUrl = source.readString();
        duration = source.readLong();
        uploadStatus = source.readInt();
        progress = source.readInt();
        // Booleans travel as ints 1 or 0, and any value other than 1 reads back as false.
        deleted = source.readInt() == 1 ? true : false;
        isEditing = source.readInt() == 1 ? true : false;
        hasClipped = source.readInt() == 1 ? true : false;
        hasSaved = source.readInt() == 1 ? true : false;
        position = source.readInt();
        filterPosition = source.readInt();
        timeStamp = source.readLong();
        width = source.readInt();
        height = source.readInt();
        type = source.readInt();
        extEntry = source.readParcelable(LiveSharePicEntry.class.getClassLoader());
    }

    @Override
    public int compareTo(LiveSharePicEntry o) {
        // Orders by ascending position. Entries at the same position compare as 0 even when equals
        // returns false.
        return position > o.position ? 1 : (position == o.position ? 0 : -1);
    }

    public boolean isVideo() {
        return this.type == 1;
    }
}
