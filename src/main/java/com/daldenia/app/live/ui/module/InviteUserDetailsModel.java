/*
 * Describes an invite activity: invite info, a helper board made of a summary and a per-user list,
 * a reward list, an enable flag and an effect value. The constructor fills the top-level objects
 * with empty defaults, so they read as non-null until a setter puts null in. InviteInfoBean and
 * AssistBean implement ViewTypeProvider and map to the VIEW_TYPE constants. RewardListBean is the
 * only Parcelable type here; it parcels just part of its fields.
 */
package com.daldenia.app.live.ui.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldenia.app.live.ui.dialog.LiveBoostListAwardTypeDialog;

import bean.ParcelableModel;

import java.util.ArrayList;
import java.util.List;

public class InviteUserDetailsModel implements ParcelableModel {
    /**
     * These ids are only returned from getViewType and compared as plain ints, so they must stay
     * distinct from each other.
     */
    public final static int VIEW_TYPE_CONDITION = 0x0002_002F;
    public final static int VIEW_TYPE_AWARD_LIST = 0x0002_001F;
    public final static int VIEW_TYPE_BOARD_LIST = 0x0002_003F;
    private InviteInfoBean invite_info;
    private AssistBean assist;
    private List<RewardListBean> reward_list;
    private boolean enable;
    private int effect;

    public AssistBean getAssist() {
        return assist;
    }

    public int getEffect() {
        return effect;
    }

    public InviteInfoBean getInvite_info() {
        return invite_info;
    }

