/*
 * Describes one product row: SKU name, picture, id and prices as strings, plus an int flag, a
 * source value, a cover image list and a selection flag. Equality and hashing depend on skuId
 * alone, so rows with the same skuId collapse in sets and match in list lookups, whatever their
 * other fields or selection state hold. getViewType returns one fixed constant for every instance.
 */
package com.daldenia.component.productpool.model;

import app.ui.viewtype.ViewTyped;
import model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class ProductInfo implements BaseModel, Serializable, ViewTyped {

    /**
     * COM_NO and COM_YES are the two string values provided for comb, which starts at COM_NO.
     * setComb accepts any string without checking it against these.
     */
    public static final String COM_NO = "0";
    public static final String COM_YES = "1";

    /**
     * Types defines 0, 1, 2 and 4, with no constant for 3.
     */
    public interface Types {
        int TYPE_NONE = 0;
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
        int TYPE_FOUR = 4;
    }

    /**
     * Flags runs from 0 through 5. skuFlag starts at 0, which matches FLAG_NONE.
     */
    public interface Flags {
        int FLAG_NONE = 0;
        int FLAG_ONE = 1;
        int FLAG_TWO = 2;
        int FLAG_THREE = 3;
        int FLAG_FOUR = 4;
        int FLAG_FIVE = 5;
    }

    private String skuName;
    private String skuPicUrl;
    private String skuId;
    private String skuReferPrice;
    private String typeTag;
    /**
     * An int that defaults to 0. setSkuFlag stores any value without checking it against Flags.
     */
    private int skuFlag;
    private String comb = COM_NO;
    /**
     * A long that starts at 0.
     */
    private long source = 0;
    private String desc;
    /**
     * Starts as an empty ArrayList, so getCoverList is non-null unless setCoverList(null) is
     * called.
     */
    private ArrayList<CoverImgBean> coverList = new ArrayList<>();
    private String number;
    private String profit;
    private String goods_detail;

    /**
     * Left out of equals and hashCode, so toggling selection never moves a row within a HashSet.
     */
    private boolean isSelected;

    private String storePrice; //门店售价
    private String floorPrice;//底价
    //分拣位置
    private String locName;

    public String getComb() {
        return comb;
    }

    public ArrayList<CoverImgBean> getCoverList() {
        return coverList;
    }

    public String getDesc() {
        return desc;
    }

    public String getFloorPrice() {
        return floorPrice;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public String getLocName() {
        return locName;
    }

    public String getNumber() {
        return number;
    }

    public String getProfit() {
        return profit;
    }

    public int getSkuFlag() {
        return skuFlag;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuPicUrl() {
        return skuPicUrl;
    }

    public String getSkuReferPrice() {
        return skuReferPrice;
    }

    public long getSource() {
        return source;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public String getTypeTag() {
        return typeTag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setComb(String comb) {
        this.comb = comb;
    }

    public void setCoverList(ArrayList<CoverImgBean> coverList) {
        this.coverList = coverList;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The only setter that returns the instance, so calls can be chained. For example, new
     * ProductInfo().setSkuFlag(Flags.FLAG_TWO) yields that same object with skuFlag 2.
     */
    public ProductInfo setSkuFlag(int skuFlag) {
        this.skuFlag = skuFlag;
        return this;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuPicUrl(String skuPicUrl) {
        this.skuPicUrl = skuPicUrl;
    }

    public void setSkuReferPrice(String skuReferPrice) {
        this.skuReferPrice = skuReferPrice;
    }

    public void setSource(long source) {
        this.source = source;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }

    @Override
    public int getViewType() {
        return 131103;
    }

    /**
     * Compares skuId alone. Two rows whose skuId is null are equal, and a null skuId against a
     * set one gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductInfo that = (ProductInfo) o;
        return Objects.equals(this.skuId, that.skuId);
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it hashes only skuId. Every row with a null skuId hashes
        // to Objects.hash(null), which is 31, so they all share one bucket. Changing skuId while a
        // row is in a HashSet or is a HashMap key leaves it filed under its old hash.
        return Objects.hash(skuId);
    }
}
