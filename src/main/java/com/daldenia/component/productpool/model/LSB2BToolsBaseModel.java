/*
 * Data holder with text, link, image, a local image resource id and several flags. Through
 * ImageUrlProvider it supplies an image url. It can be copied with clone and passed as an Android
 * Parcelable. Selection is kept as an int, and only the value 1 counts as selected. writeToParcel
 * and the Parcel constructor handle the ten fields in the same order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.daldenia.component.productpool.model;

import android.os.Parcel;
import android.os.Parcelable;

import model.BaseModel;
import app.image2.ImageUrlProvider;

public class LSB2BToolsBaseModel implements BaseModel, ImageUrlProvider, Cloneable, Parcelable {
    private String text;
    private String link;
    private String image;
    private String isnewicon;
    private String limitId;
    private int localImageRes;
    private boolean invented;
    private String resourceId;
    /**
     * Only 1 counts as selected in isSelected. Any other value, such as 0 or 2, reads as not
     * selected.
     */
    private int selected;
    private String privilegeType;


    /**
     * Returns the same image field as getImage and doesn't consult localImageRes.
     */
    @Override
    public String getImageUrl() {
        return image;
    }

    public int getLocalImageRes() {
        return localImageRes;
    }

    public void setLocalImageRes(int localImageRes) {
        this.localImageRes = localImageRes;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getText() {
        return this.text;
    }

    public String getLink() {
        return this.link;
    }

    public String getImage() {
        return this.image;
    }


    public String getIsnewicon() {
        return isnewicon;
    }

    public void setIsnewicon(String isnewicon) {
        this.isnewicon = isnewicon;
    }

    public boolean isInvented() {
        return invented;
    }

    public void setInventedItem(boolean invented) {
        this.invented = invented;
    }

    public String getLimitId() {
        return limitId;
    }

    public void setLimitId(String limitId) {
        this.limitId = limitId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getPrivilegeType() {
        return privilegeType;
    }

    public void setPrivilegeType(String privilegeType) {
        this.privilegeType = privilegeType;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected == 1;
    }

    /**
     * Maps 1 to 0 and every other value to 1. For example, a stored 2, read as unselected, becomes
     * 1 after one toggle.
     */
    public void changeSelectedState() {
        selected = selected == 1 ? 0 : 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.link);
        dest.writeString(this.image);
        dest.writeString(this.isnewicon);
        dest.writeString(this.limitId);
        dest.writeInt(this.localImageRes);
        // Stores the boolean as one byte, 1 for true and 0 for false. The Parcel constructor
        // treats any nonzero byte as true.
        dest.writeByte(this.invented ? (byte) 1 : (byte) 0);
        dest.writeString(this.resourceId);
        dest.writeInt(this.selected);
        dest.writeString(this.privilegeType);
    }

    public LSB2BToolsBaseModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go in at the
     * same position in both methods, or every later field is read from the wrong slot.
     */
    public LSB2BToolsBaseModel(Parcel in) {
        this.text = in.readString();
        this.link = in.readString();
        this.image = in.readString();
        this.isnewicon = in.readString();
        this.limitId = in.readString();
        this.localImageRes = in.readInt();
        this.invented = in.readByte() != 0;
        this.resourceId = in.readString();
        this.selected = in.readInt();
        this.privilegeType = in.readString();
    }

    @Override
    public LSB2BToolsBaseModel clone() throws CloneNotSupportedException {
        // Shallow copy through Object.clone, which works because the class implements Cloneable.
        // Every field is a String, int or boolean, so the copy shares only immutable String
        // objects.
        return (LSB2BToolsBaseModel) super.clone();
    }

    /**
     * Parcelable requires a static field named CREATOR. Android uses it to rebuild instances
     * through the Parcel constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<LSB2BToolsBaseModel> CREATOR = new Parcelable.Creator<LSB2BToolsBaseModel>() {
        @Override
        public LSB2BToolsBaseModel createFromParcel(Parcel source) {
            return new LSB2BToolsBaseModel(source);
        }

        @Override
        public LSB2BToolsBaseModel[] newArray(int size) {
            return new LSB2BToolsBaseModel[size];
        }
    };
}
