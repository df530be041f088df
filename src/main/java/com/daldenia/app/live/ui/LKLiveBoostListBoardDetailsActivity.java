/*
 * Shows the boost leaderboard details for an activity. bindData hands the launch extras to the
 * presenter and asks it for the invite data. The presenter answers through showUserList, which
 * completes the BBSRecyclerView2 load, or through showRoomTips and the two dialog methods.
 * Pull-to-refresh repeats the same request. BoardDetailsAdapter turns view type 131135 into an
 * AssistViewHolder. That holder shows the deadline, a manual settle button, the participation
 * summary and a nested ranked list of inviters.
 */
package com.daldenia.app.live.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.mvp.BoostBoardDetailsDialogHelper;
import com.daldenia.app.live.ui.mvp.IBoostListBoardDetailsContract;
import com.daldenia.app.live.ui.mvp.LiveBoostListBoardDetailsPresenter;
import com.daldenia.component.live.R;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.daldenia.component.util.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import app.live.mvp.LiveLifecycleHandler;

import router.Route;

/**
 * 助力榜详情
 */
@Route(path = "live_invite_boarddetails")
public class LKLiveBoostListBoardDetailsActivity extends BSBaseActivity<IBoostListBoardDetailsContract.View, LiveBoostListBoardDetailsPresenter> implements IBoostListBoardDetailsContract.View {
    private TitleBarLayout titleBar;
    private BBSRecyclerView2<InviteUserDetailsModel.ViewTypeProvider> recyclerView;
    private BoardDetailsAdapter adapter;

    @Override
    public LiveBoostListBoardDetailsPresenter createPresenter() {
        return new LiveBoostListBoardDetailsPresenter();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The extras go to the presenter before the first request. getExtras returns null if the
        // activity was started without any.
        presenter.setBundle(getIntent().getExtras());
        presenter.getInviteUserDetails();
    }

    @Override
    public void showUserList(List<InviteUserDetailsModel.ViewTypeProvider> list) {
        // Success delivers the rows and finish ends the refresh state. Both calls are needed for
        // the list to leave its loading state.
        recyclerView.getBbsExecuteListener().onExecuteSuccess(list);
        recyclerView.getBbsExecuteListener().onExecuteFinish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_boostlist_details;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleBar = findViewById(R.id.title_bar);
        StatusBarHelper.setStatusBarDrawable(this, titleBar, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "助力榜", null, true);
        recyclerView = findViewById(R.id.bbs_recyclerView);
        adapter = new BoardDetailsAdapter(activity);
        // Load-more is disabled and both adapter overrides also return false, so the page size of
        // 48 never triggers paging. Every refresh reloads the whole list.
        recyclerView.setRecyclerAdapter(adapter)
                .setRefreshEnabled(true)
                .setLoadMoreEnabled(false)
                .setEmptyText("暂无实时榜单数据哦～")
                .setEmptyImage(R.drawable.live_boostlist_boarddetails_empty)
                .setPageSize(48)
                .setLoadDataListener(new AbsBBSRecyclerView.LoadDataListener() {

                    @Override
                    public void onLoadData(boolean isRefresh, int page) {
                        // The isRefresh flag and the page number are not passed on, so each load
                        // asks for the same full data set.
                        presenter.getInviteUserDetails();
                    }

                    @Override
                    public void onPageChanged(int page) {

                    }
                }).build();
    }

    @Override
    public void showRoomTips(String tips) {
        showToast(tips);
        // A null success followed by finish ends a pending refresh after the tip is shown, even
        // though no list arrived.
        recyclerView.getBbsExecuteListener().onExecuteSuccess(null);
        recyclerView.getBbsExecuteListener().onExecuteFinish();
    }

    @Override
    public void setNoDataContent(String content) {
        recyclerView.setEmptyText(content);
    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void showDialog(String message, LiveLifecycleHandler lifecycleHandler, boolean isSettle) {
        BoostBoardDetailsDialogHelper.showRetryDialog(this, message, lifecycleHandler, isSettle);
    }

    @Override
    public void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler lifecycleHandler, boolean isSettle) {
        BoostBoardDetailsDialogHelper.showErrorDialog(this, content, confirmText, lifecycleHandler, isSettle);
    }

    /**
     * This is an inner class rather than a static one, so it can reach the activity's presenter
     * and context. The summary row holds its own nested RecyclerView of ranked inviters.
     */
    public class AssistViewHolder extends RecyclerView.ViewHolder {
        private TextView deadlineView;
        private TextView manualSettleView;
        private TextView summaryView;
        private RecyclerView contentRecycler;
        private InviteUserDetailsModel.AssistBean assistBean;
        private AssistListAdapter assistAdapter;

