/*
 * Carries one topic product's name, picture, activity type and several price values, and derives a
 * display price and a struck-through price from source. When source is 0 the display price is
 * multiprice and the strike price is price; for any other source they are price and market_price.
 * The object is Parcelable and writes and reads all nine fields in one fixed order.
 */
package com.daldenia.component.productpool.model;

import android.os.Parcel;
import android.os.Parcelable;

import bean.ParcelableModel;

public class TopicProductInfo implements ParcelableModel, Parcelable {
    // 划线价
    private long market_price;
    private long price;
    private long multiprice;
    private String actType;
    private String name;
    private String picurl;
    private int source;
    private long showPrice;
    private long deleteLinePrice;

    public TopicProductInfo() {
    }

    /**
     * Computed on each call from source rather than read from the deleteLinePrice field; e.g.
     * source 0 with price 1999 gives 1999, while source 1 with market_price 2599 gives 2599.
     */
    public long getDeleteLinePrice() {
        if (source == 0) {
            return price;
        } else {
            return market_price;
        }
    }

    public String getActType() {
        return actType;
    }

    public String getName() {
        return name;
    }

    public String getPicurl() {
        return picurl;
    }

    //   商品展示金额
    public long getShowPrice() {
        // With source 0 and multiprice 1500 this returns 1500; with any non-zero source it returns
        // price. The showPrice field plays no part in the result.
        if (source == 0) {
            return multiprice;
        } else {
            return price;
        }
    }

    public int getSource() {
        return source;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setMarket_price(long market_price) {
        this.market_price = market_price;
    }

    public void setMultiprice(long multiprice) {
        this.multiprice = multiprice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the constructor's read order exactly.
        dest.writeLong(this.market_price);
        dest.writeLong(this.price);
        dest.writeLong(this.multiprice);
        dest.writeString(this.actType);
        dest.writeString(this.name);
        dest.writeString(this.picurl);
        dest.writeInt(this.source);
        // The stored showPrice and deleteLinePrice fields travel with the parcel, but after
        // unparceling the getters still recompute both values from source.
        dest.writeLong(this.showPrice);
        dest.writeLong(this.deleteLinePrice);
    }

    public TopicProductInfo(Parcel in) {
        this.market_price = in.readLong();
        this.price = in.readLong();
        this.multiprice = in.readLong();
        this.actType = in.readString();
        this.name = in.readString();
        this.picurl = in.readString();
        this.source = in.readInt();
        this.showPrice = in.readLong();
        this.deleteLinePrice = in.readLong();
    }

    public static final Creator<TopicProductInfo> CREATOR = new Creator<TopicProductInfo>() {
        @Override
        public TopicProductInfo createFromParcel(Parcel source) {
            return new TopicProductInfo(source);
        }

        @Override
        public TopicProductInfo[] newArray(int size) {
            return new TopicProductInfo[size];
        }
    };
}
