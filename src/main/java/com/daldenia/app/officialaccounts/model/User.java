/*
 * Holds the author of a comment or reply and can be flattened into a Parcel. It is flattened
 * either on its own through CREATOR, or inline inside a Reply, which writes these fields with no
 * header.
 */
package com.daldenia.app.officialaccounts.model;

import android.os.Parcel;
import android.os.Parcelable;

import bean.ParcelableModel;

/**
 * Author of a comment or reply: user id, avatar url and display name.
 */
public class User implements Parcelable, ParcelableModel {

    /**
     * A primitive int, so an author without an id reads back as 0.
     */
    private int id;
    private String avatar;
    private String name;

    public User() {
    }

    public User(int id, String avatar, String name) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match User(Parcel): id, avatar, name.
        dest.writeInt(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
    }

    /**
     * Reads exactly what writeToParcel wrote. Reply depends on this when it reads the author in
     * the middle of its own parcel, because an extra read here would shift every later field.
     */
    protected User(Parcel in) {
        this.id = in.readInt();
        this.avatar = in.readString();
        this.name = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
