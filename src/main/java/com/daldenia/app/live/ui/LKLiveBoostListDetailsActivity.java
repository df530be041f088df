/*
 * Shows the details of an invite campaign as one non-paged list built from presenter data. Rows
 * are typed by each item's view type: an award block holds a nested list of rewards, and a
 * condition row shows the invite limit. Other types fall back to the base adapter. The title-bar
 * settings action opens the settings route for a result. On return it either finishes with a close
 * flag or triggers a list refresh, and that refresh asks the presenter to reload the details. The
 * presenter calls setRoomInfo to decide whether that action is shown, and showConfig to pop up the
 * usage rules dialog.
 */
package com.daldenia.app.live.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TextTitleAction;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.router.Router;
import com.daldenia.app.live.ui.dialog.BootstListSettingTipsDialog;
import com.daldenia.app.live.ui.dialog.LiveBoostListAwardTypeDialog;
import com.daldenia.app.live.ui.module.AWARD_TYPE;
import com.daldenia.app.live.ui.module.BoostListConfigModel;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel.RewardListBean;
import com.daldenia.app.live.ui.module.RewardListWrapper;
import com.daldenia.app.live.ui.mvp.BoostDetailsDialogHelper;
import com.daldenia.app.live.ui.mvp.IBoostListDetailsContract;
import com.daldenia.app.live.ui.mvp.LiveBoostListDetailsPresenter;
import com.daldenia.component.live.R;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.daldenia.component.util.image.ImageLoader2;

import app.live.mvp.LiveLifecycleHandler;
import app.log.Logger;
import app.ui.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import router.Route;

@Route(path = "live_invite_details")
public class LKLiveBoostListDetailsActivity extends BSBaseActivity<IBoostListDetailsContract.View, LiveBoostListDetailsPresenter> implements IBoostListDetailsContract.View {

    private LiveBoostListAwardTypeDialog.RewardType rewardType = LiveBoostListAwardTypeDialog.RewardType.CUSTOM;

    /**
     * Request code used by openSettings and matched in onActivityResult.
     */
    public final static int REQUEST_SETTING = 0x01;
    private TitleBarLayout titleBar;
    private BBSRecyclerView2<InviteUserDetailsModel.ViewTypeProvider> listView;
    private DetailsAdapter adapter;

    private BoostListConfigModel configModel;
    private InviteUserDetailsModel roomInfo;
    private View settingMenuItem;

