/*
 * Parcelable page of activity results: the row list plus the total and totalPage counts. The rows
 * are parceled through the item model's CREATOR.
 */
package com.daldenia.app.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import model.BaseModel;

public class TLRResActivityModel implements Parcelable, BaseModel {
    public List<TLRResActivityItemModel> rows;
    public int total;
    public int totalPage;

    public TLRResActivityModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null rows list is written as a negative length, and createTypedArrayList then returns
        // null, so rows can still be null after a round trip.
        dest.writeTypedList(this.rows);
        dest.writeInt(this.total);
        dest.writeInt(this.totalPage);
    }

    public TLRResActivityModel(Parcel in) {
        // The read order must mirror writeToParcel: rows first, then total, then totalPage.
        this.rows = in.createTypedArrayList(TLRResActivityItemModel.CREATOR);
        this.total = in.readInt();
        this.totalPage = in.readInt();
    }

    public static final Parcelable.Creator<TLRResActivityModel> CREATOR = new Parcelable.Creator<TLRResActivityModel>() {
        @Override
        public TLRResActivityModel createFromParcel(Parcel source) {
            return new TLRResActivityModel(source);
        }

        @Override
        public TLRResActivityModel[] newArray(int size) {
            return new TLRResActivityModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
