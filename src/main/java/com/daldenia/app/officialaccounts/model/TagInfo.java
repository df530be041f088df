/*
 * Describes one selectable tag, made of an id, a name and a selected flag. It implements Android's
 * Parcelable so it can be written to a Parcel and rebuilt from one.
 */
package com.daldenia.app.officialaccounts.model;

import android.os.Parcel;
import android.os.Parcelable;

import bean.ParcelableModel;

public class TagInfo implements Parcelable, ParcelableModel {
    private String tag_id;
    private String tag_name;
    private boolean select;

    public TagInfo() {

    }

    public String getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag_id);
        dest.writeString(this.tag_name);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public TagInfo(Parcel in) {
        this.tag_id = in.readString();
        this.tag_name = in.readString();
        this.select = in.readByte() != 0;
    }

    /**
     * Required by Parcelable. The framework uses it to rebuild single instances and typed arrays
     * from a Parcel.
     */
    public static final Creator<TagInfo> CREATOR = new Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel source) {
            return new TagInfo(source);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };
}
