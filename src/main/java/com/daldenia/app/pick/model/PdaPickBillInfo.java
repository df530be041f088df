/*
 * One goods line of a pick bill, usable in data binding, in Serializable extras and in Parcels.
 * Only the setters for pickAmount, deliverAmount, picking and itemSelected call notifyChange, so
 * only those redraw a bound row. Changing codes, names, distAmount, first or the texts after
 * binding shows nothing until a notifying setter runs. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them; a field added to one must be added at the same
 * position in the other. getBillItemBg builds the row background from itemSelected and whether the
 * row is last.
 */
package com.daldenia.app.pick.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * One goods line of a pick bill (observable: the rows redraw when an amount or flag changes): goods, location, allocated (dist), picked / rechecked (pick) and delivered amounts. picking marks a line the user has started; itemSelected the line last scanned.
 */
public class PdaPickBillInfo extends BaseObservable implements Serializable, Parcelable {

    private String goodsCode;
    private String goodsBarCode;
    private String goodsName;
    private String goodsSpec;
    private String basicUnit;
    private String locationCode;
    private String locationName;
    private String warehouseCode;
    private String warehouseName;
    /**
     * The int amounts default to 0, so a line with no amounts reads as zero rather than null.
     */
    private int distAmount;
    private int pickAmount;
    private int deliverAmount;
    private boolean picking;
    private boolean itemSelected;
    private boolean first;
    private String desc;
    private String locationDesc;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsBarCode() {
        return goodsBarCode;
    }

    public void setGoodsBarCode(String goodsBarCode) {
        this.goodsBarCode = goodsBarCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getBasicUnit() {
        return basicUnit;
    }

    public void setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public int getDistAmount() {
        return distAmount;
    }

    public void setDistAmount(int distAmount) {
        this.distAmount = distAmount;
    }

    public int getPickAmount() {
        return pickAmount;
    }

    public void setPickAmount(int pickAmount) {
        this.pickAmount = pickAmount;
        // notifyChange marks every bindable property of this object as changed, so the whole bound
        // row re-evaluates, not just the amount.
        notifyChange();
    }

    public int getDeliverAmount() {
        return deliverAmount;
    }

    public void setDeliverAmount(int deliverAmount) {
        this.deliverAmount = deliverAmount;
        notifyChange();
    }

    public boolean isPicking() {
        return picking;
    }

    public void setPicking(boolean picking) {
        this.picking = picking;
        notifyChange();
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        notifyChange();
    }

    public boolean isFirst() {
        return first;
    }

    /**
     * No notifyChange here: setting first after binding does not redraw the row by itself.
     */
    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLocationDesc() {
        return locationDesc;
    }

    public void setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
    }

    /** Row background: white, with rounded bottom corners on the last row of the list. */
    public Drawable getBillItemBg(boolean isLast) {
        // A new drawable is made on each call, so rows never share one mutable background.
        GradientDrawable bg = new GradientDrawable();
        // Reads itemSelected at call time; the selected tint appears only if the row rebinds after
        // setItemSelected, which notifies.
        bg.setColor(itemSelected ? Color.parseColor("#FFEAF2FF") : Color.WHITE);
        // Corner radii of a GradientDrawable are in pixels, not dp, so the rounding varies with
        // screen density.
        float r = isLast ? 24f : 0f;
        // The eight values are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the bottom two corners get radius r.
        bg.setCornerRadii(new float[]{0, 0, 0, 0, r, r, r, r});
        return bg;
    }


    // Kotlin callers also read these flags as picking / itemSelected / first.
    public boolean getPicking() {
        return picking;
    }

    public boolean getItemSelected() {
        return itemSelected;
    }

    public boolean getFirst() {
        return first;
    }

    /**
     * No-argument constructor: strings start null, amounts 0 and flags false until set.
     */
    public PdaPickBillInfo() {
    }

    /**
     * The read order must match writeToParcel field for field; a mismatch shifts every later value
     * into the wrong field.
     */
    protected PdaPickBillInfo(Parcel in) {
        goodsCode = in.readString();
        goodsBarCode = in.readString();
        goodsName = in.readString();
        goodsSpec = in.readString();
        basicUnit = in.readString();
        locationCode = in.readString();
        locationName = in.readString();
        warehouseCode = in.readString();
        warehouseName = in.readString();
        distAmount = in.readInt();
        pickAmount = in.readInt();
        deliverAmount = in.readInt();
        // Booleans travel as single bytes; any non-zero byte reads back as true.
        picking = in.readByte() != 0;
        itemSelected = in.readByte() != 0;
        first = in.readByte() != 0;
        desc = in.readString();
        locationDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these seventeen fields are written, so observers registered on the object are not
        // carried into the copy.
        dest.writeString(goodsCode);
        dest.writeString(goodsBarCode);
        dest.writeString(goodsName);
        dest.writeString(goodsSpec);
        dest.writeString(basicUnit);
        dest.writeString(locationCode);
        dest.writeString(locationName);
        dest.writeString(warehouseCode);
        dest.writeString(warehouseName);
        dest.writeInt(distAmount);
        dest.writeInt(pickAmount);
        dest.writeInt(deliverAmount);
        dest.writeByte((byte) (picking ? 1 : 0));
        dest.writeByte((byte) (itemSelected ? 1 : 0));
        dest.writeByte((byte) (first ? 1 : 0));
        dest.writeString(desc);
        dest.writeString(locationDesc);
    }

    @Override
    public int describeContents() {
        // 0 because the line holds no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR, so this
     * name and modifier must stay.
     */
    public static final Creator<PdaPickBillInfo> CREATOR = new Creator<PdaPickBillInfo>() {
        @Override
        public PdaPickBillInfo createFromParcel(Parcel in) {
            return new PdaPickBillInfo(in);
        }

        @Override
        public PdaPickBillInfo[] newArray(int size) {
            // The returned array is filled with nulls; the Parcel code fills in the entries
            // itself.
            return new PdaPickBillInfo[size];
        }
    };
}
