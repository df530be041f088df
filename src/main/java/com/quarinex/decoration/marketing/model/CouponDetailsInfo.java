/*
 * Coupon record that works as a getter/setter bean and can also be passed between Android
 * components as a Parcelable. Identity rests only on c_bmd5: equals and hashCode ignore every
 * other field, so two objects with the same c_bmd5 collapse into one in a HashSet and match each
 * other in List.contains. Start and end times are filled lazily from the c_time string while their
 * stored value is 0. setCouponAmount stores into c_couponAmt, and also into c_discount when
 * c_iscash is 2. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.quarinex.decoration.marketing.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import util.DateUtil;

import model.BaseModel;

import java.util.Objects;

/**
 * 相关优惠券的详细信息
 */

public class CouponDetailsInfo implements BaseModel, Parcelable {
    private String ver;
    private String c_bmd5;
    private String c_bid;
    private int c_iscash;
    private String c_type;
    private String c_name;
    private String c_coupondesc;
    private String c_limitnum;
    private String c_time;
    private String c_creater;
    private String c_issuenum;
    private String c_storename;
    private String c_storeid;
    private String c_issuednum;
    private String c_usednum;
    private int c_canshare;
    private String c_iconurl;
    private String c_state;
    private String c_canreceive;
    private long c_starttime;
    private long c_endtime;
    private long c_validtime;
    private long c_sendendtime;
    private int c_amt;
    private int c_saleamt;
    private int c_maxLimit;
    /**
     * Starts at 1; the Parcel constructor overwrites it with whatever was written, which can be 0
     * or negative.
     */
    private int send_amount = 1;
    /**
     * Flag read by isSelect, parcelled as a single byte, and ignored by equals and hashCode.
     */
    private boolean select = false;
    private long c_couponAmt;
    private long c_discount;
    private long c_discountMoney;

    /**
     * Splits c_time on '-' and fills both c_starttime and c_endtime in one call, dividing each
     * DateUtil.parseTimeMillis result by 1000 with integer division, so a parse result of 1500 is
     * stored as 1. Both callers check that c_time is non-empty first, because split on a null
     * c_time throws NullPointerException.
     */
    private void initStartAndEndTime(){
        // 拆分时间
        String[] tempTimeForms = this.c_time.split("-");
        // At least two pieces are required; with no '-' there is one piece and both fields keep
        // their previous values, and any pieces after the second are ignored.
        if(tempTimeForms != null && tempTimeForms.length > 1){
            this.c_starttime = DateUtil.parseTimeMillis(tempTimeForms[0]) / 1000;
            this.c_endtime = DateUtil.parseTimeMillis(tempTimeForms[1]) / 1000;
        }
    }

    /**
     * Equality needs the exact same runtime class and compares c_bmd5 alone; two instances whose
     * c_bmd5 are both null are equal, because Objects.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CouponDetailsInfo that = (CouponDetailsInfo) o;
        return Objects.equals(c_bmd5, that.c_bmd5);
    }

    public int getC_amt() {
        return c_amt;
    }

    public String getC_bid() {
        return c_bid;
    }

    public String getC_bmd5() {
        return c_bmd5;
    }

    public String getC_canreceive() {
        return c_canreceive;
    }

    public int getC_canshare() {
        return c_canshare;
    }

    public String getC_coupondesc() {
        return c_coupondesc;
    }

    public String getC_creater() {
        return c_creater;
    }

    /**
     * While c_endtime is 0 and c_time is non-empty, the value is derived from c_time, and
     * c_starttime is filled at the same time; if c_time does not split into two pieces, 0 remains
     * and the parse runs again on every call.
     */
    public long getC_endtime() {
        if(this.c_endtime == 0 && !TextUtils.isEmpty(this.c_time)){
            this.initStartAndEndTime();
        }
        return c_endtime;
    }

    public String getC_iconurl() {
        return c_iconurl;
    }

    public int getC_iscash() {
        return c_iscash;
    }

    public String getC_issuednum() {
        return c_issuednum;
    }

