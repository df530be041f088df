/*
 * Parcelable carrier for the monthly, daily and weekly amounts that the work bench header shows;
 * all three are kept as strings, not numbers.
 */
package com.daldenia.app.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import model.BaseModel;

public class TLRValetOrder implements Parcelable, BaseModel {
    public String monthlyAmt;
    public String dailyAmt;
    public String weeklyAmt;

    public TLRValetOrder() {
    }

    /**
     * Reads the three strings in the same monthly, daily, weekly order that writeToParcel writes
     * them, so the two methods must change together.
     */
    public TLRValetOrder(Parcel in) {
        this.monthlyAmt = in.readString();
        this.dailyAmt = in.readString();
        this.weeklyAmt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.monthlyAmt);
        dest.writeString(this.dailyAmt);
        dest.writeString(this.weeklyAmt);
    }

    public static final Parcelable.Creator<TLRValetOrder> CREATOR = new Parcelable.Creator<TLRValetOrder>() {
        @Override
        public TLRValetOrder createFromParcel(Parcel source) {
            return new TLRValetOrder(source);
        }

        @Override
        public TLRValetOrder[] newArray(int size) {
            return new TLRValetOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
