/*
 * Models one reply under a comment, with its id, like count and like state, text, time and author,
 * and can be passed as a Parcelable. Parcelling writes the plain fields first, then a 0, or a 1
 * followed by the author's own fields. The Parcel constructor reads everything back in that same
 * sequence.
 */
package com.daldenia.app.officialaccounts.model;

import android.os.Parcel;
import android.os.Parcelable;

import bean.ParcelableModel;

/**
 * A reply under a comment. up_status is the like state (0 never liked, 1 liked, 2 like taken
 * back); created_at is in seconds. Field names mirror the response keys.
 */
public class Reply implements Parcelable, ParcelableModel {

    /**
     * reply_id and up_num are boxed so they can be null; writeValue stores a type tag with each
     * value, which is how readValue can hand back null.
     */
    private Integer reply_id;
    private Integer up_num;
    private int up_status;
    private String content;
    /**
     * Converting to milliseconds for Date or Calendar needs a multiply by 1000; for example, 1,000
     * seconds becomes 1,000,000 ms.
     */
    private long created_at;
    private User reply_user;

    public Reply() {
    }

    public Reply(Integer reply_id, Integer up_num, int up_status, String content, long created_at, User reply_user) {
        this.reply_id = reply_id;
        this.up_num = up_num;
        this.up_status = up_status;
        this.content = content;
        this.created_at = created_at;
        this.reply_user = reply_user;
    }

    public Integer getReply_id() {
        return reply_id;
    }

    public Integer getUp_num() {
        return up_num;
    }

    public int getUp_status() {
        return up_status;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public User getReply_user() {
        return reply_user;
    }

    public void setReply_id(Integer reply_id) {
        this.reply_id = reply_id;
    }

    public void setUp_num(Integer up_num) {
        this.up_num = up_num;
    }

    public void setUp_status(int up_status) {
        this.up_status = up_status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setReply_user(User reply_user) {
        this.reply_user = reply_user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match Reply(Parcel). Nullable values go through writeValue, the user
        // as a presence int followed by its own fields.
        dest.writeValue(this.reply_id);
        dest.writeValue(this.up_num);
        dest.writeInt(this.up_status);
        dest.writeString(this.content);
        dest.writeLong(this.created_at);
        if (reply_user != null) {
            dest.writeInt(1);
            // The author's fields go straight into this parcel with no class name, so the reading
            // side must use User.CREATOR to match the same layout.
            reply_user.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
    }

    protected Reply(Parcel in) {
        this.reply_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.up_num = (Integer) in.readValue(Integer.class.getClassLoader());
        this.up_status = in.readInt();
        this.content = in.readString();
        this.created_at = in.readLong();
        // A 0 flag means no author was written, so reply_user keeps its null default and nothing
        // more is read for it.
        if (in.readInt() != 0) {
            this.reply_user = User.CREATOR.createFromParcel(in);
        }
    }

    public static final Creator<Reply> CREATOR = new Creator<Reply>() {
        @Override
        public Reply createFromParcel(Parcel source) {
            return new Reply(source);
        }

        @Override
        public Reply[] newArray(int size) {
            return new Reply[size];
        }
    };
}
