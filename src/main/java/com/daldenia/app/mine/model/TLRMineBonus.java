/*
 * Parcelable holder for one bonus amount string. The Parcel constructor reads the field in the
 * same order writeToParcel writes it, and CREATOR is what Android uses to rebuild instances and
 * arrays.
 */
package com.daldenia.app.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import bean.ParcelableModel;

public class TLRMineBonus implements Parcelable, ParcelableModel {

    public String bonusAmount;

    public TLRMineBonus() {
    }

    public TLRMineBonus(Parcel in) {
        bonusAmount = in.readString();
    }

    public static final Creator<TLRMineBonus> CREATOR = new Creator<TLRMineBonus>() {
        @Override
        public TLRMineBonus createFromParcel(Parcel in) {
            return new TLRMineBonus(in);
        }

        @Override
        public TLRMineBonus[] newArray(int size) {
            return new TLRMineBonus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(bonusAmount);
    }
}
