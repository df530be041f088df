/*
 * Groups small models, each of which reports a fixed view type through getViewType. Code holding a
 * mixed list of these objects can tell the row kinds apart by that number alone.
 * BeforeLiveSendCoupon holds an on/off flag and two SendCoupon instances. MoreSetting, AddCoupon
 * and StatusHint each carry a single flag or text. SendCoupon is a mutable bean reached only
 * through its accessors, and its view type never depends on its fields.
 */
package com.daldenia.app.live.ui.module;

import bean.ParcelableModel;

public class LiveSendModels implements ParcelableModel {

    /**
     * The five constants share the base 131072 and step by 16: 131103, 131119, 131135, 131151 and
     * 131167. Every value is therefore distinct. RewardListWrapper also returns
     * VIEW_TYPE_STATUS_HINT.
     */
    public static final int VIEW_TYPE_STATUS_HINT = 131072 + 31;
    public static final int VIEW_TYPE_COUPON = 131072 + 47;
    public static final int VIEW_TYPE_ADD_COUPON = 131072 + 63;
    public static final int VIEW_TYPE_MORE_SETTING = 131072 + 79;
    public static final int VIEW_TYPE_BEFORE_COUPON = 131072 + 95;

    /**
     * Lets a caller ask any model here for its row kind without checking its class. Each
     * implementation in this file returns a constant, not anything derived from its state.
     */
    public interface ViewTypeProvider {
        int getViewType();
    }

    /**
     * Bundles the flag with two coupons under VIEW_TYPE_BEFORE_COUPON. Both coupon fields are
     * public and can be replaced after construction.
     */
    public static class BeforeLiveSendCoupon implements ViewTypeProvider, ParcelableModel {
        public boolean switchOn;
        public LiveSendModels.SendCoupon shareCoupon;
        public LiveSendModels.SendCoupon subscribeCoupon;

        public BeforeLiveSendCoupon(boolean switchOn, LiveSendModels.SendCoupon shareCoupon, LiveSendModels.SendCoupon subscribeCoupon) {
            this.switchOn = switchOn;
            this.shareCoupon = shareCoupon;
            this.subscribeCoupon = subscribeCoupon;
        }
        /**
         * Leaves shareCoupon and subscribeCoupon null. Readers of those fields must handle null
         * when an instance is built this way.
         */
        public BeforeLiveSendCoupon(boolean switchOn) {
            this.switchOn = switchOn;

        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_BEFORE_COUPON;
        }
    }

    public static class MoreSetting implements ViewTypeProvider, ParcelableModel {
        public boolean switchOn;

        public MoreSetting(boolean switchOn) {
            this.switchOn = switchOn;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_MORE_SETTING;
        }
    }

    public static class AddCoupon implements ViewTypeProvider, ParcelableModel {
        public boolean started;

        public AddCoupon(boolean started) {
            this.started = started;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_ADD_COUPON;
        }
    }

    /**
     * The hint text is stored as given, so it is null if null was passed in.
     */
    public static class StatusHint implements ViewTypeProvider, ParcelableModel {
        public String hint;

        public StatusHint(String hint) {
            this.hint = hint;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_STATUS_HINT;
        }
    }

    /**
     * Mutable coupon bean whose state is all private and read or written through snake_case
     * getters and setters. Every numeric field except room_event starts at 0, and the string
     * fields start as null.
     */
    public static class SendCoupon implements ViewTypeProvider, ParcelableModel {
        /**
         * 已发放的优惠券数量
         */
        private long issued_num;
        /**
         * 可发放的优惠券数量
         */
        private long issue_num;
        /**
         * 优惠券类型
         */
        private long coupon_type;
        /**
         * 优惠券code
         */
        private String coupon_code;
        /**
         * 优惠券名称
         */
        private String coupon_name;
        /**
         * 优惠券金额
         */
        private long coupon_amt;
        /**
         * 优惠券使用状态
         */
        private long use_state;

        /**
         * Starts at -1 rather than the zero default of the other numbers. A value of -1 therefore
         * means setRoom_event was never called, or was called with -1.
         */
        private int room_event = -1;


        public long getCoupon_amt() {
            return coupon_amt;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public long getCoupon_type() {
            return coupon_type;
        }

        public long getIssue_num() {
            return issue_num;
        }

        public long getIssued_num() {
            return issued_num;
        }

        public int getRoom_event() {
            return room_event;
        }

        public long getUse_state() {
            return use_state;
        }

        public void setCoupon_amt(long coupon_amt) {
            this.coupon_amt = coupon_amt;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public void setCoupon_type(long coupon_type) {
            this.coupon_type = coupon_type;
        }

        public void setIssue_num(long issue_num) {
            this.issue_num = issue_num;
        }

        public void setIssued_num(long issued_num) {
            this.issued_num = issued_num;
        }

        public void setRoom_event(int room_event) {
            this.room_event = room_event;
        }

        /**
         * Takes an int and widens it into the long field. Only values in the int range can be
         * stored through this setter.
         */
        public void setUse_state(int use_state) {
            this.use_state = use_state;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_COUPON;
        }
    }
}
