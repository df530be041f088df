/*
 * Parcelable wrapper around a list of LiveNotice items. writeToParcel writes the list with
 * writeTypedList and the Parcel constructor reads it back with createTypedArrayList using
 * LiveNotice.CREATOR, so a null list comes back as null and an empty list as empty.
 */
package com.daldenia.app.live.ui.module;

import android.os.Parcel;
import android.os.Parcelable;

import bean.ParcelableModel;

import java.util.List;

public class LiveNoticeList implements Parcelable , ParcelableModel {
    public List<LiveNotice> list;

    public LiveNoticeList() {}

    public LiveNoticeList(Parcel in) {
        list = in.createTypedArrayList(LiveNotice.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    public static final Parcelable.Creator<LiveNoticeList> CREATOR = new Parcelable.Creator<LiveNoticeList>() {
        @Override
        public LiveNoticeList createFromParcel(Parcel in) {
            return new LiveNoticeList(in);
        }

        @Override
        public LiveNoticeList[] newArray(int size) {
            return new LiveNoticeList[size];
        }
    };
}
