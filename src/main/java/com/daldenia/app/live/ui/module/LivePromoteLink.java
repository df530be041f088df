/*
 * Parcelable model of a promotion link: image, desc, title and link strings plus an int subType.
 * writeToParcel and the Parcel constructor must handle the fields in the same order (image, desc,
 * title, link, then subType). Adding or moving a field in one without the other shifts every later
 * read.
 */
package com.daldenia.app.live.ui.module;

import android.os.Parcel;
import android.os.Parcelable;

import bean.ParcelableModel;

public class LivePromoteLink implements Parcelable , ParcelableModel {
    public String image;
    public String desc;
    public String title;
    public String link;
    public int subType;

    public LivePromoteLink() {}

    public LivePromoteLink(Parcel in) {
        image = in.readString();
        desc = in.readString();
        title = in.readString();
        link = in.readString();
        subType = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 fits here because the fields are only strings and an int, and none of them is a file
        // descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(desc);
        dest.writeString(title);
        dest.writeString(link);
        dest.writeInt(subType);
    }

    public static final Parcelable.Creator<LivePromoteLink> CREATOR = new Parcelable.Creator<LivePromoteLink>() {
        @Override
        public LivePromoteLink createFromParcel(Parcel in) {
            return new LivePromoteLink(in);
        }

        @Override
        public LivePromoteLink[] newArray(int size) {
            return new LivePromoteLink[size];
        }
    };
}
