/*
 * Data holder for one product row, implementing BaseModel and Serializable and supplying a view
 * type through ViewTyped. Most members are plain getters and setters. The logic sits in
 * getViewType, equals, hashCode and getShowPrice. getViewType picks one of two types from the sign
 * of referPriceMax, and equals compares according to that type, so a price field also decides
 * which identifiers count for identity. getShowPrice picks the price string to show, using
 * storePrice first and skuReferPrice as the fallback.
 */
package com.daldenia.component.productpool.model;

import android.text.TextUtils;

import model.BaseModel;
import app.ui.viewtype.ViewTyped;

import java.io.Serializable;
import java.util.Objects;

public class B2bProductInfo implements BaseModel, Serializable, ViewTyped {
    private String detailForMobile;
    private String spuId;
    private String skuId;
    private String goodsNo;
    private String erpCode;
    private String barCode;
    private String skuName;
    private String brandName;
    private int brandId;
    private String isDistribution;
    private int categoryId;
    private String categoryName;
    private String createTime;
    private String uid;
    private String sellerCode;
    private String sellerName;
    private String operatorCode;
    private String operatorPhone;
    /**
     * total, pageNo, pageSize and start are stored on the item itself. equals and hashCode ignore
     * them, as they ignore every field except skuId, spuId and referPriceMax.
     */
    private int total;
    private int pageNo;
    private int pageSize;
    private int start;
    private String saleAttr;
    private String picUrl;
    private String mainUrl;
    private String lastAccount;
    private String buyerCode;
    private String id;
    private String userId;
    private String commission;
    private String commission_ratio;
    private String sort;

    private boolean needPage;

    /**
     * Left out of equals and hashCode, so toggling it keeps an item at its place in a HashSet. A
     * selected copy and an unselected copy still match in contains or indexOf.
     */
    private boolean isSelected;

    /**
     * A long, like referPriceMax, while supplyPrice is an int and skuReferPrice and storePrice are
     * Strings. The price fields use different types.
     */
    private long referPrice;

    /**
     * Only its sign matters to getViewType. Changing it on an item already held in a list or set
     * can change which other items count as equal to it, while its hash stays the same.
     */
    private long referPriceMax;

    private int supplyPrice;

    /**
     * Fallback price for getShowPrice, used when storePrice is null or empty.
     */
    private String skuReferPrice;

    private String sortOrder;
    private String sortColumn;
    private String sortColumnCode;

    private String batchSort;

    private String platformNum;

    private String areaInfoList;

    /**
     * Preferred by getShowPrice whenever it is non-null and non-empty.
     */
    private String storePrice;

    /**
     * Items of different view types are never equal. Otherwise equality follows the shared view
     * type, which depends on referPriceMax. With a positive value, both skuId and spuId must
     * match. Otherwise skuId alone decides. Because getClass is compared, a subclass instance
     * never equals a plain B2bProductInfo. Example: two items with
     * skuId "A" and spuIds "1" and "2" are equal when referPriceMax is 0, and unequal when it is
     * 5.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        B2bProductInfo that = (B2bProductInfo) o;
        if (getViewType() != that.getViewType()) return false;

        // 131151: item with a positive referPriceMax, 131215: all others (see getViewType)
        if (getViewType() == 131151) {
            return Objects.equals(skuId, that.skuId) && Objects.equals(spuId, that.spuId);
        } else if (getViewType() == 131215) {
            return Objects.equals(skuId, that.skuId);
        } else {
            // Reached only if getViewType returns some other value, as an override in a subclass
            // could. Such items are then equal only to themselves, through the identity check at
            // the top.
            return false;
        }

    }

    /**
     * The hash covers skuId only, which equals always compares. Changing it while the item sits in
     * a HashSet or serves as a HashMap key leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        // Objects.hash accepts a null skuId, so every item with a null skuId gets the same hash.
        return Objects.hash(skuId);
    }

    public boolean isAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(boolean agentMobile) {
        this.agentMobile = agentMobile;
    }

    /**
     * Declared after its accessors. It is a plain boolean flag that defaults to false and plays no
     * part in equals or hashCode.
     */
    private boolean agentMobile;

    public String getAreaInfoList() {
        return areaInfoList;
    }

    public void setAreaInfoList(String areaInfoList) {
        this.areaInfoList = areaInfoList;
    }

    public String getBatchSort() {
        return batchSort;
    }

    public void setBatchSort(String batchSort) {
        this.batchSort = batchSort;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public String getSortColumnCode() {
        return sortColumnCode;
    }

    public void setSortColumnCode(String sortColumnCode) {
        this.sortColumnCode = sortColumnCode;
    }

    public boolean isNeedPage() {
        return needPage;
    }

    public void setNeedPage(boolean needPage) {
        this.needPage = needPage;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(int supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public String getSkuReferPrice() {
        return skuReferPrice;
    }

    public void setSkuReferPrice(String skuReferPrice) {
        this.skuReferPrice = skuReferPrice;
    }

    public long getReferPriceMax() {
        return referPriceMax;
    }

    /**
     * Moving the value across zero, for example from 0 to 3, switches getViewType from 131215 to
     * 131151. equals then also requires spuId to match.
     */
    public void setReferPriceMax(long referPriceMax) {
        this.referPriceMax = referPriceMax;
    }

    public long getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(long referPrice) {
        this.referPrice = referPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes the field isSelected. equals and hashCode ignore it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommission_ratio() {
        return commission_ratio;
    }

    public void setCommission_ratio(String commission_ratio) {
        this.commission_ratio = commission_ratio;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getBuyerCode() {
        return buyerCode;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getLastAccount() {
        return lastAccount;
    }

    public void setLastAccount(String lastAccount) {
        this.lastAccount = lastAccount;
    }

    public String getSaleAttr() {
        return saleAttr;
    }

    public void setSaleAttr(String saleAttr) {
        this.saleAttr = saleAttr;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getIsDistribution() {
        return isDistribution;
    }

    public void setIsDistribution(String isDistribution) {
        this.isDistribution = isDistribution;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getErpCode() {
        return erpCode;
    }

    public void setErpCode(String erpCode) {
        this.erpCode = erpCode;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getDetailForMobile() {
        return detailForMobile;
    }

    public void setDetailForMobile(String detailForMobile) {
        this.detailForMobile = detailForMobile;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPlatformNum() {
        return platformNum;
    }

    public void setPlatformNum(String platformNum) {
        this.platformNum = platformNum;
    }

    @Override
    public int getViewType() {
        // Zero and negative values fall here. For example, 0 and -5 both give 131215, while 1
        // gives 131151.
        if (referPriceMax <= 0) {
            return 131215;
        }
        return 131151;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, storePrice "" with skuReferPrice
     * "9.90" gives "9.90", and storePrice "8.00" gives "8.00" whatever skuReferPrice holds. The
     * result is null when storePrice is empty and skuReferPrice is null.
     */
    public String getShowPrice() {
        if (!TextUtils.isEmpty(storePrice)) {
            return storePrice;
        } else {
            return skuReferPrice;
        }
    }
}