    public String getC_issuenum() {
        return c_issuenum;
    }

    public String getC_limitnum() {
        return c_limitnum;
    }

    public int getC_maxLimit() {
        return c_maxLimit;
    }

    public String getC_name() {
        return c_name;
    }

    public int getC_saleamt() {
        return c_saleamt;
    }

    public long getC_sendendtime() {
        return c_sendendtime;
    }

    /**
     * A stored 0 counts as unset, so it is recomputed from c_time. writeToParcel reads the fields
     * directly and skips this step, so an object whose times were never read through these getters
     * or set explicitly parcels 0 for both.
     */
    public long getC_starttime() {
        if(this.c_starttime == 0 && !TextUtils.isEmpty(this.c_time)){
            this.initStartAndEndTime();
        }
        return c_starttime;
    }

    public String getC_state() {
        return c_state;
    }

    public String getC_storeid() {
        return c_storeid;
    }

    public String getC_storename() {
        return c_storename;
    }

    public String getC_time() {
        return c_time;
    }

    public String getC_type() {
        return c_type;
    }

    public String getC_usednum() {
        return c_usednum;
    }

    public long getC_validtime() {
        return c_validtime;
    }

    /**
     * Returns c_discount when c_iscash is 2 and c_couponAmt otherwise. setC_iscash(2) must run
     * before setCouponAmount(50) for this to return 50; in the reverse order c_discount keeps its
     * earlier value, 0 by default.
     */
    public long getCouponAmount() {
        return c_iscash == 2
                ? c_discount
                : c_couponAmt;
    }

    /**
     * Zero or negative stored values read as 1, so readers always see at least 1, while the raw
     * value is what setSend_amount stores and writeToParcel writes.
     */
    public int getSend_amount() {
        return this.send_amount <= 0 ? 1 : send_amount;
    }

    public String getVer() {
        return ver;
    }

