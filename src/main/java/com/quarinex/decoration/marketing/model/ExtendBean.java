/*
 * Aggregates scalar fields, three lists that start as empty ArrayLists, and two nested objects,
 * RecommendData and InviteData, which start null. Every member is a plain getter or setter with no
 * logic, so list getters hand back the live list and setters store whatever reference is passed,
 * null included.
 */
package com.quarinex.decoration.marketing.model;

import model.BaseModel;

import java.util.ArrayList;

public class ExtendBean implements BaseModel {
    private String goods_detail;
    /**
     * Kept as raw longs; nothing here checks that buy_end_time follows buy_start_time.
     */
    private long buy_start_time;
    private long buy_end_time;
    /**
     * Both prices are int, unlike the long time fields, and accept any value, negatives included.
     */
    private int deposit_price;
    private int inflation_price;
    private String skuId;
    private String sku_name;

    private ArrayList<String> store_list = new ArrayList<>();
    private boolean share_key_enable;
    /**
     * Defaults to 1 rather than 0, so an instance where nothing sets it reports 1, while
     * share_key_enable defaults to false.
     */
    private int share_key_type = 1;
    /**
     * Holds CouponInRequestInfo entries and starts empty, not null.
     */
    private ArrayList<CouponInRequestInfo> ticket_list = new ArrayList<>();
    /**
     * Unlike the lists, these two nested objects start null, so callers must check before
     * dereferencing them.
     */
    private RecommendData recommend_data;
    private InviteData invite_data;

    private String desc;
    private String ad_desc;
    private int com;

    /**
     * Starts empty; setTag_data may replace it with null.
     */
    private ArrayList<TagDataBean> tag_data = new ArrayList<>();

    public String getAd_desc() {
        return ad_desc;
    }

    public long getBuy_end_time() {
        return buy_end_time;
    }

    public long getBuy_start_time() {
        return buy_start_time;
    }

    public int getCom() {
        return com;
    }

    public int getDeposit_price() {
        return deposit_price;
    }

    public String getDesc() {
        return desc;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public int getInflation_price() {
        return inflation_price;
    }

    public InviteData getInvite_data() {
        return invite_data;
    }

    public RecommendData getRecommend_data() {
        return recommend_data;
    }

    public int getShare_key_type() {
        return share_key_type;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSku_name() {
        return sku_name;
    }

    public ArrayList<String> getStore_list() {
        return store_list;
    }

    public ArrayList<TagDataBean> getTag_data() {
        return tag_data;
    }

    public ArrayList<CouponInRequestInfo> getTicket_list() {
        return ticket_list;
    }

    public boolean isShare_key_enable() {
        return share_key_enable;
    }


    public void setAd_desc(String ad_desc) {
        this.ad_desc = ad_desc;
    }

    public void setBuy_end_time(long buy_end_time) {
        this.buy_end_time = buy_end_time;
    }

    public void setBuy_start_time(long buy_start_time) {
        this.buy_start_time = buy_start_time;
    }

    public void setCom(int com) {
        this.com = com;
    }

    public void setDeposit_price(int deposit_price) {
        this.deposit_price = deposit_price;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    public void setInflation_price(int inflation_price) {
        this.inflation_price = inflation_price;
    }

    public void setInvite_data(InviteData invite_data) {
        this.invite_data = invite_data;
    }

    public void setRecommend_data(RecommendData recommend_data) {
        this.recommend_data = recommend_data;
    }

    public void setShare_key_enable(boolean share_key_enable) {
        this.share_key_enable = share_key_enable;
    }

    public void setShare_key_type(int share_key_type) {
        this.share_key_type = share_key_type;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    /**
     * List setters keep the caller's reference, so the caller's later changes to that list show up
     * here, and a null argument makes the matching getter return null.
     */
    public void setStore_list(ArrayList<String> store_list) {
        this.store_list = store_list;
    }

    public void setTag_data(ArrayList<TagDataBean> tag_data) {
        this.tag_data = tag_data;
    }

    public void setTicket_list(ArrayList<CouponInRequestInfo> ticket_list) {
        this.ticket_list = ticket_list;
    }
}
