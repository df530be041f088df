/*
 * Parcelable holder for one condition string. CREATOR rebuilds it through the Parcel constructor,
 * which must read exactly what writeToParcel writes.
 */
package com.daldenia.app.live.ui.module;

import android.os.Parcel;
import android.os.Parcelable;

import bean.ParcelableModel;

public class AwardCondition implements ParcelableModel, Parcelable {
    private String condition;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.condition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AwardCondition() {
    }

    /**
     * Reads in the same order writeToParcel writes. A new field has to be added to both places, or
     * later reads shift.
     */
    public AwardCondition(Parcel in) {
        this.condition = in.readString();
    }

    public static final Parcelable.Creator<AwardCondition> CREATOR = new Parcelable.Creator<AwardCondition>() {
        @Override
        public AwardCondition createFromParcel(Parcel source) {
            return new AwardCondition(source);
        }

        @Override
        public AwardCondition[] newArray(int size) {
            return new AwardCondition[size];
        }
    };
}
