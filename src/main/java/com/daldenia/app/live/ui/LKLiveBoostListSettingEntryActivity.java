/*
 * Settings entry screen that lists two invite leaderboards inside a pull-to-refresh layout: the
 * live-session list (effect 2) and the pre-announcement list (effect 1), each shown as an
 * EntrySwitchItemView. The launch extras go to the presenter in bindData and again on each
 * refresh. The presenter answers through the contract callbacks: setRoomInfo splits the returned
 * models by effect and binds each one to its row, and hideLoading ends the refresh. Row actions
 * route to the detail, setting and board pages with the same extras plus scene and effect, and a
 * RESULT_OK return from the first two triggers a fresh load.
 */
package com.daldenia.app.live.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.router.Router;
import com.daldenia.app.live.ui.boostlist.EntrySwitchItemView;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.mvp.BoostEntryDialogHelper;
import com.daldenia.app.live.ui.mvp.IBoostLisEntryContract;
import com.daldenia.app.live.ui.mvp.LiveBoostListEntryPresenter;
import com.daldenia.component.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import live.ui.base.LiveRoomViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.live.mvp.LiveLifecycleHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页入口
 */
public abstract class LKLiveBoostListSettingEntryActivity extends LKLiveBaseActivity<IBoostLisEntryContract.View, LiveBoostListEntryPresenter>
        implements IBoostLisEntryContract.View {

    private TitleBarLayout titleBarLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private EntrySwitchItemView preBoostListView; // 预告的自定义View
    private EntrySwitchItemView boostListView; // 助力榜的自定义View
    /**
     * Holds the rows in the order they are built into ll_content: the live-session list first,
     * then the preview list.
     */
    private List<LiveRoomViewHolder> boostViews = new ArrayList<>();

    /**
     * Default-constructed and passed to both rows on every bind; no code here assigns it another
     * value.
     */
    private LiveRoomInfo roomInfo = new LiveRoomInfo();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so a successful return from either row's pages reloads both
        // rows; autoRefresh also fires the refresh listener set in initView.
        if (resultCode == Activity.RESULT_OK) { // 返回成功时重新刷新一次
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public LiveBoostListEntryPresenter createPresenter() {
        // The scene is fixed when the presenter is created, so the subclass's getScene must
        // already return its value at this point.
        return new LiveBoostListEntryPresenter(getScene());
    }

    @Override
    public void bindData(@Nullable Bundle bundle) {
        super.bindData(bundle);
        // Hands the launch extras to the presenter for the first load; the refresh listener
        // repeats this same call.
        presenter.setBundle(getIntent().getExtras());
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_boostlist_setting_entry;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleBarLayout = findViewById(R.id.title_bar);
        StatusBarHelper.setupStatusBar(this, titleBarLayout, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBarLayout, this, "助力榜", null, true);

        smartRefreshLayout = findViewById(R.id.srl_layout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reuses the unchanged launch extras, and the spinner keeps running
                // until the presenter calls hideLoading.
                presenter.setBundle(getIntent().getExtras());
            }
        });

        // 助力榜
        boostListView = new EntrySwitchItemView(activity).withTitle("直播助力榜")
                .withTips("直播过程中，客户转发分享直播间，成功邀请好友进入直播间的人数排行榜");
        boostViews.add(boostListView);
        // Effect 2 marks the live-session list; the collapse and expand pages open with request
        // code 2, so their results reach onActivityResult.
        boostListView.setHomeViewCallback(new EntrySwitchItemView.HomeViewCallback() {
            @Override
            public void onCollapse() {
                Router.getInstance().build("live_invite_details")
                        .with(getIntent().getExtras())
                        .withString("scene", getScene())
                        .withInt("effect", 2)
                        .navigation(activity, 2);
            }

            @Override
            public void onExpand() {
                // Opens the setting page with gotoDetails set, passing the same extras, scene and
                // effect as the collapse route.
                Router.getInstance().build("live_invite_setting")
                        .with(getIntent().getExtras())
                        .withBoolean("gotoDetails", true)
                        .withString("scene", getScene())
                        .withInt("effect", 2)
                        .navigation(activity, 2);
            }
            @Override
            public void onDetailsClicked() {
                // Launched without a request code, so returning from the board details never
                // triggers a refresh.
                Router.getInstance().build("live_invite_boarddetails")
                        .with(getIntent().getExtras())
                        .withString("scene", getScene())
                        .withInt("effect", 2)
                        .navigation(activity);
            }
        });

        // 预告助力榜
        preBoostListView = new EntrySwitchItemView(activity).withTitle("预告助力榜")
                .withTips("直播开始之前，客户转发分享直播预告，成功邀请好友打开链接的人数排行榜");
        boostViews.add(preBoostListView);
        // Mirrors the live-session row, but with effect 1 and request code 1 for the preview list.
        preBoostListView.setHomeViewCallback(new EntrySwitchItemView.HomeViewCallback() {
            @Override
            public void onCollapse() {
                Router.getInstance().build("live_invite_details")
                        .with(getIntent().getExtras())
                        .withString("scene", getScene())
                        .withInt("effect", 1)
                        .navigation(activity, 1);
            }

            @Override
            public void onExpand() {
                Router.getInstance().build("live_invite_setting")
                        .with(getIntent().getExtras())
                        .withBoolean("gotoDetails", true)
                        .withString("scene", getScene())
                        .withInt("effect", 1)
                        .navigation(activity, 1);
            }
            @Override
            public void onDetailsClicked() {
                Router.getInstance().build("live_invite_boarddetails")
                        .with(getIntent().getExtras())
                        .withString("scene", getScene())
                        .withInt("effect", 1)
                        .navigation(activity);
            }
        });

        LinearLayout linearLayout = findViewById(R.id.ll_content);
        // Each holder builds its own view into the container, so rows appear in boostViews order.
        for (LiveRoomViewHolder viewHolder : boostViews) {
            viewHolder.createView(activity, linearLayout);
        }
    }

    public abstract String getScene();

    private <T extends LiveRoomViewHolder> T findBoostViewByClass(Class<T> cls) {
        for (LiveRoomViewHolder item : boostViews) {
            if (cls.getName().equals(item.getClass().getName())) {
                return (T) item;
            }
        }
        return null;
    }

    /**
     * Keeps the last model seen for effect 1 and the last for effect 2 and ignores any other
     * effect. A row with no matching model is bound with null; for example, an empty list binds
     * both rows with null.
     */
    private void applyInviteModels(List<InviteUserDetailsModel> inviteUserDetailsModels) {
        InviteUserDetailsModel effect1DataModel = null;
        InviteUserDetailsModel effect2DataModel = null;
        for (InviteUserDetailsModel model : inviteUserDetailsModels) {
            if (model.getEffect() == 1) {
                effect1DataModel = model;
            }
            if (model.getEffect() == 2) {
                effect2DataModel = model;
            }
        }
        preBoostListView.bindData(getScene(), roomInfo, effect1DataModel);
        boostListView.bindData(getScene(), roomInfo, effect2DataModel);
    }

    @Override
    public void setRoomInfo(List<InviteUserDetailsModel> inviteUserDetailsModels) {
        applyInviteModels(inviteUserDetailsModels);
    }

    @Override
    public void hideLoading() {
        // Stops the refresh animation that was started by a pull or by autoRefresh.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showDialog(String message, LiveLifecycleHandler liveLifecycleHandler, boolean isFinish) {
        // Both dialog variants pass the lifecycle handler and the isFinish flag straight through
        // to the helper.
        BoostEntryDialogHelper.showRetryDialog(this, message, liveLifecycleHandler, isFinish);
    }

    @Override
    public void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler liveLifecycleHandler, boolean isFinish) {
        BoostEntryDialogHelper.showErrorDialog(this, content, confirmText, liveLifecycleHandler, isFinish);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

}
