/*
 * Moves order payment values between screens through an Android Bundle: toBundle writes each field
 * under a PayKeys string and fromBundle reads them back into a new instance. Price, payment and
 * discount are plain ints and orderTime a long, stored without conversion. The order of put and
 * get calls does not matter, since lookup is by key.
 */
package com.quarinex.component.router;

import android.os.Bundle;

public class OrderPayParams implements RouteParams<OrderPayParams> {

    private String orderCode;
    private int orderPrice;
    private int payment;
    private int discount;
    private long orderTime;

    @Override
    public OrderPayParams fromBundle(Bundle extras) {
        // A missing key reads as 0 for the numbers and null for orderCode, so an absent discount
        // cannot be told apart from a zero one; extras must be non-null.
        OrderPayParams params = new OrderPayParams();
        params.setOrderCode(extras.getString(PayKeys.orderCodeKey));
        params.setOrderTime(extras.getLong(PayKeys.orderTimeKey));
        params.setOrderPrice(extras.getInt(PayKeys.orderPriceKey));
        params.setDiscount(extras.getInt(PayKeys.discountKey));
        params.setPayment(extras.getInt(PayKeys.paymentKey));
        return params;
    }

    /**
     * Setters return this, so a sender can write new
     * OrderPayParams().setOrderCode(c).setOrderPrice(p).toBundle().
     */
    public OrderPayParams setDiscount(int discount) {
        this.discount = discount;
        return this;
    }

    public OrderPayParams setOrderCode(String ordercode) {
        this.orderCode = ordercode;
        return this;
    }

    public OrderPayParams setOrderPrice(int orderprice) {
        this.orderPrice = orderprice;
        return this;
    }

    public OrderPayParams setOrderTime(long ordertime) {
        this.orderTime = ordertime;
        return this;
    }

    public OrderPayParams setPayment(int payment) {
        this.payment = payment;
        return this;
    }

    public int getDiscount() {
        return discount;
    }

    public String getOrdercode() {
        return orderCode;
    }

    public int getOrderprice() {
        return orderPrice;
    }

    public long getOrdertime() {
        return orderTime;
    }

    public int getPayment() {
        return payment;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(PayKeys.orderCodeKey, orderCode);
        bundle.putInt(PayKeys.orderPriceKey, orderPrice);
        bundle.putInt(PayKeys.paymentKey, payment);
        bundle.putInt(PayKeys.discountKey, discount);
        bundle.putLong(PayKeys.orderTimeKey, orderTime);
        return bundle;
    }

    /**
     * Each key string must match exactly on the writing and the reading side.
     */
    public interface PayKeys {
        String orderPriceKey = "key_orderprice";
        String orderCodeKey = "key_ordercode";
        String orderTimeKey = "key_ordertime";
        String paymentKey = "key_orderpayment";
        String discountKey = "key_orderdiscount";
    }
}
