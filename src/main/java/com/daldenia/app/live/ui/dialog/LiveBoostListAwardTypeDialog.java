/*
 * Lets the user choose how a reward is set up: custom, coupon or red packet. newInstance writes
 * the reward type, the current reward bean and an AwardListener straight into fields, and keeps
 * the bundle as arguments. bindData marks the group for rewardType as selected and wires the taps.
 * Each tap calls requestReward, which opens the matching LiveActivityApi screen. A non-null result
 * selects that group, goes to the listener and dismisses the dialog; a null result only dismisses.
 */
package com.daldenia.app.live.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.quarinex.decoration.marketing.model.CouponDetailsInfo;
import com.daldenia.app.live.ui.api.LiveActivityApi;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.RedPacketItem;
import com.daldenia.component.live.R;

import app.util3.LiveUtils;

public class LiveBoostListAwardTypeDialog extends BaseBottomSheetDialog {

    /**
     * 1-自定义 2-优惠券 3-积分 4-API 6-红包 10-兑奖码 -1-未知
     */
    public enum RewardType {

        CUSTOM(1),
        COUPON(2),
        JI_FEN(3),
        API(4),
        REDPACKET(6),
        DUI_JIANG_MA(10),
        UN_KNOW(-1);
        /**
         * This is the numeric code from the table above, and getType returns it.
         */
        private int type;

        RewardType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Only codes 1, 2 and 6 are mapped. Any other input yields UN_KNOW, including 3, 4 and 10,
         * which other constants carry; for example, getAwardType(10) returns UN_KNOW.
         */
        public static RewardType getAwardType(int type) {
            if (type == 1) {
                return CUSTOM;
            } else if (type == 2) {
                return COUPON;
            } else if (type == 6) {
                return REDPACKET;
            }
            return UN_KNOW;
        }
    }
    /**
     * 发奖方式 1-自动发奖 2-门店发奖 3-配送发奖
     */

    public enum GrantRewardType {

        自动发奖(1),

        门店发奖(2),

        配送发奖(3);
        private int type;

        GrantRewardType(int type) {
            this.type = type;
        }

        /**
         * Returns the grant code from the table above, 1 to 3.
         */
        public int getType() {
            return type;
        }

    }

    /**
     * There is one callback per reward kind, each receiving the RewardType used and the item the
     * picker returned.
     */
    public interface AwardListener {

        public void onCustomRewardReady(RewardType type, InviteUserDetailsModel.RewardListBean bean);

        public void onRedPacketReady(RewardType type, RedPacketItem item);

        public void onCouponReady(RewardType type, CouponDetailsInfo info);
    }

    /**
     * Set only by newInstance and not kept in the arguments. A null or UN_KNOW value leaves all
     * three groups unselected.
     */
    public RewardType rewardType;

    public InviteUserDetailsModel.RewardListBean rewardBean;

    /**
     * This field is not restored after recreation, so it is null after a rebuild, which bindData
     * checks for.
     */
    public AwardListener listener;

    @Override
    public void initArguments(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_dialog_boostlist_award_type;
    }

    private View closeView;

    private Group customGroup;

    private Group couponGroup;

    private Group redpacketGroup;

    /**
     * bindData uses the views found in initView, so it relies on initView having already run.
     */
    @Override
    public void bindData(Bundle savedInstanceState) {

        // 重建后回调与奖励数据已丢失，直接关闭
        if (savedInstanceState != null && listener == null) {
            dismissAllowingStateLoss();
            return;
        }

        // 根据奖励类型显示对应的视图
        updateGroupVisibility(rewardType);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissAllowingStateLoss();
            }
        });

        // Each Group is wired through LiveUtils.setClickListenerForGroup, and every handler passes
        // its own fixed RewardType to requestReward.
        LiveUtils.setClickListenerForGroup(customGroup, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestReward(RewardType.CUSTOM);
            }
        });

        LiveUtils.setClickListenerForGroup(couponGroup, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestReward(RewardType.COUPON);
            }
        });

        LiveUtils.setClickListenerForGroup(redpacketGroup, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestReward(RewardType.REDPACKET);
            }
        });
    }

    /**
     * rtype is final because the callbacks capture it, and only CUSTOM, COUPON and REDPACKET start
     * a request. The red-packet picker alone also receives getArguments(), the bundle given to
     * newInstance.
     */
    private void requestReward(final RewardType rtype) {

        // 根据type的不同处理不同的请求
        if (rtype == RewardType.CUSTOM) {

            // 自定义奖励
            LiveActivityApi.openCustomAward(getContext(), rewardBean, new LiveActivityApi.ItemCallback<InviteUserDetailsModel.RewardListBean>() {
                @Override
                public void onResult(InviteUserDetailsModel.RewardListBean rewardListBean) {

                    if (rewardListBean != null) {

                        // The selection is updated before the listener and the dismissal, so the
                        // chosen group is marked while the dialog closes.
                        updateGroupVisibility(rtype);

                        if (listener != null) {
                            listener.onCustomRewardReady(rtype, rewardListBean);
                        }

                        dismissAllowingStateLoss();

                    } else {

                        dismissAllowingStateLoss();
                    }
                }
            });

        } else if (rtype == RewardType.COUPON) {

            // 优惠券
            LiveActivityApi.openCouponList(getContext(), new LiveActivityApi.ItemCallback<CouponDetailsInfo>() {
                @Override
                public void onResult(CouponDetailsInfo couponDetailsInfo) {

                    if (couponDetailsInfo != null) {

                        updateGroupVisibility(rtype);

                        if (listener != null) {
                            listener.onCouponReady(rtype, couponDetailsInfo);
                        }

                        dismissAllowingStateLoss();

                    } else {

                        dismissAllowingStateLoss();
                    }
                }
            });

        } else if (rtype == RewardType.REDPACKET) {

            // 红包奖励
            LiveActivityApi.openRedPacketSetting(getContext(), getArguments(), rewardBean, new LiveActivityApi.ItemCallback<RedPacketItem>() {
                @Override
                public void onResult(RedPacketItem redPacketItem) {
                    if (redPacketItem != null) {

                        updateGroupVisibility(rtype);

                        if (listener != null) {
                            listener.onRedPacketReady(rtype, redPacketItem);
                        }

                        dismissAllowingStateLoss();

                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            });

        }
    }

    @Override
    public void initView(View view) {

        closeView = view.findViewById(R.id.iv_close);

        customGroup = view.findViewById(R.id.group_custom);
        couponGroup = view.findViewById(R.id.group_coupon);
        redpacketGroup = view.findViewById(R.id.group_redpacket);
    }

    /**
     * After recreation the Fragment restores only the bundle passed here as arguments; rewardType,
     * listener and rewardBean are lost.
     */
    public static LiveBoostListAwardTypeDialog newInstance(Bundle bundle, RewardType rewardType,
                                                           InviteUserDetailsModel.RewardListBean rewardBean,
                                                           AwardListener listener) {

        LiveBoostListAwardTypeDialog fragment = new LiveBoostListAwardTypeDialog();
        fragment.rewardType = rewardType;
        fragment.listener = listener;
        fragment.rewardBean = rewardBean;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Despite the name, this sets each group's selected state: true only for the group matching
     * rewardType and false for the other two.
     */
    private void updateGroupVisibility(RewardType rewardType) {

        LiveUtils.setSelectedForGroup(customGroup, rewardType == RewardType.CUSTOM);
        LiveUtils.setSelectedForGroup(couponGroup, rewardType == RewardType.COUPON);
        LiveUtils.setSelectedForGroup(redpacketGroup, rewardType == RewardType.REDPACKET);
    }
}
