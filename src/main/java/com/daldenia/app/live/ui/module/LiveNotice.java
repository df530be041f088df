/*
 * Notice message that can travel between Android components as a Parcel: writeToParcel writes five
 * Strings then two longs, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order.
 */
package com.daldenia.app.live.ui.module;

import android.os.Parcel;
import android.os.Parcelable;

import bean.ParcelableModel;

public class LiveNotice implements ParcelableModel, Parcelable {

    public String id;
    public String tenant_id;
    public String activity_id;
    public String msg_type;
    public String msg_content;
    public long created_at;
    public long updated_at;

    public LiveNotice() {
    }

    /**
     * Fills only msg_content and created_at; the other Strings stay null and updated_at stays 0.
     */
    public LiveNotice(String msg_content, long created_at) {
        this.msg_content = msg_content;
        this.created_at = created_at;
    }

    public LiveNotice(Parcel in) {
        id = in.readString();
        tenant_id = in.readString();
        activity_id = in.readString();
        msg_type = in.readString();
        msg_content = in.readString();
        created_at = in.readLong();
        updated_at = in.readLong();
    }

    public static final Creator<LiveNotice> CREATOR = new Creator<LiveNotice>() {
        @Override
        public LiveNotice createFromParcel(Parcel in) {
            return new LiveNotice(in);
        }

        @Override
        public LiveNotice[] newArray(int size) {
            return new LiveNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor exactly; adding or reordering a field on one side
     * alone shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tenant_id);
        dest.writeString(activity_id);
        dest.writeString(msg_type);
        dest.writeString(msg_content);
        dest.writeLong(created_at);
        dest.writeLong(updated_at);
    }
}
