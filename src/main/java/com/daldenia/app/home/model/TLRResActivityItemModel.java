/*
 * Parcelable holder for one activity entry: its name, number, cover image URL and start and end
 * times. The fields are written to and read from a Parcel one by one in a fixed order.
 */
package com.daldenia.app.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import model.BaseModel;

public class TLRResActivityItemModel implements Parcelable, BaseModel {

    public String activityName;
    public String activityNo;
    public String coverUrl;
    /**
     * The work bench adapter compares these against System.currentTimeMillis(), so start and end
     * are read as epoch milliseconds.
     */
    public long startTime;
    public long endTime;

    public TLRResActivityItemModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityName);
        dest.writeString(this.activityNo);
        dest.writeString(this.coverUrl);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value; for example, coverUrl would then be read into activityNo.
     */
    public TLRResActivityItemModel(Parcel in) {
        this.activityName = in.readString();
        this.activityNo = in.readString();
        this.coverUrl = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    public static final Parcelable.Creator<TLRResActivityItemModel> CREATOR = new Parcelable.Creator<TLRResActivityItemModel>() {
        @Override
        public TLRResActivityItemModel createFromParcel(Parcel source) {
            return new TLRResActivityItemModel(source);
        }

        @Override
        public TLRResActivityItemModel[] newArray(int size) {
            return new TLRResActivityItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
