/*
 * Holds one page of award records together with its paging state: list carries the rows as
 * ListBean objects and paginate carries the page counters as a PaginateBean. Both nested types are
 * plain holders whose getters return exactly what the setters stored, with no checks or
 * conversion. An unset String or list reads as null and an unset long reads as 0. Field names
 * mirror the keys in the sample shape in the comments, so renaming a field changes what any
 * name-based mapping into it looks for.
 */
package com.daldenia.app.live.ui.module;

import model.BaseModel;

import java.util.List;

public class LiveBoostAwardRecord implements BaseModel {

    /**
     * list : [{"activity_title":"","available_time":"","avatar":"","coupon_end_time":"","coupon_start_time":"","created_at":"","grant_end_time":"","grant_time":"","grant_type":"","id":"","nick_name":"","phone":"","platform_code":"","receiver":"","receiver_addr_detail":"","receiver_phone":"","remark":"","reward_amount":"","reward_desc":"","reward_img":"","reward_name":"","reward_type":"","status":"","store_code":"","store_list":["",""],"store_name":"","tenant_name":"","uid":"","uuid":"","zip_code":""}]
     * paginate : {"current_page":"","pre_page":"","total":"","total_page":""}
     */

    private List<ListBean> list;
    /**
     * Paging counters for the rows held in list; null until setPaginate is called, so callers must
     * check it before reading any counter.
     */
    private PaginateBean paginate;

    /**
     * Returns the stored list reference itself, not a copy, so changes a caller makes to it are
     * seen by every other holder of this object; null when never set.
     */
    public List<ListBean> getList() {
        return list;
    }

    public PaginateBean getPaginate() {
        return paginate;
    }

    /**
     * Keeps the caller's list reference as given; later edits to that list show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPaginate(PaginateBean paginate) {
        this.paginate = paginate;
    }

    /**
     * One award record row. Time, type, status, amount and user id fields are long, so a missing
     * key leaves 0 rather than null and a real 0 can't be told apart from an absent one; text
     * fields stay null when absent.
     */
    public static class ListBean implements BaseModel {
        /**
         * activity_title :
         * available_time :
         * avatar :
         * coupon_end_time :
         * coupon_start_time :
         * created_at :
         * grant_end_time :
         * grant_time :
         * grant_type :
         * id :
         * nick_name :
         * phone :
         * platform_code :
         * receiver :
         * receiver_addr_detail :
         * receiver_phone :
         * remark :
         * reward_amount :
         * reward_desc :
         * reward_img :
         * reward_name :
         * reward_type :
         * status :
         * store_code :
         * store_list : ["",""]
         * store_name :
         * tenant_name :
         * uid :
         * uuid :
         * zip_code :
         */

        private String activity_title;
        /**
         * available_time is a long here, whereas CouponInfo in LiveBoostAwardResult keeps
         * available_time as a String, so values moving between the two need a conversion.
         */
        private long available_time;
        private String avatar;
        private long coupon_end_time;
        /**
         * Coupon validity bounds are stored independently; nothing here checks that
         * coupon_start_time is at or before coupon_end_time, so callers must not assume that
         * order.
         */
        private long coupon_start_time;
        private long created_at;
        /**
         * grant_time and grant_end_time are likewise stored as given with no ordering check
         * between them.
         */
        private long grant_end_time;
        private long grant_time;
        /**
         * grant_type, reward_type and status are bare long codes; no constants or checks in this
         * class constrain their values.
         */
        private long grant_type;
        /**
         * id is a String while uid and uuid below are long; the same-named uid in UserInfoBean of
         * LiveBoostAwardResult is a String, so matching users across the two types needs a
         * conversion.
         */
        private String id;
        private String nick_name;
        private String phone;
        private String platform_code;
        private String receiver;
        private String receiver_addr_detail;
        private String receiver_phone;
        private String remark;
        /**
         * reward_amount is a long, so a fractional amount cannot be held; whatever scale the value
         * uses is not applied anywhere in this class.
         */
        private long reward_amount;
        private String reward_desc;
        private String reward_img;
        private String reward_name;
        private long reward_type;
        private long status;
        private String store_code;
        /**
         * store_list is a list of Strings kept next to the single store_code and store_name; it is
         * null when absent rather than empty, so iterate only after a null check.
         */
        private List<String> store_list;
        private String store_name;
        private String tenant_name;
        private long uid;
        private long uuid;
        private String zip_code;

