/*
 * Holds a list of award results, each tying an invite count to four nested objects: the stored
 * record, the reward definition, the tenant name and the user. Reward details go further down,
 * through ExtendBean to CouponInfo, so reaching a coupon field means walking getReward, getExtend
 * and getCoupon_info, and any link in that chain is null when its object was never set. All types
 * are plain holders; getters return exactly what was stored, and unset numeric fields read as 0.
 */
package com.daldenia.app.live.ui.module;

import model.BaseModel;

import java.util.List;

public class LiveBoostAwardResult implements BaseModel {

    /**
     * list : [{"invite_user_num":2,"record":{"id":14,"platform_code":"","receiver":"","receiver_addr_detail":"","receiver_phone":"","reward_type":1,"status":1,"store_code":"","store_name":"","tenant_id":0},"reward":{"extend":{"coupon_info":{"coupon_code":"","coupon_name":"","coupon_type":0,"start_use_time":"","end_use_time":"","resource_batch_md5":"","state":"","available_time":"15"},"reward_amount":10},"grant_reward_type":0,"level":3,"reward_name":"","reward_type":99},"tenant_info":{"tenant_name":"限时抢 一阶邀请1234"},"user_info":{"avatar":"","nick_name":"","phone":"","uid":""}}]
     */

    private List<ListBean> list;

    /**
     * Returns the stored list reference, not a copy; null until setList is called, so a missing
     * list is null rather than empty.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One result entry. invite_user_num is an int that reads 0 when unset; the four nested objects
     * are separate references that may each be null independently, so a present record does not
     * imply a present reward or user.
     */
    public static class ListBean implements BaseModel {
        /**
         * invite_user_num : 2
         * record : {"id":14,"platform_code":"","receiver":"","receiver_addr_detail":"","receiver_phone":"","reward_type":1,"status":1,"store_code":"","store_name":"","tenant_id":0}
         * reward : {"extend":{"coupon_info":{"coupon_code":"","coupon_name":"","coupon_type":0,"start_use_time":"","end_use_time":"","resource_batch_md5":"","state":"","available_time":"15"},"reward_amount":10},"grant_reward_type":0,"level":3,"reward_name":"","reward_type":99}
         * tenant_info : {"tenant_name":"限时抢 一阶邀请1234"}
         * user_info : {"avatar":"","nick_name":"","phone":"","uid":""}
         */

        private int invite_user_num;
        private RecordBean record;
        private RewardBean reward;
        private TenantInfoBean tenant_info;
        private UserInfoBean user_info;

        public int getInvite_user_num() {
            return invite_user_num;
        }

        /**
         * Returns the stored RecordBean reference, so changes made through it alter this entry.
         */
        public RecordBean getRecord() {
            return record;
        }

        public RewardBean getReward() {
            return reward;
        }