        public AssistViewHolder(View itemView) {
            super(itemView);
            deadlineView = itemView.findViewById(R.id.tv_deadline);
            manualSettleView = itemView.findViewById(R.id.tv_manual_settle);
            summaryView = itemView.findViewById(R.id.tv_summary);
            contentRecycler = itemView.findViewById(R.id.rv_content);
            // Nested scrolling is off so the inner list scrolls with the outer board and not on
            // its own.
            contentRecycler.setNestedScrollingEnabled(false);
            contentRecycler.setLayoutManager(new LinearLayoutManager(activity));
            assistAdapter = new AssistListAdapter(activity);
            // The inner adapter starts with an empty list, so it reports zero rows until setData
            // supplies the real one.
            assistAdapter.setData(new ArrayList<>());
            contentRecycler.setAdapter(assistAdapter);
            manualSettleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on manual settle only asks the presenter to refresh. The result comes
                    // back through the view callbacks.
                    presenter.refreshData();
                }
            });
        }

        public void setData(InviteUserDetailsModel.AssistBean bean) {
            this.assistBean = bean;
            // The settle button's visibility and the deadline text come from the presenter at bind
            // time, not from the bean.
            manualSettleView.setVisibility(presenter.isSettleable() ? View.VISIBLE : View.GONE);
            deadlineView.setText(presenter.getDeadLineTips());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // With join_user_num 12 and invite_user_num 30, the text reads "12人参与，共邀请30人", with
            // only "30" coloured #ff5747. A null summary throws here.
            builder.append("" + bean.getSummary().getJoin_user_num() + "人参与，共邀请");
            SpannableString spannableString = new SpannableString(""+bean.getSummary().getInvite_user_num());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5747")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spannableString);
            builder.append("人");
            summaryView.setText(builder);
            // The inner adapter adopts the bean's list reference. A null list yields zero rows
            // through getItemCount.
            assistAdapter.setData(assistBean.getList());
            assistAdapter.notifyDataSetChanged();
        }

        public class AssistItemViewHolder extends RecyclerView.ViewHolder {
            private TextView awardIconView;
            private ImageView avatarView;
            private TextView nameView;
            private TextView phoneView;
            private TextView inviteNumView;
            private View lineView;
            private InviteUserDetailsModel.AssistBean.ListBean item;

            public AssistItemViewHolder(View itemView) {
                super(itemView);
                awardIconView = itemView.findViewById(R.id.tv_award_icon);
                avatarView = itemView.findViewById(R.id.iv_avatar_icon);
                nameView = itemView.findViewById(R.id.tv_name);
                phoneView = itemView.findViewById(R.id.tv_phone);
                inviteNumView = itemView.findViewById(R.id.tv_invitenum);
                lineView = itemView.findViewById(R.id.v_line);
            }

            /**
             * The rank badge shows position plus one, so the first row shows "1". Every row uses
             * the same badge background.
             */
            public void bind(InviteUserDetailsModel.AssistBean.ListBean item, int total, int position) {
                this.item = item;
                int awardBg = R.drawable.live_boostlist_position_bg;
                awardIconView.setBackgroundResource(awardBg);
                ImageLoader2.loadImage(item.getUser_info().getAvatar(), avatarView);
                awardIconView.setText((position + 1) + "");
                nameView.setText(item.getUser_info().getNick_name());
                phoneView.setText(item.getUser_info().getPhone());
                inviteNumView.setText(item.getInvite_user_num() + "人");
            }
        }


        public class AssistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            private LayoutInflater inflater;
            public List<InviteUserDetailsModel.AssistBean.ListBean> items;

            public AssistListAdapter(Context context) {
                this.inflater = LayoutInflater.from(context);
            }

            @Override
            public int getItemCount() {
                // A null list reports zero rows, so a bean without a list still renders safely.
                if (items == null) {
                    return 0;
                }
                return items.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((AssistItemViewHolder) holder).bind(items.get(position), getItemCount(), position);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new AssistItemViewHolder(inflater.inflate(R.layout.live_view_workbench_boostlistdetails_boostlist_item, parent, false));
            }

            public void setData(List<InviteUserDetailsModel.AssistBean.ListBean> list) {
                this.items = list;
            }

        }
    }

    public class BoardDetailsAdapter extends KWRecyclerLoadMoreAdapter<InviteUserDetailsModel.ViewTypeProvider> {

        public BoardDetailsAdapter(Context context) {
            super(context);
        }

        @Override
        public int getDataItemViewType(int position) {
            // Every data element is cast to ViewTypeProvider, and its own getViewType picks the
            // row layout.
            return ((InviteUserDetailsModel.ViewTypeProvider) getData().get(position)).getViewType();
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return false;
        }

        @Override
        public boolean isFooterEnabled() {
            return false;
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindDataViewHolder(holder, position);
            // Only AssistViewHolder rows are filled here; other holder types rely on the base
            // adapter's binding.
            if (holder instanceof AssistViewHolder)
                ((AssistViewHolder) holder).setData((InviteUserDetailsModel.AssistBean) getData().get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int type) {
            // Only view type 131135 builds the assist summary row; any other type falls back to
            // the base adapter.
            if (type == 131135) {
                return new AssistViewHolder(LayoutInflater.from(context).inflate(R.layout.live_view_workbench_boostlist_details_boost_list, parent, false));
            }
            return super.onCreateDataViewHolder(parent, type);
        }
    }
}
