/*
 * Parcelable task entry carrying a name, link, image URL and privilege type string. isPrivilege
 * reports true only when the privilege type is exactly "0". All four strings travel through a
 * Parcel in a fixed order.
 */
package com.daldenia.app.component.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import model.BaseModel;

public class TLRTask implements Parcelable, BaseModel {


    public String name;
    /**
     * 跳转链接
     */
    public String link;

    /**
     * 特权
     */
    private String privilegeType;


    public String imageUrl;

    public TLRTask() {}

    public boolean isPrivilege() {
        // TextUtils.equals accepts null, so an unset privilegeType gives false instead of
        // throwing; "1" or "" also give false.
        return TextUtils.equals(privilegeType, "0");
    }

    public void setPrivilegeType(String privilegeType) {
        this.privilegeType = privilegeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order name, link, privilegeType, imageUrl must match the reads in the Parcel
        // constructor; changing either side alone scrambles the fields.
        dest.writeString(name);
        dest.writeString(link);
        dest.writeString(privilegeType);
        dest.writeString(imageUrl);
    }

    public TLRTask(Parcel in) {
        name = in.readString();
        link = in.readString();
        privilegeType = in.readString();
        imageUrl = in.readString();
    }

    public static final Creator<TLRTask> CREATOR = new Creator<TLRTask>() {
        @Override
        public TLRTask createFromParcel(Parcel in) {
            return new TLRTask(in);
        }

        @Override
        public TLRTask[] newArray(int size) {
            return new TLRTask[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
