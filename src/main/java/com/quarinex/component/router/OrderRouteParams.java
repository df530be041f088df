/*
 * Carries order-route values through an Android Bundle, with toBundle writing each of the seven
 * fields under an OrderKeys string and fromBundle rebuilding them into a new instance. Unlike the
 * other route parameter types here, its setters return void, so values are set one statement at a
 * time rather than chained. fromBundle never reads or changes the object it is called on.
 */
package com.quarinex.component.router;

import android.os.Bundle;

public class OrderRouteParams implements RouteParams<OrderRouteParams> {

    private String orderCode;
    private String partnerId;
    private int eventId;
    private int platformId;
    private long genTime;
    private String skuName;
    private String option;

    @Override
    public OrderRouteParams fromBundle(Bundle extras) {

        // Absent keys give null for the strings, 0 for eventId and platformId and 0L for genTime;
        // extras must be non-null.
        OrderRouteParams params = new OrderRouteParams();
        params.setOrdercode(extras.getString(OrderKeys.orderCodeKey));
        params.setPartnerid(extras.getString(OrderKeys.partnerIdKey));
        params.setPlatformid(extras.getInt(OrderKeys.platformIdKey));
        params.setEventid(extras.getInt(OrderKeys.eventIdKey));
        params.setGentime(extras.getLong(OrderKeys.genTimeKey));
        params.setSkuName(extras.getString(OrderKeys.skuNameKey));
        params.setOption(extras.getString(OrderKeys.optionKey));
        return params;
    }

    public int getEventid() {
        return eventId;
    }

    public long getGentime() {
        return genTime;
    }

    public String getOption() {
        return option;
    }

    public String getOrdercode() {
        return orderCode;
    }

    public String getPartnerid() {
        return partnerId;
    }

    public int getPlatformid() {
        return platformId;
    }

    public String getSkuName() {
        return skuName;
    }

    /**
     * The void return is part of the public signature, so making it return this would change what
     * calling code compiles against.
     */
    public void setEventid(int eventid) {
        this.eventId = eventid;
    }

    public void setGentime(long gentime) {
        this.genTime = gentime;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setOrdercode(String ordercode) {
        this.orderCode = ordercode;
    }

    public void setPartnerid(String partnerid) {
        this.partnerId = partnerid;
    }

    public void setPlatformid(int platformid) {
        this.platformId = platformid;
    }

    public void setSkuName(String skuname) {
        this.skuName = skuname;
    }

    @Override
    public Bundle toBundle() {

        // Every field is written, including nulls and zeros, so fromBundle on this output restores
        // all seven values.
        Bundle bundle = new Bundle();
        bundle.putString(OrderKeys.orderCodeKey, orderCode);
        bundle.putString(OrderKeys.partnerIdKey, partnerId);
        bundle.putInt(OrderKeys.eventIdKey, eventId);
        bundle.putInt(OrderKeys.platformIdKey, platformId);
        bundle.putLong(OrderKeys.genTimeKey, genTime);
        bundle.putString(OrderKeys.skuNameKey, skuName);
        bundle.putString(OrderKeys.optionKey, option);
        return bundle;
    }

    /**
     * Field names and key texts differ: orderCode is stored under "dealcode", genTime under
     * "ordertime" and option under "kwoption", so search by the OrderKeys constant rather than the
     * field name.
     */
    public interface OrderKeys {
        String orderCodeKey = "dealcode";
        String partnerIdKey = "partnerid";
        String platformIdKey = "platformid";
        String genTimeKey = "ordertime";
        String eventIdKey = "eventid";
        String skuNameKey = "skuname";
        String optionKey = "kwoption";
    }
}