        public String getActivity_title() {
            return activity_title;
        }

        public long getAvailable_time() {
            return available_time;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getCoupon_end_time() {
            return coupon_end_time;
        }

        public long getCoupon_start_time() {
            return coupon_start_time;
        }

        public long getCreated_at() {
            return created_at;
        }

        public long getGrant_end_time() {
            return grant_end_time;
        }

        public long getGrant_time() {
            return grant_time;
        }

        public long getGrant_type() {
            return grant_type;
        }

        public String getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPlatform_code() {
            return platform_code;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getReceiver_addr_detail() {
            return receiver_addr_detail;
        }

        public String getReceiver_phone() {
            return receiver_phone;
        }

        public String getRemark() {
            return remark;
        }

        public long getReward_amount() {
            return reward_amount;
        }

        public String getReward_desc() {
            return reward_desc;
        }

        public String getReward_img() {
            return reward_img;
        }

        public String getReward_name() {
            return reward_name;
        }

        public long getReward_type() {
            return reward_type;
        }

        public long getStatus() {
            return status;
        }

        public String getStore_code() {
            return store_code;
        }

        /**
         * Returns the stored list itself; edits through it change this record.
         */
        public List<String> getStore_list() {
            return store_list;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getTenant_name() {
            return tenant_name;
        }

        public long getUid() {
            return uid;
        }

        public long getUuid() {
            return uuid;
        }

        public String getZip_code() {
            return zip_code;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public void setAvailable_time(long available_time) {
            this.available_time = available_time;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCoupon_end_time(long coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public void setCoupon_start_time(long coupon_start_time) {
            this.coupon_start_time = coupon_start_time;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setGrant_end_time(long grant_end_time) {
            this.grant_end_time = grant_end_time;
        }

        public void setGrant_time(long grant_time) {
            this.grant_time = grant_time;
        }

        public void setGrant_type(long grant_type) {
            this.grant_type = grant_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPlatform_code(String platform_code) {
            this.platform_code = platform_code;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setReceiver_addr_detail(String receiver_addr_detail) {
            this.receiver_addr_detail = receiver_addr_detail;
        }

        public void setReceiver_phone(String receiver_phone) {
            this.receiver_phone = receiver_phone;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setReward_amount(long reward_amount) {
            this.reward_amount = reward_amount;
        }

        public void setReward_desc(String reward_desc) {
            this.reward_desc = reward_desc;
        }

        public void setReward_img(String reward_img) {
            this.reward_img = reward_img;
        }

        public void setReward_name(String reward_name) {
            this.reward_name = reward_name;
        }

        public void setReward_type(long reward_type) {
            this.reward_type = reward_type;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public void setStore_code(String store_code) {
            this.store_code = store_code;
        }

        public void setStore_list(List<String> store_list) {
            this.store_list = store_list;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setTenant_name(String tenant_name) {
            this.tenant_name = tenant_name;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setUuid(long uuid) {
            this.uuid = uuid;
        }

        public void setZip_code(String zip_code) {
            this.zip_code = zip_code;
        }
    }

    /**
     * Paging counters for the list. All four are long and default to 0, so a missing paginate key
     * and a genuine 0 look the same. Nothing here computes total_page from total or keeps
     * current_page within 1..total_page; each value is stored exactly as set.
     */
    public static class PaginateBean implements BaseModel {
        /**
         * current_page :
         * pre_page :
         * total :
         * total_page :
         */

        private long current_page;
        private long pre_page;
        private long total;
        private long total_page;

        public long getCurrent_page() {
            return current_page;
        }

        public long getPre_page() {
            return pre_page;
        }

        public long getTotal() {
            return total;
        }

        public long getTotal_page() {
            return total_page;
        }

        public void setCurrent_page(long current_page) {
            this.current_page = current_page;
        }

        public void setPre_page(long pre_page) {
            this.pre_page = pre_page;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public void setTotal_page(long total_page) {
            this.total_page = total_page;
        }
    }
}