    @Override
    public LiveBoostListDetailsPresenter createPresenter() {
        return new LiveBoostListDetailsPresenter();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Extras are given to the presenter before the first load. Auto refresh is off, so this
        // call is the initial fetch.
        presenter.setBundle(getIntent().getExtras());
        presenter.getInviteUserDetails();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_boostlist_details;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // 标题栏
        titleBar = findViewById(R.id.title_bar);
        StatusBarHelper.setTitleBarBackground(this, titleBar, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "助力榜", null, true);
        // addAction returns the created view, which is kept so setRoomInfo can toggle it later.
        settingMenuItem = titleBar.addAction(new TextTitleAction("修改设置") {
            @Override
            public View createView(ViewGroup container) {
                View root = super.createView(container);
                root.setPadding(DisplayUtils.dpToPx(15.0F), 0, DisplayUtils.dpToPx(15.0F), 0);
                return root;
            }

            @Override
            public void performAction(View v) {
                openSettings();
            }

            @Override
            public ViewGroup.LayoutParams getLayoutParams() {
                return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
        // The action starts hidden but keeps its space, until setRoomInfo decides from the loaded
        // data.
        settingMenuItem.setVisibility(View.INVISIBLE);

        listView = (BBSRecyclerView2) findViewById(R.id.bbs_recyclerView);
        adapter = new DetailsAdapter(activity);
        // Pull-to-refresh and load-more are both off, so the list is filled only by explicit
        // requests. apply() must come last to commit the chain.
        listView
                .adapter(adapter)         // 设定Adapter
                .setLoadMoreEnabled(false)          // 不支持上拉 加载更多
                .setRefreshEnabled(false)         // 不支持下拉 刷新
                .setAutoRefresh(false)            // bindData loads the list
                .setRequestListener(new AbsBBSRecyclerView.OnRequestListener() {    // 刷新监听
                    @Override
                    public void onRequest(final boolean isRefresh, int actionType) {
                        // Every request, including listView.onRefresh after settings, reloads the
                        // full details. isRefresh and actionType are not used.
                        presenter.getInviteUserDetails();
                    }

                    @Override
                    public void onAction(final int position) {

                    }
                })
                .apply();          // 应用
    }

    /**
     * Forwards this screen's own extras so the settings page gets the same arguments. The result
     * comes back under REQUEST_SETTING.
     */
    public void openSettings() {
        Router.getInstance()
                .build("live_invite_setting")
                .with(getIntent().getExtras())
                .navigation(activity, REQUEST_SETTING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from settings are handled. With null data the close check is skipped and
        // the list is refreshed.
        if (requestCode == REQUEST_SETTING && resultCode == RESULT_OK) {
            // 处理结果
            if (data != null) {
                // A true close flag passes the result code and data up to the caller and finishes
                // without refreshing. A missing flag counts as false.
                boolean isClose = data.getBooleanExtra("close", false);
                if (isClose) {
                    // 助力赛已关闭，直接退出
                    Logger.debug("开关已关闭，返回上一页面");
                    setResult(resultCode, data);
                    finish();
                    return;
                }
            }

            // 刷新列表
            listView.onRefresh();
        }
    }

    @Override
    public String getSettingCmd() {
        // Same route path that openSettings navigates to.
        return "live_invite_setting";
    }

    @Override
    public void showTips(String message) {
        // Shows the message, then reports null data and ends the load. This is the same two-step
        // sequence showUserList uses with real data.
        showToast(message);
        listView.getBbsExecuteListener().onDataLoaded(null);
        listView.getBbsExecuteListener().onLoadFinished();
    }

    @Override
    public void showUserList(List<InviteUserDetailsModel.ViewTypeProvider> list) {
        // The whole list is handed over in one call, since paging is disabled.
        listView.getBbsExecuteListener().onDataLoaded(list);
        listView.getBbsExecuteListener().onLoadFinished();
    }

    @Override
    public void showConfig(BoostListConfigModel config) {
        // The config is stored and a fresh rules dialog is shown on every call. The cast requires
        // the host to be an AppCompatActivity, and the dialog is added without a tag.
        this.configModel = config;
        BootstListSettingTipsDialog dialog = new BootstListSettingTipsDialog.Builder()
                .setTitle("使用须知")
                .setRules(config.getTips())
                .build();
        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), null);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setRoomInfo(InviteUserDetailsModel info) {
        this.roomInfo = info;

        // The presenter's activity status is checked first: any value from 23 up hides the action
        // whatever the room info says. For example, status 23 with null info stays hidden.
        if (presenter.getActivityStatus() >= 23) {
            settingMenuItem.setVisibility(View.INVISIBLE);
            return;
        }

        // Below that threshold, an invite status of 4 hides the action. A null info or null
        // invite_info shows it.
        if (info != null && info.getInvite_info() != null && info.getInvite_info().getStatus() == 4) {
            settingMenuItem.setVisibility(View.INVISIBLE);
        } else {
            settingMenuItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTitle(String title) {
        // Writes straight to the custom title bar rather than the activity title.
        titleBar.setTitle(title);
    }

    // 奖品列表
    /** The invite limit of the list. */
    public static class ConditionHolder extends RecyclerView.ViewHolder {
        /**
         * Holds no child views. onBindItem casts itemView itself to TextView, so the condition
         * layout's root must be a TextView.
         */
        public ConditionHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One outer row that hosts its own vertical list of rewards. Its adapter is created once per
     * holder and re-fed on each bind.
     */
    public class AwardListHolder extends RecyclerView.ViewHolder {

        private RecyclerView listRecycler;
        private RewardAdapter rewardAdapter;
        private RewardListWrapper rewardWrapper;

        public AwardListHolder(View itemView) {
            super(itemView);
            listRecycler = itemView.findViewById(R.id.rv_content);
            // Nested scrolling is off, so this inner list does not take scroll gestures apart from
            // the outer list.
            listRecycler.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            listRecycler.setLayoutManager(linearLayoutManager);
            rewardAdapter = new RewardAdapter(activity);
            // Starts with an empty list so the inner adapter has data before the first bind.
            rewardAdapter.setData(new ArrayList<>());
            listRecycler.setAdapter(rewardAdapter);
        }

        /**
         * The wrapper's list reference is used directly and fully rebound on each call.
         */
        public void setData(RewardListWrapper data) {
            this.rewardWrapper = data;
            rewardAdapter.setData(this.rewardWrapper.getList());
            rewardAdapter.notifyDataSetChanged();
        }

        public class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            private LayoutInflater inflater;
            public List<RewardListBean> rewards;

            public RewardAdapter(Context context) {
                super();
                inflater = LayoutInflater.from(context);
            }

            public void setData(List<RewardListBean> data) {
                this.rewards = data;
            }

            @Override
            public int getItemCount() {
                // A null list counts as zero rows.
                return rewards == null ? 0 : rewards.size();
            }

            /**
             * The cast matches onCreateViewHolder, which creates RewardItemHolder for every view
             * type. The total count is passed so a row can tell whether it is last.
             */
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((RewardItemHolder) holder).bindReward(this.rewards.get(position), getItemCount(), position);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated against the parent for layout params but not attached, as RecyclerView
                // requires.
                return new RewardItemHolder(inflater.inflate(R.layout.live_view_workbench_boostlistdetails_award_item, parent, false));
            }
        }

        public class RewardItemHolder extends RecyclerView.ViewHolder {
            private RewardListBean rewardBean;

            private View typeContainer;
            private ImageView awardImage;
            private ImageView awardIcon;
            private TextView typeText;
            private TextView titleText;
            private TextView inviteNumText;
            private View divider;

            public RewardItemHolder(@NonNull View itemView) {
                super(itemView);
                this.typeContainer = itemView.findViewById(R.id.ll_award_type);
                awardImage = itemView.findViewById(R.id.iv_award_img);
                awardIcon = itemView.findViewById(R.id.iv_award_icon);
                typeText = itemView.findViewById(R.id.tv_award_type);
                titleText = itemView.findViewById(R.id.tv_award_title);
                inviteNumText = itemView.findViewById(R.id.tv_min_invite_num);
                divider = itemView.findViewById(R.id.v_line);
            }

            /**
             * The rank style (colors, icon, label) comes from the row position, not from the
             * reward. Only custom rewards supply an image URL. The other types pass an empty URL
             * with their own placeholder, and unmatched types keep the default icon.
             */
            public void bindReward(RewardListBean rewardBean, int count, int position) {
                this.rewardBean = rewardBean;
                AWARD_TYPE awardType = AWARD_TYPE.getAwardType(position);

                String imageUrl = "";
                int defaultIcon = R.drawable.ls_default_icon;
                if (rewardBean.getReward_type() == LiveBoostListAwardTypeDialog.RewardType.CUSTOM.getType()) {
                    imageUrl = rewardBean.getImg();
                    defaultIcon = R.drawable.live_boostlist_award_type_custom_placeholder;
                }
                if (rewardBean.getReward_type() == LiveBoostListAwardTypeDialog.RewardType.REDPACKET.getType()) {
                    defaultIcon = R.drawable.live_boostlist_award_type_redpackage_placeholder;
                }
                if (rewardBean.getReward_type() == LiveBoostListAwardTypeDialog.RewardType.COUPON.getType()) {
                    defaultIcon = R.drawable.live_boostlist_award_type_coupon_placeholder;
                }
                ImageLoader2.loadImage(imageUrl, awardImage, defaultIcon, null);
                // The shared background shape is tinted with SRC_IN, so the rank color replaces
                // its color while keeping its shape.
                Drawable drawable = activity.getResources().getDrawable(R.drawable.live_boostlist_award_type_background);
                drawable.setColorFilter(new PorterDuffColorFilter(activity.getResources().getColor(awardType.typeBackgroudColor), PorterDuff.Mode.SRC_IN));
                typeContainer.setBackground(drawable);

                awardIcon.setImageResource(awardType.icon);
                typeText.setText(awardType.value);
                typeText.setTextColor(activity.getResources().getColor(awardType.typeTextColor));
                titleText.setText(rewardBean.getReward_name());
                // getExtend() is dereferenced without a null check, so every reward must carry an
                // extend object. For example, min 5 and winners 3 gives "最少邀请5人·3人可中奖".
                if (rewardBean.getExtend().getMin_invite_num() > 0) {
                    SpanUtils.with(inviteNumText)
                            .append("最少邀请")
                            .append(String.format("%d", rewardBean.getExtend().getMin_invite_num())).setForegroundColor(Color.parseColor("#FFFF5747"))
                            .append("人").append("·").setForegroundColor(Color.parseColor("#FF666666"))
                            .append(String.format("%d", rewardBean.getExtend().getWinner_num())).setForegroundColor(Color.parseColor("#FFFF5747"))
                            .append("人可中奖").setForegroundColor(Color.parseColor("#FF666666"))
                            .create();
                } else {
                    // The text is cleared explicitly because holders are reused, and an old
                    // summary would otherwise remain.
                    inviteNumText.setText("");
                }
                // Only the last row hides its divider. With 3 rewards, position 2 hides it and
                // positions 0 and 1 show it. Both branches are set because holders are reused.
                if (count == position + 1) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Outer adapter whose row type comes from each item's own getViewType. Items are cast to the
     * concrete model matching their holder.
     */
    public class DetailsAdapter extends KWRecyclerLoadMoreAdapter<InviteUserDetailsModel.ViewTypeProvider> {

        public DetailsAdapter(Context context) {
            super(context);
        }

        @Override
        public boolean isLoadMoreEnabled() {
            // Paging is disabled here as well as on the list view.
            return false;
        }

        @Override
        public boolean isRefreshEnabled() {
            return false;
        }

        @Override
        public int getDataViewType(int position) {
            return ((InviteUserDetailsModel.ViewTypeProvider)getData().get(position)).getViewType();
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position) {
            // Base binding runs first, then the holder-specific part.
            super.onBindItem(holder, position);
            // Award rows expect a RewardListWrapper item, and condition rows an InviteInfoBean. A
            // mismatch between view type and item class would fail the cast.
            if(holder instanceof AwardListHolder) {
                ((AwardListHolder)holder).setData((RewardListWrapper) getData().get(position));
            }
            if (holder instanceof ConditionHolder) {
                // A limit of 50 shows "邀请人数上限：50人". Zero or a negative value shows "邀请人数不限".
                long limit = ((InviteUserDetailsModel.InviteInfoBean) getData().get(position)).getLimit_invite_num();
                ((TextView) holder.itemView).setText(limit > 0 ? "邀请人数上限：" + limit + "人" : "邀请人数不限");
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            // This literal type value selects the award-list block. Condition rows use the named
            // constant, and any other type goes to the base adapter.
            if (viewType == 131103) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.live_view_workbench_boostlist_details_award_list, parent, false);
                return new AwardListHolder(itemView);
            }
            if (viewType == InviteUserDetailsModel.VIEW_TYPE_CONDITION) {
                return new ConditionHolder(LayoutInflater.from(context).inflate(R.layout.live_view_workbench_boostlist_details_condition, parent, false));
            }
            return super.onCreateItemHolder(parent, viewType);
        }
    }

    @Override
    public void showDialog(String message,LiveLifecycleHandler barHandler, boolean canCancelable) {
        // Retry-style dialog, delegated with the caller's handler and cancelable flag.
        BoostDetailsDialogHelper.showRetryDialog(this, message, barHandler,canCancelable);
    }

    @Override
    public void showDialogWithTitle(String content, String confirmText,LiveLifecycleHandler barHandler, boolean canCancelable) {
        // Error dialog with caller-supplied confirm text, delegated the same way.
        BoostDetailsDialogHelper.showErrorDialog(this, content, confirmText, barHandler,canCancelable);
    }
}
