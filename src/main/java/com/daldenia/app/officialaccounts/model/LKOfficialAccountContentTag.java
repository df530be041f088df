/*
 * Models a tree of content tags that can be passed as a Parcelable: each tag holds an id, its
 * parent's id, a name and an optional list of child tags of the same type. writeToParcel and the
 * Parcel constructor mirror each other. Children go through the same CREATOR, so a group is
 * flattened and rebuilt together with its whole subtree.
 */
package com.daldenia.app.officialaccounts.model;

import android.os.Parcel;
import android.os.Parcelable;

import bean.ParcelableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A content tag. First-level tags (groups) carry their second-level tags in children; a
 * second-level tag names its group in parent_id.
 */
public class LKOfficialAccountContentTag implements Parcelable, ParcelableModel {

    private int id;
    private int parent_id;
    private String name;
    /**
     * children may be null; writeTypedList then writes a null marker and createTypedArrayList
     * reads it back as null, so a null list stays null after a round trip instead of becoming
     * empty.
     */
    private List<LKOfficialAccountContentTag> children;

    public LKOfficialAccountContentTag() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LKOfficialAccountContentTag> getChildren() {
        return children;
    }

    public void setChildren(List<LKOfficialAccountContentTag> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match LKOfficialAccountContentTag(Parcel): id, parent_id, name, children.
        dest.writeInt(this.id);
        dest.writeInt(this.parent_id);
        dest.writeString(this.name);
        dest.writeTypedList(this.children);
    }

    protected LKOfficialAccountContentTag(Parcel in) {
        this.id = in.readInt();
        this.parent_id = in.readInt();
        this.name = in.readString();
        // Reads the nested tags through this class's own CREATOR, which calls this constructor
        // again for each child and its children in turn.
        this.children = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<LKOfficialAccountContentTag> CREATOR = new Creator<LKOfficialAccountContentTag>() {
        @Override
        public LKOfficialAccountContentTag createFromParcel(Parcel source) {
            return new LKOfficialAccountContentTag(source);
        }

        @Override
        public LKOfficialAccountContentTag[] newArray(int size) {
            return new LKOfficialAccountContentTag[size];
        }
    };
}
