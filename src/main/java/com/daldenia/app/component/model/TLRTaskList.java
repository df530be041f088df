/*
 * Parcelable group of TLRTask items labelled by a functionTag string, and the element type of
 * TLRChanelList.functions.
 */
package com.daldenia.app.component.model;

import android.os.Parcel;
import android.os.Parcelable;

import bean.ParcelableModel;

import java.util.List;

public class TLRTaskList implements Parcelable, ParcelableModel {


    public List<TLRTask> items;

    public String functionTag;

    public TLRTaskList() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Items go first and functionTag second, and the constructor reads them in that same
        // order; a null items list comes back as null.
        dest.writeTypedList(items);
        dest.writeString(functionTag);
    }

    public TLRTaskList(Parcel in) {
        items = in.createTypedArrayList(TLRTask.CREATOR);
        functionTag = in.readString();
    }

    public static final Creator<TLRTaskList> CREATOR = new Creator<TLRTaskList>() {
        @Override
        public TLRTaskList createFromParcel(Parcel in) {
            return new TLRTaskList(in);
        }

        @Override
        public TLRTaskList[] newArray(int size) {
            return new TLRTaskList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
