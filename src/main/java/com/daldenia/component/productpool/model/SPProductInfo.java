package com.daldenia.component.productpool.model;

import java.io.Serializable;
import java.util.Objects;

import app.ui.viewtype.ViewTyped;
import model.BaseModel;

/**
 * One goods item of the live-goods tab (tab_sp_op): sku id, name, picture, store price (cents) and
 * bar code. Items are the same when their sku ids are; the selection flag is not part of that.
 */
public class SPProductInfo implements BaseModel, Serializable, ViewTyped {

    private String skuId;
    private String skuName;
    private String picUrl;
    private long storePrice;
    private String barCode;
    private String spuId;
    private boolean isSelected;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(long storePrice) {
        this.storePrice = storePrice;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /** The row type of the live-goods list and of the chosen-goods sheet. */
    @Override
    public int getViewType() {
        return 131231;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(skuId, ((SPProductInfo) o).skuId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(skuId);
    }
}
