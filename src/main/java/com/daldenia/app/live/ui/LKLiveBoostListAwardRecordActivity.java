/*
 * Shows the prize distribution records of one boost activity, grouped by reward. The base refresh
 * activity asks the presenter, built from the launch Intent extras, for data. It renders each
 * RewardGroup through AwardGroupAdapter. Each group row holds an XLinearLayout whose
 * AwardRecordListAdapter builds one AwardRecordViewHolder per winner record. The presenter is
 * handed down through both adapters as the AwardActions contract, so a tap on a record's action
 * button calls back into it. Each row shows the reward tier style, the winner's profile, an
 * optional tenant line, the grant state and the shipping address.
 */
package com.daldenia.app.live.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.adapter.adapters.AbsAdapter;
import com.quarinex.common.base.refresh.BaseRecyclerRefreshActivity;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.xlinearlayout.XLinearLayout;
import com.quarinex.component.view.xlinearlayout.XLinearLayoutAdapter;
import com.daldenia.app.live.ui.module.AWARD_TYPE;
import com.daldenia.app.live.ui.module.LiveBoostAwardResult;
import com.daldenia.app.live.ui.mvp.LiveBoostAwardRecordPresenter;
import com.daldenia.app.live.ui.mvp.LiveBoostRecordContract;
import com.daldenia.component.live.R;
import com.daldenia.component.util.image.ImageLoader2;

import config.AppConfig;

import app.upload4.RewardGroup;

import router.Route;

/**
 * 奖品发放记录
 */
@Route(path = "live_b2c_b_invitelist_award")
public class LKLiveBoostListAwardRecordActivity extends BaseRecyclerRefreshActivity<LiveBoostRecordContract.View, LiveBoostAwardRecordPresenter, RewardGroup> implements LiveBoostRecordContract.View {

