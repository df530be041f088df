/*
 * Parcelable award entry holding a name, a redpacket string and a long validity. CREATOR rebuilds
 * it through the Parcel constructor, which mirrors writeToParcel.
 */
package com.daldenia.app.live.ui.module;

import android.os.Parcel;
import android.os.Parcelable;

import bean.ParcelableModel;

public class AwardItem implements ParcelableModel, Parcelable {
    private String name;
    private String redpacket;
    private long validity;

    public String getName() {
        return name;
    }

    public String getRedpacket() {
        return redpacket;
    }

    public long getValidity() {
        return validity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedpacket(String redpacket) {
        this.redpacket = redpacket;
    }

    public void setValidity(long validity) {
        this.validity = validity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is name, redpacket, validity, and the Parcel constructor reads back in
        // this same order. Changing one side without the other mixes up the values. Null strings
        // round-trip as null through writeString and readString.
        dest.writeString(this.name);
        dest.writeString(this.redpacket);
        dest.writeLong(this.validity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AwardItem() {
    }

    public AwardItem(Parcel in) {
        this.name = in.readString();
        this.redpacket = in.readString();
        this.validity = in.readLong();
    }

    public static final Parcelable.Creator<AwardItem> CREATOR = new Parcelable.Creator<AwardItem>() {
        @Override
        public AwardItem createFromParcel(Parcel source) {
            return new AwardItem(source);
        }

        @Override
        public AwardItem[] newArray(int size) {
            return new AwardItem[size];
        }
    };
}
