/*
 * Holds one selectable product row for a marketing list: identifiers, description, display prices
 * as text, image, package fields, a selection flag and the original prices as whole numbers. It is
 * a plain mutable bean filled through setters, and only the two original-price setters return the
 * item for chaining. Identity rests on stkId alone, and getViewType gives every instance the same
 * constant so a typed list can pick the row layout.
 */
package com.daldenia.component.productpool.model;

import app.ui.viewtype.ViewTyped;
import model.BaseModel;

import java.io.Serializable;
import java.util.Objects;

public class SalableMarketingListItem implements BaseModel, Serializable, ViewTyped {
    private String stkId;
    private String desc;
    private String retailPrice;
    private String memPrice;
    private String skuPic;
    private double pkgType;
    private String pkgTypeName;
    private String pkgCode;
    private String pkgName;
    /**
     * Selection state is ignored by equals and hashCode, so toggling it does not change the item's
     * identity in sets or maps.
     */
    private boolean isSelected;
    private String stkType;
    /**
     * Kept as longs beside the text prices; this class never converts between the two forms.
     */
    private long originalRetailPrice;
    private long originalMemPrice;

    public String getStkType() {
        return stkType;
    }

    public void setStkType(String stkType) {
        this.stkType = stkType;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public void setPkgCode(String pkgCode) {
        this.pkgCode = pkgCode;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgCode() {
        return pkgCode;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }


    public void setMemPrice(String memPrice) {
        this.memPrice = memPrice;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public void setPkgType(double pkgType) {
        this.pkgType = pkgType;
    }

    public void setPkgTypeName(String pkgTypeName) {
        this.pkgTypeName = pkgTypeName;
    }


    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public String getStkId() {
        return stkId;
    }

    public String getDesc() {
        return desc;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public String getMemPrice() {
        return memPrice;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public double getPkgType() {
        return pkgType;
    }

    public String getPkgTypeName() {
        return pkgTypeName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public long getOriginalRetailPrice() {
        return originalRetailPrice;
    }

    public long getOriginalMemPrice() {
        return originalMemPrice;
    }

    /**
     * Returns this so calls can be chained, e.g.
     * item.setOriginalRetailPrice(a).setOriginalMemPrice(b); every other setter here returns void.
     */
    public SalableMarketingListItem setOriginalRetailPrice(long originalRetailPrice) {
        this.originalRetailPrice = originalRetailPrice;
        return this;
    }

    public SalableMarketingListItem setOriginalMemPrice(long originalMemPrice) {
        this.originalMemPrice = originalMemPrice;
        return this;
    }

    @Override
    public int getViewType() {
        // Same fixed value for every instance, so all items share one row layout in a list keyed
        // by view type.
        return 131183;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SalableMarketingListItem that = (SalableMarketingListItem) o;
        // Only stkId is compared: two items with equal stkId but different prices or selection are
        // equal, and two items with null stkId are equal too through Objects.equals.
        return Objects.equals(stkId, that.stkId);
    }

    @Override
    public int hashCode() {
        // Hashes just stkId to stay in step with equals, so equal items always land in the same
        // bucket.
        return Objects.hash(stkId);
    }
}