    public List<RewardListBean> getReward_list() {
        return reward_list;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setAssist(AssistBean assist) {
        this.assist = assist;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters on this class.
     */
    public InviteUserDetailsModel setEffect(int effect) {
        this.effect = effect;
        return this;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setInvite_info(InviteInfoBean invite_info) {
        this.invite_info = invite_info;
    }

    public void setReward_list(List<RewardListBean> reward_list) {
        this.reward_list = reward_list;
    }

    /**
     * Defaults: an empty InviteInfoBean, an AssistBean with an empty summary and list, an empty
     * reward list, and effect 1. The enable flag stays false.
     */
    public InviteUserDetailsModel() {
        invite_info = new InviteInfoBean();
        assist = new AssistBean();
        reward_list = new ArrayList<>();
        effect = 1;
    }

    /**
     * The invite settings entry; getViewType ties it to VIEW_TYPE_CONDITION.
     */
    public static class InviteInfoBean implements ParcelableModel,ViewTypeProvider {
        private long limit_invite_num;
        private String id;
        private int status;
        private String uuid;

        public InviteInfoBean() {
        }

        public String getId() {
            return id;
        }

        public long getLimit_invite_num() {
            return limit_invite_num;
        }

        public int getStatus() {
            return status;
        }

        public String getUuid() {
            return uuid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLimit_invite_num(long limit_invite_num) {
            this.limit_invite_num = limit_invite_num;
        }


        /**
         * setStatus and setUuid return this so they can be chained; setId and setLimit_invite_num
         * return nothing.
         */
        public InviteInfoBean setStatus(int status) {
            this.status = status;
            return this;
        }

        public InviteInfoBean setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_CONDITION;
        }
    }

    /**
     * The board entry; getViewType ties it to VIEW_TYPE_BOARD_LIST. Its constructor makes a
     * non-null summary and an empty list.
     */
    public static class AssistBean implements ParcelableModel ,ViewTypeProvider {
        private SummaryBean summary;
        private List<ListBean> list;

        public AssistBean() {
            summary = new SummaryBean();
            list = new ArrayList<>();
        }

        public List<ListBean> getList() {
            return list;
        }

        public SummaryBean getSummary() {
            return summary;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setSummary(SummaryBean summary) {
            this.summary = summary;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_BOARD_LIST;
        }

        /**
         * Two counts for the whole board, both 0 until set.
         */
        public static class SummaryBean implements ParcelableModel {
            private int invite_user_num;
            private int join_user_num;

            public int getInvite_user_num() {
                return invite_user_num;
            }

            public int getJoin_user_num() {
                return join_user_num;
            }

            public void setInvite_user_num(int invite_user_num) {
                this.invite_user_num = invite_user_num;
            }

            public void setJoin_user_num(int join_user_num) {
                this.join_user_num = join_user_num;
            }
        }

        /**
         * One board row: a per-user invite count and that user's info. user_info starts as null,
         * unlike the defaults in the enclosing beans, so readers should check it.
         */
        public static class ListBean implements ParcelableModel {

            private int invite_user_num;

            private UserInfoBean user_info;

            public int getInvite_user_num() {
                return invite_user_num;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setInvite_user_num(int invite_user_num) {
                this.invite_user_num = invite_user_num;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            public static class UserInfoBean implements ParcelableModel {
                private String avatar;
                private String nick_name;
                private String phone;

                public String getAvatar() {
                    return avatar;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public String getPhone() {
                    return phone;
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
            }
        }
    }

    /**
     * One reward entry. It is Parcelable, but writeToParcel carries only name, type, level, grant
     * type and image URL.
     */
    public static class RewardListBean implements ParcelableModel, Parcelable {
        /**
         * Marked transient, so Java serialization skips it. writeToParcel leaves it out too, so
         * the local image stays only on the instance where it was set.
         */
        private transient ImageModel localImage;
        private String img;
        private String reward_name;

        private ExtendBean extend;

        public ExtendBean getExtend() {
            // Created lazily on first read, so this getter never returns null. A setExtend(null)
            // is undone by the next call here.
            if (extend == null) {
                extend = new ExtendBean();
            }
            return extend;
        }

        private int reward_type;
        private int level;
        /**
         * New entries default to the type of GrantRewardType.自动发奖 until setGrant_reward_type
         * changes it.
         */
        private int grant_reward_type = LiveBoostListAwardTypeDialog.GrantRewardType.自动发奖.getType();

        public int getGrant_reward_type() {
            return grant_reward_type;
        }

        public void setGrant_reward_type(int grant_reward_type) {
            this.grant_reward_type = grant_reward_type;
        }

        public String getImg() {
            return img;
        }

        public int getLevel() {
            return level;
        }

        public ImageModel getLocalImage() {
            return localImage;
        }

        public String getReward_name() {
            return reward_name;
        }

        public int getReward_type() {
            return reward_type;
        }

        /**
         * True whenever reward_type differs from RewardType.UN_KNOW's type. reward_type starts at
         * 0, so whether a new entry counts as valid depends on that type's value.
         */
        public boolean isValid() {

            return this.reward_type != LiveBoostListAwardTypeDialog.RewardType.UN_KNOW.getType();
        }

        public void setExtend(ExtendBean extend) {
            this.extend = extend;
        }

        public RewardListBean setImg(String img) {
            this.img = img;
            return this;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public RewardListBean setLocalImage(ImageModel localImage) {
            this.localImage = localImage;
            return this;
        }

        public void setReward_name(String reward_name) {
            this.reward_name = reward_name;
        }

        public void setReward_type(int reward_type) {
            this.reward_type = reward_type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.reward_name);
            dest.writeInt(this.reward_type);
            dest.writeInt(this.level);
            dest.writeInt(this.grant_reward_type);
            dest.writeString(this.img);
        }

        public RewardListBean() {
        }

        /**
         * Reads back in exactly the write order: reward_name, reward_type, level,
         * grant_reward_type, img.
         */
        public RewardListBean(Parcel in) {
            this.reward_name = in.readString();
            this.reward_type = in.readInt();
            this.level = in.readInt();
            this.grant_reward_type = in.readInt();
            this.img = in.readString();
        }

        public static final Parcelable.Creator<RewardListBean> CREATOR = new Parcelable.Creator<RewardListBean>() {
            @Override
            public RewardListBean createFromParcel(Parcel source) {
                return new RewardListBean(source);
            }

            @Override
            public RewardListBean[] newArray(int size) {
                return new RewardListBean[size];
            }
        };

        /**
         * Reward details: amount, winner count, minimum invite count, a use end time and optional
         * coupon info. coupon_info starts as null.
         */
        public static class ExtendBean implements ParcelableModel {
            private long reward_amount;
            private int winner_num;
            private int min_invite_num;
            private long use_end_time;
            private CouponInfoBean coupon_info;

            public CouponInfoBean getCoupon_info() {
                return coupon_info;
            }

            public int getMin_invite_num() {
                return min_invite_num;
            }

            public long getReward_amount() {
                return reward_amount;
            }

            public long getUse_end_time() {
                return use_end_time;
            }

            public int getWinner_num() {
                return winner_num;
            }

            public void setCoupon_info(CouponInfoBean coupon_info) {
                this.coupon_info = coupon_info;
            }

            public void setMin_invite_num(int min_invite_num) {
                this.min_invite_num = min_invite_num;
            }

            public void setReward_amount(long reward_amount) {
                this.reward_amount = reward_amount;
            }

            public void setUse_end_time(long use_end_time) {
                this.use_end_time = use_end_time;
            }

            public void setWinner_num(int winner_num) {
                this.winner_num = winner_num;
            }

            /**
             * Plain coupon fields with getters and setters; the numbers start at 0 and the strings
             * at null.
             */
            public static class CouponInfoBean implements ParcelableModel {
                private long available_time;
                private String coupon_code;
                private String coupon_name;
                private long coupon_type;
                private long end_use_time;
                private String resource_batch_md5;
                private long start_use_time;
                private long state;

                public long getAvailable_time() {
                    return available_time;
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

                public long getEnd_use_time() {
                    return end_use_time;
                }

                public String getResource_batch_md5() {
                    return resource_batch_md5;
                }

                public long getStart_use_time() {
                    return start_use_time;
                }

                public long getState() {
                    return state;
                }

                public void setAvailable_time(long available_time) {
                    this.available_time = available_time;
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

                public void setEnd_use_time(long end_use_time) {
                    this.end_use_time = end_use_time;
                }

                public void setResource_batch_md5(String resource_batch_md5) {
                    this.resource_batch_md5 = resource_batch_md5;
                }

                public void setStart_use_time(long start_use_time) {
                    this.start_use_time = start_use_time;
                }

                public void setState(long state) {
                    this.state = state;
                }
            }
        }
    }

    /**
     * Lets a single list hold different beans and ask each for its row type without type checks.
     */
    public interface ViewTypeProvider {
        int getViewType();
    }
}