        public TenantInfoBean getTenant_info() {
            return tenant_info;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setInvite_user_num(int invite_user_num) {
            this.invite_user_num = invite_user_num;
        }

        public void setRecord(RecordBean record) {
            this.record = record;
        }

        public void setReward(RewardBean reward) {
            this.reward = reward;
        }

        public void setTenant_info(TenantInfoBean tenant_info) {
            this.tenant_info = tenant_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Stored record for the entry. id and tenant_id are long while reward_type and status are
         * int; a missing key leaves 0, so a tenant_id of 0, as in the sample, is indistinguishable
         * from an absent one.
         */
        public static class RecordBean implements BaseModel {
            /**
             * id : 14
             * platform_code :
             * receiver :
             * receiver_addr_detail :
             * receiver_phone :
             * reward_type : 1
             * status : 1
             * store_code :
             * store_name :
             * tenant_id : 0
             */

            private long id;
            private String platform_code;
            private String receiver;
            private String receiver_addr_detail;
            private String receiver_phone;
            /**
             * This reward_type is separate from the one in RewardBean; in the sample the record
             * carries 1 while the reward carries 99, so read the one from the level you need.
             */
            private int reward_type;
            private int status;
            private String store_code;
            private String store_name;
            private long tenant_id;

            public long getId() {
                return id;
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

            public int getReward_type() {
                return reward_type;
            }

            public int getStatus() {
                return status;
            }

            public String getStore_code() {
                return store_code;
            }

            public String getStore_name() {
                return store_name;
            }

            public long getTenant_id() {
                return tenant_id;
            }

            public void setId(long id) {
                this.id = id;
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

            public void setReward_type(int reward_type) {
                this.reward_type = reward_type;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStore_code(String store_code) {
                this.store_code = store_code;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public void setTenant_id(long tenant_id) {
                this.tenant_id = tenant_id;
            }
        }

        /**
         * Reward definition. level, grant_reward_type and reward_type are int codes with no checks
         * here; extend is null when no extra object was set, so guard getExtend() against null
         * before reading through it.
         */
        public static class RewardBean implements BaseModel {
            /**
             * extend : {"coupon_info":{"coupon_code":"","coupon_name":"","coupon_type":0,"start_use_time":"","end_use_time":"","resource_batch_md5":"","state":"","available_time":"15"},"reward_amount":10}
             * grant_reward_type : 0
             * level : 3
             * reward_name :
             * reward_type : 99
             */

            private ExtendBean extend;
            private int grant_reward_type;
            private int level;
            private String reward_name;
            private int reward_type;

            public ExtendBean getExtend() {
                return extend;
            }

            public int getGrant_reward_type() {
                return grant_reward_type;
            }

            public int getLevel() {
                return level;
            }

            public String getReward_name() {
                return reward_name;
            }

            public int getReward_type() {
                return reward_type;
            }

            public void setExtend(ExtendBean extend) {
                this.extend = extend;
            }

            public void setGrant_reward_type(int grant_reward_type) {
                this.grant_reward_type = grant_reward_type;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setReward_name(String reward_name) {
                this.reward_name = reward_name;
            }

            public void setReward_type(int reward_type) {
                this.reward_type = reward_type;
            }

            /**
             * Extra reward data: a coupon object and a reward_amount. Traced with the sample,
             * getReward().getExtend().getReward_amount() returns 10 and
             * getReward().getExtend().getCoupon_info().getCoupon_type() returns 0.
             */
            public static class ExtendBean implements BaseModel {
                /**
                 * coupon_info : {"coupon_code":"","coupon_name":"","coupon_type":0,"start_use_time":"","end_use_time":"","resource_batch_md5":"","state":"","available_time":"15"}
                 * reward_amount : 10
                 */

                private CouponInfo coupon_info;
                /**
                 * reward_amount is a long here and in LiveBoostAwardRecord.ListBean, so amounts
                 * from both types compare without conversion.
                 */
                private long reward_amount;

                public CouponInfo getCoupon_info() {
                    return coupon_info;
                }

                public long getReward_amount() {
                    return reward_amount;
                }

                public void setCoupon_info(CouponInfo coupon_info) {
                    this.coupon_info = coupon_info;
                }

                public void setReward_amount(long reward_amount) {
                    this.reward_amount = reward_amount;
                }

                /**
                 * Coupon details. It is the only type in this file that does not implement
                 * BaseModel, so it cannot be passed where a BaseModel is required. Every field
                 * except coupon_type is a String, including the use times and available_time.
                 */
                public static class CouponInfo {
                    /**
                     * coupon_code :
                     * coupon_name :
                     * coupon_type : 0
                     * start_use_time :
                     * end_use_time :
                     * resource_batch_md5 :
                     * state :
                     * available_time : 15
                     */

                    private String coupon_code;
                    private String coupon_name;
                    private int coupon_type;
                    /**
                     * start_use_time and end_use_time are kept as raw text; nothing here parses or
                     * orders them, so comparing them as times needs parsing first.
                     */
                    private String start_use_time;
                    private String end_use_time;
                    private String resource_batch_md5;
                    private String state;
                    /**
                     * available_time is text: the sample value "15" stays the string "15", and a
                     * caller needing a number must parse it and handle non-numeric input.
                     */
                    private String available_time;

                    public String getAvailable_time() {
                        return available_time;
                    }

                    public String getCoupon_code() {
                        return coupon_code;
                    }

                    public String getCoupon_name() {
                        return coupon_name;
                    }

                    public int getCoupon_type() {
                        return coupon_type;
                    }

                    public String getEnd_use_time() {
                        return end_use_time;
                    }

                    public String getResource_batch_md5() {
                        return resource_batch_md5;
                    }

                    public String getStart_use_time() {
                        return start_use_time;
                    }

                    public String getState() {
                        return state;
                    }

                    public void setAvailable_time(String available_time) {
                        this.available_time = available_time;
                    }

                    public void setCoupon_code(String coupon_code) {
                        this.coupon_code = coupon_code;
                    }

                    public void setCoupon_name(String coupon_name) {
                        this.coupon_name = coupon_name;
                    }

                    public void setCoupon_type(int coupon_type) {
                        this.coupon_type = coupon_type;
                    }

                    public void setEnd_use_time(String end_use_time) {
                        this.end_use_time = end_use_time;
                    }

                    public void setResource_batch_md5(String resource_batch_md5) {
                        this.resource_batch_md5 = resource_batch_md5;
                    }

                    public void setStart_use_time(String start_use_time) {
                        this.start_use_time = start_use_time;
                    }

                    public void setState(String state) {
                        this.state = state;
                    }
                }
            }
        }

        /**
         * Wraps the single tenant_name string; getTenant_info() is null when absent, so read the
         * name only after checking the wrapper.
         */
        public static class TenantInfoBean implements BaseModel {
            /**
             * tenant_name : 限时抢 一阶邀请1234
             */

            private String tenant_name;

            public String getTenant_name() {
                return tenant_name;
            }

            public void setTenant_name(String tenant_name) {
                this.tenant_name = tenant_name;
            }
        }

        /**
         * User details. Every field, uid included, is a String, unlike
         * LiveBoostAwardRecord.ListBean where uid is a long; compare them only after converting
         * one side.
         */
        public static class UserInfoBean implements BaseModel {
            /**
             * avatar :
             * nick_name :
             * phone :
             * uid :
             */

            private String avatar;
            private String nick_name;
            private String phone;
            private String uid;

            public String getAvatar() {
                return avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getUid() {
                return uid;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