    @Override
    public LiveBoostAwardRecordPresenter createPresenter() {
        // Missing extras come back as null and are passed on unchanged. Note that the presenter
        // takes activityId before token, which differs from the order in which they are read.
        String token = getIntent().getStringExtra("token");
        String activityId = getIntent().getStringExtra("activityId");
        String scene = getIntent().getStringExtra("scene");
        return new LiveBoostAwardRecordPresenter(activityId, token, scene);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The presenter is passed as the AwardActions contract, so the presenter must implement
        // it. The nested record rows send share and details clicks back to it.
        return new AwardGroupAdapter(activity, presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_boostlist_record;
    }

    /**
     * No separate empty view is shown here; the adapter is only redrawn with whatever data it
     * holds. The null check covers a call that arrives before the adapter has been created.
     */
    @Override
    public void showEmptyView() {
        if (getRecyclerAdapter()!=null){
            getRecyclerAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate so that the title bar layout exists before the gradient
        // status bar and the back button are attached to it.
        StatusBarHelper.setStatusBarBackground(this, getTitleBarLayout(), R.drawable.titlebar_gradient_bg, 255, true);
        TitleBarUtils.setupTitleBarBackPress(getTitleBarLayout(), this, "奖品发放记录", null, true);
    }

    /**
     * Feeds one reward's winner list into an XLinearLayout and builds each child view through the
     * shared AwardRecordViewHolder binding logic.
     */
    public static class AwardRecordListAdapter extends XLinearLayoutAdapter<LiveBoostAwardResult.ListBean> {
        private LiveBoostRecordContract.AwardActions contract;


        public AwardRecordListAdapter(LiveBoostRecordContract.AwardActions contract,Context context) {
            super(context, R.layout.live_boostlist_award_record_item);
            this.contract = contract;
        }

        @Override
        public View getItemView(int i, View view, ViewGroup parent, boolean divierRow) {
            // A new holder wraps the supplied view on every call, so nothing is cached between
            // calls. Its bind fully resets the view's visibilities from the item.
            AwardGroupAdapter.AwardRecordViewHolder recordViewHolder = new AwardGroupAdapter.AwardRecordViewHolder(contract,view);
            recordViewHolder.bind(context, getItem(i), i);
            return recordViewHolder.itemView;
        }
    }

    /**
     * Top-level list adapter with one row per reward group. It keeps the context and the click
     * contract so that each group holder can build its own nested record adapter.
     */
    public static class AwardGroupAdapter extends AbsAdapter<RewardGroup> {
        private Context context;
        private LiveBoostRecordContract.AwardActions contract;

        public AwardGroupAdapter(Context context, LiveBoostRecordContract.AwardActions contract) {
            this.context = context;
            this.contract = contract;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((AwardGroupViewHolder) holder).bind(context, getItem(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AwardGroupViewHolder(contract,context, LayoutInflater.from(context).inflate(R.layout.live_boostlist_award_record_group_item, parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position as the view type gives every row a distinct type.
            // RecyclerView then reuses a holder only for the same position.
            return position;
        }


        /**
         * Shows a reward's tier badge and name above the nested list of that reward's winners.
         */
        public static class AwardGroupViewHolder extends RecyclerView.ViewHolder {
            private TextView awardNameView;
            private XLinearLayout recordList;
            private View awardTypeLayout;
            private ImageView awardIconView;
            private TextView awardTypeView;
            private LKLiveBoostListAwardRecordActivity.AwardRecordListAdapter recordAdapter;
            private LiveBoostRecordContract.AwardActions contract;


            public AwardGroupViewHolder(LiveBoostRecordContract.AwardActions contract, Context context, @NonNull View itemView) {
                super(itemView);
                recordList = itemView.findViewById(R.id.xll_records);
                awardNameView = itemView.findViewById(R.id.tv_live_boost_award_name);
                awardTypeLayout = itemView.findViewById(R.id.ll_award_type);
                awardIconView = itemView.findViewById(R.id.iv_award_icon);
                awardTypeView = itemView.findViewById(R.id.tv_award_type);
                // Each group holder creates its nested adapter once, here, and bind only swaps
                // that adapter's data.
                recordAdapter = new AwardRecordListAdapter(contract,context);
                recordList.setAdapter(recordAdapter);
            }

            public void bind(Context context, RewardGroup rewardGroup) {
                // Reward levels count from 1 while AWARD_TYPE is looked up from 0. For example,
                // level 1 maps to getAwardType(0). A null reward throws here.
                AWARD_TYPE awardType = AWARD_TYPE.getAwardType(rewardGroup.getReward().getLevel() - 1);
                Drawable background = context.getResources().getDrawable(R.drawable.live_boostlist_award_type_background);
                // SRC_IN keeps the drawable's shape and alpha but paints it in the tier's colour,
                // so one background resource serves every tier.
                background.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(awardType.typeBackgroudColor), PorterDuff.Mode.SRC_IN));
                awardTypeLayout.setBackground(background);
                awardIconView.setImageResource(awardType.icon);
                awardTypeView.setText(awardType.value);
                awardTypeView.setTextColor(context.getResources().getColor(awardType.typeTextColor));
                awardNameView.setText(rewardGroup.getReward().getReward_name());
                // The group's list replaces the nested data, and the notify call redraws the
                // XLinearLayout children.
                recordAdapter.setData(rewardGroup.getList());
                recordAdapter.notifyDataSetChanged();
            }
        }


        /**
         * Binds one winner record: profile, optional tenant line, grant action or state label, and
         * the shipping address for physical prizes.
         */
        public static class AwardRecordViewHolder extends RecyclerView.ViewHolder {
            private ImageView avatarView;
            private TextView nameView;
            private TextView shopNameView;
            private TextView phoneView;
            private TextView awardCheckView;
            private TextView awardCheckStateView;
            private View divider;
            private LiveBoostRecordContract.AwardActions contract;
            private ViewGroup addressInfoLayout;
            private TextView addressNameView;
            private TextView addressPhoneView;
            private TextView addressTextView;

            public AwardRecordViewHolder(LiveBoostRecordContract.AwardActions contract,@NonNull View itemView) {
                super(itemView);
                this.contract = contract;
                divider = itemView.findViewById(R.id.divider);
                avatarView = itemView.findViewById(R.id.img_live_boost_avatar);
                nameView = itemView.findViewById(R.id.tv_live_boost_name);
                phoneView = itemView.findViewById(R.id.tv_live_boost_phone);
                shopNameView = itemView.findViewById(R.id.tv_live_boost_shop_name);
                awardCheckView = itemView.findViewById(R.id.tv_live_boost_award_check);
                awardCheckStateView = itemView.findViewById(R.id.tv_live_boost_award_check_state);
                // 实物收货地址相关
                addressInfoLayout = itemView.findViewById(R.id.live_lottery_history_item_address_info);
                addressNameView = itemView.findViewById(R.id.tv_address_name);
                addressPhoneView = itemView.findViewById(R.id.tv_address_phone);
                addressTextView = itemView.findViewById(R.id.tv_address_text);
            }


            /**
             * A reward_type of 1 routes the tap to onAwardShare, and every other value routes it
             * to onAwardDetails. This includes a record substituted with a fresh RecordBean.
             */
            private void onAwardClick(LiveBoostAwardResult.ListBean.RecordBean record, LiveBoostAwardResult.ListBean bean,View view) {
                if (record.getReward_type() == 1) {
                    contract.onAwardShare(bean);
                } else {
                    contract.onAwardDetails(bean);
                }
            }

            public void bind(Context context,LiveBoostAwardResult.ListBean item, int pos) {
                // Only the first record in a group shows the divider.
                if (pos == 0) {
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
                nameView.setText(item.getUser_info().getNick_name());
                phoneView.setText(item.getUser_info().getPhone());
                ImageLoader2.loadImageWithPlaceholder(item.getUser_info().getAvatar(),
                        avatarView, R.drawable.def_avatar, null);
                // A missing tenant becomes an empty name, which hides the shop line below.
                String tenant_name;
                if (item.getTenant_info() != null) {
                    tenant_name = item.getTenant_info().getTenant_name();
                } else {
                    tenant_name = "";
                }
                // The tenant line appears only when AppConfig.isTlrApp() is true and a name
                // exists. With tenant "ABC", the text is "来自 ABC" and the span covers indices 3 to
                // 6.
                if (AppConfig.isTlrApp() && !TextUtils.isEmpty(tenant_name)) {
                    String text = String.format("来自 %s", tenant_name);
                    SpannableString ss = new SpannableString(text);
                    StyleSpan style = new StyleSpan(Typeface.BOLD);
                    // bold the tenant name that follows the 3-char prefix
                    ss.setSpan(style, 3, 3 + tenant_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    shopNameView.setText(ss);
                    shopNameView.setVisibility(View.VISIBLE);
                } else {
                    shopNameView.setVisibility(View.GONE);
                }
                // Null record or reward objects are replaced with fresh beans, so the status
                // checks below read their default values instead of throwing.
                LiveBoostAwardResult.ListBean.RecordBean record;
                if (item.getRecord() != null) {
                    record = item.getRecord();
                } else {
                    record = new LiveBoostAwardResult.ListBean.RecordBean();
                }
                LiveBoostAwardResult.ListBean.RewardBean reward;
                if (item.getReward() != null) {
                    reward = item.getReward();
                } else {
                    reward = new LiveBoostAwardResult.ListBean.RewardBean();
                }
                // The listener is attached even when the button ends up hidden. It captures this
                // bind's record and item.
                awardCheckView.setOnClickListener(view->onAwardClick(record,item,view));
                // Each branch sets the visibility of both the button and the state label, so no
                // state from an earlier bind on the same view survives. With reward_type 1 and
                // grant type 2, there is only a label: "已发奖" at status 5, otherwise "待发奖".
                if (record.getReward_type() == 1 && reward.getGrant_reward_type() == 2) {
                    awardCheckStateView.setVisibility(View.VISIBLE);
                    awardCheckView.setVisibility(View.GONE);
                    if (record.getStatus() == 5) {
                        awardCheckStateView.setText("已发奖");
                    } else {
                        awardCheckStateView.setText("待发奖");
                    }
                } else if (record.getReward_type() == 1 && reward.getGrant_reward_type() == 3 && record.getStatus() == 2) {
                    awardCheckStateView.setVisibility(View.GONE);
                    awardCheckView.setVisibility(View.VISIBLE);
                    awardCheckView.setText("发奖核销");
                } else {
                    // Statuses 3 and 4 offer "发奖核销", status 6 offers "重新发放", and any other status
                    // hides the button. Status 5 alone shows the "已发奖" label.
                    if (record.getStatus() == 3 || record.getStatus() == 4) {
                        awardCheckView.setVisibility(View.VISIBLE);
                        awardCheckView.setText("发奖核销");
                    }else if(record.getStatus() == 6){
                        awardCheckView.setVisibility(View.VISIBLE);
                        awardCheckView.setText("重新发放");
                    } else {
                        awardCheckView.setVisibility(View.GONE);
                    }
                    if (record.getStatus() == 5) {
                        awardCheckStateView.setVisibility(View.VISIBLE);
                        awardCheckStateView.setText("已发奖");
                    } else {
                        awardCheckStateView.setVisibility(View.GONE);
                    }
                }
                // The address block is shown only for reward_type 1 with grant type 3. The
                // filled-in layout needs all three of receiver, phone and detail.
                if (1 == record.getReward_type() && reward.getGrant_reward_type() == 3) {
                    addressInfoLayout.setVisibility(View.VISIBLE);
                    // 有地址信息
                    if (!TextUtils.isEmpty(record.getReceiver()) &&
                            !TextUtils.isEmpty(record.getReceiver_phone()) &&
                            !TextUtils.isEmpty(record.getReceiver_addr_detail())) {
                        addressNameView.setText(record.getReceiver());
                        addressPhoneView.setText(record.getReceiver_phone());
                        addressTextView.setVisibility(View.VISIBLE);
                        addressTextView.setText(record.getReceiver_addr_detail());

                    } else {
                        // If any of the three fields is empty, the placeholder text is shown, the
                        // phone is cleared and the detail line is hidden.
                        addressNameView.setText("待补充收货信息");
                        addressPhoneView.setText("");
                        addressTextView.setVisibility(View.GONE);
                    }
                } else {
                    // 非兑实物，不需要显示收货信息
                    addressInfoLayout.setVisibility(View.GONE);
                }
            }
        }
    }

}