    /**
     * Hashes only c_bmd5, consistent with equals; changing c_bmd5 while the object is in a HashSet
     * or used as a HashMap key leaves it under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(c_bmd5);
    }

    public boolean isSelect() {
        return select;
    }

    public void setC_amt(int c_amt) {
        this.c_amt = c_amt;
    }

    public void setC_bid(String c_bid) {
        this.c_bid = c_bid;
    }

    public void setC_bmd5(String c_bmd5) {
        this.c_bmd5 = c_bmd5;
    }

    public void setC_canreceive(String c_canreceive) {
        this.c_canreceive = c_canreceive;
    }

    public void setC_canshare(int c_canshare) {
        this.c_canshare = c_canshare;
    }

    public void setC_coupondesc(String c_coupondesc) {
        this.c_coupondesc = c_coupondesc;
    }

    public void setC_creater(String c_creater) {
        this.c_creater = c_creater;
    }

    public void setC_endtime(long c_endtime) {
        this.c_endtime = c_endtime;
    }

    public void setC_iconurl(String c_iconurl) {
        this.c_iconurl = c_iconurl;
    }

    public void setC_iscash(int c_iscash) {
        this.c_iscash = c_iscash;
    }

    public void setC_issuednum(String c_issuednum) {
        this.c_issuednum = c_issuednum;
    }

    public void setC_issuenum(String c_issuenum) {
        this.c_issuenum = c_issuenum;
    }

    public void setC_limitnum(String c_limitnum) {
        this.c_limitnum = c_limitnum;
    }

    public void setC_maxLimit(int c_maxLimit) {
        this.c_maxLimit = c_maxLimit;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setC_saleamt(int c_saleamt) {
        this.c_saleamt = c_saleamt;
    }

    public void setC_sendendtime(long c_sendendtime) {
        this.c_sendendtime = c_sendendtime;
    }

    public void setC_starttime(long c_starttime) {
        this.c_starttime = c_starttime;
    }

    public void setC_state(String c_state) {
        this.c_state = c_state;
    }

    public void setC_storeid(String c_storeid) {
        this.c_storeid = c_storeid;
    }

    public void setC_storename(String c_storename) {
        this.c_storename = c_storename;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public void setC_type(String c_type) {
        this.c_type = c_type;
    }

    public void setC_usednum(String c_usednum) {
        this.c_usednum = c_usednum;
    }

    public void setC_validtime(long c_validtime) {
        this.c_validtime = c_validtime;
    }

    /**
     * Always writes c_couponAmt, and writes c_discount only if c_iscash is already 2 when this
     * runs.
     */
    public void setCouponAmount(long discount) {
        if(this.c_iscash == 2){
            this.c_discount = discount;
        }
        this.c_couponAmt = discount;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSend_amount(int send_amount) {
        this.send_amount = send_amount;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * 0 declares that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every one of the 31 fields with the typed call matching the read at the same position
     * in the Parcel constructor, with select written last as a byte, 1 or 0; adding, dropping or
     * reordering a write without the same change there shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ver);
        dest.writeString(this.c_bmd5);
        dest.writeString(this.c_bid);
        dest.writeInt(this.c_iscash);
        dest.writeString(this.c_type);
        dest.writeString(this.c_name);
        dest.writeString(this.c_coupondesc);
        dest.writeString(this.c_limitnum);
        dest.writeString(this.c_time);
        dest.writeString(this.c_creater);
        dest.writeString(this.c_issuenum);
        dest.writeString(this.c_storename);
        dest.writeString(this.c_storeid);
        dest.writeString(this.c_issuednum);
        dest.writeString(this.c_usednum);
        dest.writeInt(this.c_canshare);
        dest.writeString(this.c_iconurl);
        dest.writeString(this.c_state);
        dest.writeString(this.c_canreceive);
        dest.writeLong(this.c_starttime);
        dest.writeLong(this.c_endtime);
        dest.writeLong(this.c_validtime);
        dest.writeLong(this.c_sendendtime);
        dest.writeInt(this.c_amt);
        dest.writeInt(this.c_saleamt);
        dest.writeInt(this.c_maxLimit);
        dest.writeInt(this.send_amount);
        dest.writeLong(this.c_couponAmt);
        dest.writeLong(this.c_discount);
        dest.writeLong(this.c_discountMoney);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its Java default except send_amount, which starts at 1.
     */
    public CouponDetailsInfo() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; any non-zero final byte
     * restores select as true.
     */
    public CouponDetailsInfo(Parcel in) {
        this.ver = in.readString();
        this.c_bmd5 = in.readString();
        this.c_bid = in.readString();
        this.c_iscash = in.readInt();
        this.c_type = in.readString();
        this.c_name = in.readString();
        this.c_coupondesc = in.readString();
        this.c_limitnum = in.readString();
        this.c_time = in.readString();
        this.c_creater = in.readString();
        this.c_issuenum = in.readString();
        this.c_storename = in.readString();
        this.c_storeid = in.readString();
        this.c_issuednum = in.readString();
        this.c_usednum = in.readString();
        this.c_canshare = in.readInt();
        this.c_iconurl = in.readString();
        this.c_state = in.readString();
        this.c_canreceive = in.readString();
        this.c_starttime = in.readLong();
        this.c_endtime = in.readLong();
        this.c_validtime = in.readLong();
        this.c_sendendtime = in.readLong();
        this.c_amt = in.readInt();
        this.c_saleamt = in.readInt();
        this.c_maxLimit = in.readInt();
        this.send_amount = in.readInt();
        this.c_couponAmt = in.readLong();
        this.c_discount = in.readLong();
        this.c_discountMoney = in.readLong();
        this.select = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel delegates to the Parcel constructor and newArray makes a typed array of the
     * given size.
     */
    public static final Creator<CouponDetailsInfo> CREATOR = new Creator<CouponDetailsInfo>() {
        @Override
        public CouponDetailsInfo createFromParcel(Parcel source) {
            return new CouponDetailsInfo(source);
        }

        @Override
        public CouponDetailsInfo[] newArray(int size) {
            return new CouponDetailsInfo[size];
        }
    };
}
