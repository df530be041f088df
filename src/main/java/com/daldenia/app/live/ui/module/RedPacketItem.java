/*
 * Parcelable holder for an amount and an end time, both longs. The accessors use snake_case names
 * over camelCase fields, so getReward_amount reads rewardAmount and getUse_end_time reads
 * useEndTime. writeToParcel and the Parcel constructor must keep the same order: amount first,
 * then end time.
 */
package com.daldenia.app.live.ui.module;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketItem implements Parcelable {
    /**
     * 红包金额
     */
    private long rewardAmount;

    /**
     * 有效期结束时间
     */
    private long useEndTime;

    public long getReward_amount() {
        return rewardAmount;
    }

    public long getUse_end_time() {
        return useEndTime;
    }

    public void setReward_amount(long reward_amount) {
        this.rewardAmount = reward_amount;
    }

    public void setUse_end_time(long use_end_time) {
        this.useEndTime = use_end_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.rewardAmount);
        dest.writeLong(this.useEndTime);
    }

    public RedPacketItem() {
    }

    public RedPacketItem(Parcel in) {
        this.rewardAmount = in.readLong();
        this.useEndTime = in.readLong();
    }

    /**
     * Android recreates instances through this CREATOR. It delegates to the Parcel constructor,
     * which reads the two longs in write order.
     */
    public static final Parcelable.Creator<RedPacketItem> CREATOR = new Parcelable.Creator<RedPacketItem>() {
        @Override
        public RedPacketItem createFromParcel(Parcel source) {
            return new RedPacketItem(source);
        }

        @Override
        public RedPacketItem[] newArray(int size) {
            return new RedPacketItem[size];
        }
    };
}
