/*
 * Parcelable container holding a list of TLRTaskList groups. writeToParcel and the Parcel
 * constructor write and read the single typed list symmetrically, so CREATOR can rebuild the
 * object.
 */
package com.daldenia.app.component.model;

import android.os.Parcel;
import android.os.Parcelable;

import bean.ParcelableModel;

import java.util.List;

/**
 * 渠道
 */
public class TLRChanelList implements Parcelable, ParcelableModel {


    public List<TLRTaskList> functions;

    public TLRChanelList() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // null functions survives the round trip.
        dest.writeTypedList(functions);
    }

    public TLRChanelList(Parcel in) {
        functions = in.createTypedArrayList(TLRTaskList.CREATOR);
    }

    public static final Creator<TLRChanelList> CREATOR = new Creator<TLRChanelList>() {
        @Override
        public TLRChanelList createFromParcel(Parcel in) {
            return new TLRChanelList(in);
        }

        @Override
        public TLRChanelList[] newArray(int size) {
            return new TLRChanelList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
