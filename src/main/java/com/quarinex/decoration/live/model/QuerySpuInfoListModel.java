/*
 * Carries one page of query results: four long paging counters and a list of ListBean rows, each
 * row holding product, seller, category and commission fields plus its own paging and sort fields.
 * Values are only stored and returned; nothing here computes a page count, checks ranges or parses
 * the string-typed numbers. getList hands back the same list reference that setList stored, so
 * edits through it change this model. Counters default to 0 and the list to null until set.
 */
package com.quarinex.decoration.live.model;

import bean.ParcelableModel;

import java.util.List;

public class QuerySpuInfoListModel implements ParcelableModel {

    /**
     * total, totalPage, pageNumber and pageSize are set independently; for example, total 45 with
     * pageSize 20 would need 3 pages by rounding up, but totalPage keeps whatever value it was
     * given, including 0.
     */
    private long total;
    private long totalPage;
    /**
     * No base is fixed here for pageNumber; whether the first page is 0 or 1 depends on whoever
     * sets it.
     */
    private long pageNumber;
    private long pageSize;
    private List<ListBean> list;

    public long getTotal() {
        return total;
    }

    public long getTotalPage() {
        return totalPage;
    }

    public long getPageNumber() {
        return pageNumber;
    }

    public long getPageSize() {
        return pageSize;
    }

    /**
     * Returns the stored reference, which is null when no list was set, so callers iterating it
     * should check first.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setTotalPage(long totalPage) {
        this.totalPage = totalPage;
    }

    public void setPageNumber(long pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type; each instance is independent of the outer paging counters, so
     * setting the outer pageSize leaves every row's own pageSize unchanged.
     */
    public static class ListBean implements ParcelableModel {

        private String id;
        /**
         * Price is a String, so any arithmetic needs the caller to parse it, and a blank or
         * non-numeric value fails at that parse, not here.
         */
        private String skuReferPrice;
        private String createTime;
        private String platformNum;
        private String sellerCode;
        private String sellerName;
        private String goodsNo;
        private String lastAccount;
        /**
         * Typed as one String; no splitting or parsing of its content happens in this class.
         */
        private String areaInfoList;
        private String cooperatorId;
        private String picUrl;
        /**
         * spuId, skuId, id, uid and userId are separate strings; nothing here ties a row's skuId
         * to its spuId or checks any of them for null.
         */
        private String spuId;
        private String categoryId;
        private String operatorCode;
        private String operatorPhone;
        private String skuId;
        private String skuName;
        /**
         * commission_ratio and commission are both strings and are not derived from each other or
         * from skuReferPrice; a caller computing one from another must parse both and keep them
         * consistent itself.
         */
        private String commission_ratio;
        private String barCode;
        /**
         * sort, sortColumnCode, sortOrder and sortColumn are four independent strings as far as
         * this class goes; no allowed set of values is enforced.
         */
        private String sort;
        private String sortColumnCode;
        private String sortOrder;
        private String brandId;
        private String sortColumn;
        private String commission;
        /**
         * Defaults to false until setAgentMobile is called, as does needPage.
         */
        private boolean agentMobile;
        private String userId;
        private String buyerCode;
        private String uid;
        /**
         * Row-level total, pageSize, start and pageNo are longs defaulting to 0 and are separate
         * from the outer QuerySpuInfoListModel counters; for example, a row may report pageNo 0
         * while the outer pageNumber is 2.
         */
        private long total;
        private String brandName;
        private long pageSize;
        private String erpCode;
        private String categoryName;
        private boolean needPage;
        /**
         * start is not computed from pageNo and pageSize; with pageNo 3 and pageSize 10, a caller
         * wanting an offset of 20 or 30 must set it, depending on its paging base.
         */
        private long start;
        private long pageNo;

        public String getId() {
            return id;
        }

        public String getSkuReferPrice() {
            return skuReferPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPlatformNum() {
            return platformNum;
        }

        public String getSellerCode() {
            return sellerCode;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getLastAccount() {
            return lastAccount;
        }

        public String getAreaInfoList() {
            return areaInfoList;
        }

        public String getCooperatorId() {
            return cooperatorId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getSpuId() {
            return spuId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getOperatorCode() {
            return operatorCode;
        }

        public String getOperatorPhone() {
            return operatorPhone;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getCommission_ratio() {
            return commission_ratio;
        }

        public String getBarCode() {
            return barCode;
        }

        public String getSort() {
            return sort;
        }

        public String getSortColumnCode() {
            return sortColumnCode;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getSortColumn() {
            return sortColumn;
        }

        public String getCommission() {
            return commission;
        }

        /**
         * Boolean readers use the is prefix, isAgentMobile and isNeedPage, while every other field
         * has a get reader.
         */
        public boolean isAgentMobile() {
            return agentMobile;
        }

        public String getUserId() {
            return userId;
        }

        public String getBuyerCode() {
            return buyerCode;
        }

        public String getUid() {
            return uid;
        }

        public long getTotal() {
            return total;
        }

        public String getBrandName() {
            return brandName;
        }

        public long getPageSize() {
            return pageSize;
        }

        public String getErpCode() {
            return erpCode;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public boolean isNeedPage() {
            return needPage;
        }

        public long getStart() {
            return start;
        }

        public long getPageNo() {
            return pageNo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSkuReferPrice(String skuReferPrice) {
            this.skuReferPrice = skuReferPrice;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPlatformNum(String platformNum) {
            this.platformNum = platformNum;
        }

        public void setSellerCode(String sellerCode) {
            this.sellerCode = sellerCode;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public void setLastAccount(String lastAccount) {
            this.lastAccount = lastAccount;
        }

        public void setAreaInfoList(String areaInfoList) {
            this.areaInfoList = areaInfoList;
        }

        public void setCooperatorId(String cooperatorId) {
            this.cooperatorId = cooperatorId;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setOperatorCode(String operatorCode) {
            this.operatorCode = operatorCode;
        }

        public void setOperatorPhone(String operatorPhone) {
            this.operatorPhone = operatorPhone;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        /**
         * The setter name keeps the underscore, so under JavaBeans naming the property reads
         * commission_ratio.
         */
        public void setCommission_ratio(String commission_ratio) {
            this.commission_ratio = commission_ratio;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSortColumnCode(String sortColumnCode) {
            this.sortColumnCode = sortColumnCode;
        }

        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setSortColumn(String sortColumn) {
            this.sortColumn = sortColumn;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setAgentMobile(boolean agentMobile) {
            this.agentMobile = agentMobile;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setBuyerCode(String buyerCode) {
            this.buyerCode = buyerCode;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setPageSize(long pageSize) {
            this.pageSize = pageSize;
        }

        public void setErpCode(String erpCode) {
            this.erpCode = erpCode;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setNeedPage(boolean needPage) {
            this.needPage = needPage;
        }

        /**
         * Accepts any long, including negatives; no range check is made against pageNo or
         * pageSize.
         */
        public void setStart(long start) {
            this.start = start;
        }

        /**
         * Stores pageNo as given without updating start, so the two must be set together to stay
         * in step.
         */
        public void setPageNo(long pageNo) {
            this.pageNo = pageNo;
        }
    }
}
