/*
 * Configures a live room's boost-list reward levels from data the presenter pushes in through the
 * view-contract callbacks. A switch row and an award list are created as view holders inside one
 * container and are rebound together whenever the room details change. Turning the switch on shows
 * a confirm dialog, and confirming seeds three blank reward levels. Tapping a level picks a custom
 * award, red packet or coupon and writes the result into that level in place. Saving keeps only
 * the valid levels, numbers them, checks their invite and winner counts, and hands a parameter map
 * to the presenter.
 */
package com.daldenia.app.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import callback.ConfirmCallback;
import app.log.Logger;
import router.Route;
import app.live.mvp.LiveLifecycleHandler;
import app.ui.DisplayUtils;
import price.PriceUtils;
import app.util3.ChineseNumerals;
import config.AppConfig;

import com.google.gson.Gson;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.component.view.titlebar.TextAction;
import com.quarinex.decoration.marketing.model.CouponDetailsInfo;
import com.daldenia.app.live.ui.api.LiveActivityApi;
import com.daldenia.app.live.ui.boostlist.LiveWorkbenchBoostListAwardView;
import com.daldenia.app.live.ui.boostlist.SwitchItemView;
import com.daldenia.app.live.ui.dialog.BootstListSettingTipsDialog;
import com.daldenia.app.live.ui.dialog.LiveBoostListAwardTypeDialog;
import com.daldenia.app.live.ui.module.BoostListConfigModel;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.InviteUserDetailsRequestModel;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.RedPacketItem;
import com.daldenia.app.live.ui.mvp.BoostListDialogHelper;
import com.daldenia.app.live.ui.mvp.IBoostListContract;
import com.daldenia.app.live.ui.mvp.LiveBoostListPresenter;
import com.daldenia.component.live.R;
import com.daldenia.component.ui.view.KeyboardLinearLayout;
import live.ui.base.LiveRoomViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "live_invite_setting")
public class LKLiveBoostListSettingActivity extends LKLiveBaseActivity<IBoostListContract.View, LiveBoostListPresenter> implements IBoostListContract.View {
    /**
     * Read from the intent in initData; nothing else in this class reads it.
     */
    private String token;
    /**
     * View holders in insertion order: the switch row first, then the award list. createView and
     * bindData both walk this list, so this order is also the on-screen order inside ll_content.
     */
    private List<LiveRoomViewHolder> views = new ArrayList<>();
    /**
     * Room details supplied by the presenter through setRoomInfo. Most handlers, including
     * resetRewards, showEmpty, getInviteRequest and the reward dialogs, dereference it, so they
     * need setRoomInfo to have run first.
     */
    private InviteUserDetailsModel roomDetails;
    private RelativeLayout saveLayout;
    private SwitchItemView boostHomeView;
    private LiveWorkbenchBoostListAwardView awardView;
    private String activityId;
    /**
     * Created eagerly so it is never null. It carries only the status and start time copied from
     * the intent, and interceptSwitch reads that status.
     */
    private LiveRoomInfo roomInfo = new LiveRoomInfo();
    private BoostListConfigModel configModel;
    /**
     * Defaults to 11 when the intent has no "activityStatus" extra; interceptSwitch treats 11 as
     * the one status in which the switch may change.
     */
    private int activityStatus;
    private long startTime;
    private TitleBarLayout titleBar;
    private String scene;

    private void initData() {
        // The scene is read from the "sence" extra key exactly as spelled here and is passed to
        // every holder in refreshViews.
        scene= getIntent().getStringExtra("sence");
        token = getIntent().getStringExtra("token");
        activityId = getIntent().getStringExtra("activityId");
        activityStatus = getIntent().getIntExtra("activityStatus", 11);
        startTime = getIntent().getLongExtra("startTime", 0);
        roomInfo.setActivity_status(activityStatus);
        roomInfo.setStart_time(startTime);
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        // This text action does not open the tips itself; it asks the presenter to load the list
        // config through notifyPresenterClose.
        titleBar.addAction(new TextAction("使用须知") {
            @Override
            public View createView(ViewGroup parent) {
                View view = super.createView(parent);
                // Adds 15dp of horizontal padding so the text is not flush against the title bar
                // edge; the layout params below make it fill the bar's height.
                view.setPadding(DisplayUtils.dpToPx(15.0f), 0, DisplayUtils.dpToPx(15.0f), 0);
                return view;
            }

            @Override
            public void performAction(View view) {
                notifyPresenterClose();
            }

            @Override
            public ViewGroup.LayoutParams getLayoutParams() {
                return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
        saveLayout = findViewById(R.id.rl_save);
        // The details are logged as JSON before saving, so the log records the exact state that
        // saveSettings validates.
        saveLayout.setOnClickListener(v -> {
            Logger.debug(new Gson().toJson(roomDetails));
            saveSettings();
        });

        boostHomeView = new SwitchItemView(activity);
        views.add(boostHomeView);
        awardView = new LiveWorkbenchBoostListAwardView(activity);
        // The help link on the award list asks the presenter for the record config.
        // showConfigDetails is the view callback that shows a tips dialog built from that model's
        // reward_setting_tips.
        awardView.setOnHelpClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadRecordConfig();
            }
        });
        views.add(awardView);
        LinearLayout container = findViewById(R.id.ll_content);
        // Each holder inflates its own view into the shared container. This must happen before the
        // callbacks below are attached and before awardView's visibility is set.
        for (LiveRoomViewHolder view : views) {
            view.createView(activity, container);
        }
        // The award list stays hidden until resetRewards or showEmpty calls setAwardVisible.
        awardView.setVisibility(View.GONE);

        // findViewByClass finds the holder through the views list; here it resolves to
        // boostHomeView.
        findViewByClass(SwitchItemView.class).setHomeViewCallback(new SwitchItemView.SwitchCallback() {
            @Override
            public void onSwitchChanged(Boolean newValue) {
                // The true and false branches are not symmetric. True calls presenter.close(),
                // while false calls hideLoading(), which here shows the open-confirmation dialog.
                if (newValue) {
                    presenter.close();
                } else {
                    hideLoading();
                }
            }

            @Override
            public boolean interceptSwitch(Boolean newValue) {
                // The checks run in order, and the first match shows a toast and returns true. Any
                // status above 11 is rejected, so the >= 23 test is a subset of the next one. For
                // example, status 23 hits the first check and status 15 hits the second.
                if (roomInfo != null && roomInfo.getActivity_status() >= 23) {
                    showToast("直播已结束，无法使用助力榜功能");
                    return true;
                }
                if (roomInfo != null && roomInfo.getActivity_status() > 11) {
                    showToast("直播已结束，无法使用助力榜功能");
                    return true;
                }
                // At status 11, a false value is rejected while the presenter's effect is 1.
                if (roomInfo != null && roomInfo.getActivity_status() == 11) {
                    if (!newValue && presenter.getEffect() == 1) {
                        showToast("直播已开始");
                        return true;
                    }
                }

                //预告开启状态不允许关闭
                if (roomInfo != null && newValue && presenter.getEffect() == 1) {
                    showToast("预告助力榜开启后不可关闭");
                    return true;
                }
                return false;
            }
        });
        findViewByClass(LiveWorkbenchBoostListAwardView.class).setHomeViewCallback(new LiveWorkbenchBoostListAwardView.HomeViewCallback() {

            @Override
            public void onAwardClick(InviteUserDetailsModel.RewardListBean item) {
                // In these two app configurations the type dialog is skipped and the level goes
                // straight to the custom-award flow.
                if (AppConfig.isTlrApp() || AppConfig.isLkerApp()) {
                    requestCustomAward(LiveBoostListAwardTypeDialog.RewardType.CUSTOM, item);
                    return;
                }
                showAwardTypeDialog(item, getIntent().getExtras());
            }
        });

        View rootView = findViewById(R.id.ll_root);
        // The layout params are captured once, and the same instance is mutated and reapplied on
        // every keyboard change.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        ((KeyboardLinearLayout) findViewById(R.id.ll_root)).setKeyboardListener((isShow, screenHeight, softKeyboardHeight) -> {
            onKeyboardChanged(rootView, lp, isShow, screenHeight, softKeyboardHeight);
        });
    }

    /**
     * Last keyboard height seen, starting at 0. It lets onKeyboardChanged ignore repeated
     * callbacks that report the same height.
     */
    private int keyboardHeight = 0;

    // Shrinks the root layout by the keyboard height whenever that height changes
    private void onKeyboardChanged(View rootView, ViewGroup.MarginLayoutParams marginLayoutParams, boolean isShow, int screenHeight, int softKeyboardHeight) {
        // Only a change in height triggers a resize; isShow is not consulted. Posting with a 0
        // delay runs the resize on a later main-thread message, outside the listener callback.
        if (softKeyboardHeight != keyboardHeight) {
            keyboardHeight = softKeyboardHeight;
            rootView.postDelayed(() -> setViewHeight(screenHeight, softKeyboardHeight, marginLayoutParams, rootView), 0);
        }
    }


    /**
     * Replaces any existing levels with exactly three blank ones of type UN_KNOW and marks the
     * details enabled. It then shows the award list and the save button through setAwardVisible
     * and refreshViews.
     */
    private void resetRewards() {
        roomDetails.setEnable(true);
        List<InviteUserDetailsModel.RewardListBean> rewardList = new ArrayList<>();
        InviteUserDetailsModel.RewardListBean rewardListBean = new InviteUserDetailsModel.RewardListBean();
        rewardListBean.setReward_type(LiveBoostListAwardTypeDialog.RewardType.UN_KNOW.getType());
        InviteUserDetailsModel.RewardListBean rewardListBean1 = new InviteUserDetailsModel.RewardListBean();
        rewardListBean1.setReward_type(LiveBoostListAwardTypeDialog.RewardType.UN_KNOW.getType());
        InviteUserDetailsModel.RewardListBean rewardListBean2 = new InviteUserDetailsModel.RewardListBean();
        rewardListBean2.setReward_type(LiveBoostListAwardTypeDialog.RewardType.UN_KNOW.getType());
        rewardList.add(rewardListBean);
        rewardList.add(rewardListBean1);
        rewardList.add(rewardListBean2);
        roomDetails.setReward_list(rewardList);
        setAwardVisible(roomDetails.isEnable());
        refreshViews(roomDetails);
    }

    private static void setViewHeight(int screenHeight, int softKeyboardHeight, ViewGroup.MarginLayoutParams marginLayoutParams, View rootView) {
        // The root's height becomes the screen minus the keyboard. For example, 2000 - 800 = 1200
        // while the keyboard is up, and 2000 - 0 = 2000 once a 0 height is reported.
        marginLayoutParams.height = screenHeight - softKeyboardHeight;
        rootView.setLayoutParams(marginLayoutParams);
    }

    /**
     * Only the CUSTOM type opens a page; any other type passed in does nothing.
     */
    private void requestCustomAward(LiveBoostListAwardTypeDialog.RewardType rewardType, InviteUserDetailsModel.RewardListBean item) {
        if (rewardType == LiveBoostListAwardTypeDialog.RewardType.CUSTOM) {
            LiveActivityApi.openCustomAward(activity, item, new LiveActivityApi.ItemCallback<InviteUserDetailsModel.RewardListBean>() {
                @Override
                public void onResult(InviteUserDetailsModel.RewardListBean data) {
                    // A null result leaves the level unchanged.
                    if (data != null) {
                        item.setReward_name(data.getReward_name());
                        item.setReward_type(LiveBoostListAwardTypeDialog.RewardType.CUSTOM.getType());
                        item.setImg(data.getImg());
                        item.setGrant_reward_type(data.getGrant_reward_type());
                        // A fresh ExtendBean is built that carries over only min_invite_num and
                        // winner_num. Any red-packet amount or coupon info from an earlier choice
                        // on this level is dropped.
                        InviteUserDetailsModel.RewardListBean.ExtendBean extendBean = new InviteUserDetailsModel.RewardListBean.ExtendBean();
                        if (item.getExtend() != null) {
                            extendBean.setMin_invite_num(item.getExtend().getMin_invite_num());
                            extendBean.setWinner_num(item.getExtend().getWinner_num());
                        }
                        item.setExtend(extendBean);
                        awardView.refresh();
                    }
                }
            });
        }
    }

    private boolean checkWinnerNum(int levelIndex, InviteUserDetailsModel.RewardListBean rewardListBean) {
        // Rejects a winner count of 0 or less, with a toast that names the 1-based level.
        if (new BigDecimal(rewardListBean.getExtend().getWinner_num()).compareTo(BigDecimal.ZERO) <= 0) {
            showToast(String.format("%1s等奖中奖人数必须大于0", ChineseNumerals.toChinese(levelIndex + 1)));
            return false;
        }

        return true;
    }

    /**
     * levelIndex is the 0-based level index and is shown to the user as levelIndex + 1. inviteNum
     * is the previous level's minimum, so a later level may equal it but not exceed it. For
     * example, 30 after 50 passes and 60 after 50 fails.
     */
    private boolean checkInviteNum(int levelIndex, int inviteNum, InviteUserDetailsModel.RewardListBean rewardListBean) {
        // Level 0 has no predecessor, so only positivity is checked, and the inviteNum argument is
        // ignored (saveSettings passes 1).
        if (levelIndex == 0) {
            if (new BigDecimal(rewardListBean.getExtend().getMin_invite_num()).compareTo(BigDecimal.ZERO) <= 0) {
                showToast(String.format("%1s等奖最少邀请人数必须大于%2s", ChineseNumerals.toChinese(levelIndex + 1), 0));
                return false;
            }
            return true;
        }
        if (new BigDecimal(rewardListBean.getExtend().getMin_invite_num()).compareTo(BigDecimal.ZERO) <= 0) {
            showToast(String.format("%1s等奖最少邀请人数必须大于%2s", ChineseNumerals.toChinese(levelIndex + 1), 0));
            return false;
        }

        // compareTo > 0 means "greater than the previous level". Equal counts are allowed, so the
        // minimums must be non-increasing from level to level.
        if (new BigDecimal(rewardListBean.getExtend().getMin_invite_num()).compareTo(new BigDecimal(inviteNum)) > 0) {
            showToast(String.format("%1s等奖最少邀请人数不可大于%2s等奖的最少邀请人数", ChineseNumerals.toChinese(levelIndex + 1), ChineseNumerals.toChinese(levelIndex)));
            return false;
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        // The close flag is returned only when details exist and are disabled. If details are
        // missing or enabled, no result is set here.
        if (roomDetails != null && !roomDetails.isEnable()) {
            Intent intent = new Intent();
            intent.putExtra("close", true);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before initView so the intent values are loaded first. The presenter gets
        // the bundle afterwards, and the switch title is read only once the bundle has been handed
        // over.
        initData();
        initView();
        StatusBarHelper.setStatusBar(this, titleBar, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBar(titleBar, this, "助力榜", null, true);
        // The toolbar back arrow goes through onBackPressed, so it returns the same close result
        // as the system back key.
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        presenter.setBundle(getIntent().getExtras());
        boostHomeView.setTitle(presenter.getTitle());
    }

    private void notifyPresenterClose() {
        presenter.loadListConfig();
    }

    private void setAwardVisible(boolean newVisible) {
        awardView.setVisibility(newVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The request is built from the valid levels only, so the empty check below also catches a
     * list whose levels are all invalid.
     */
    private void saveSettings() {
        InviteUserDetailsRequestModel request = getInviteRequest();
        // This is the last valid level's minimum, as set in getInviteRequest. The 9999 cap is
        // checked before the per-level checks run.
        long inviteNumFl = request.getLimit_invite_num();
        if (request.getReward_list().isEmpty()) {
            showToast("最少设置一个获奖名额");
            return;
        }

        if (inviteNumFl > 9999) {
            showToast("请设置合理奖励条件，不得大于9999人");
            return;
        }

        for (int i = 0; i < request.getReward_list().size(); i++) {
            // Each level is compared with the previous level's minimum. The loop stops at the
            // first failing level, and that level's toast is the one shown.
            if (!checkInviteNum(i, i == 0 ? 1 : request.getReward_list().get(i - 1).getExtend().getMin_invite_num(), request.getReward_list().get(i))) {
                return;
            }
            if (!checkWinnerNum(i, request.getReward_list().get(i))) {
                return;
            }

        }

        Map<String, Object> params = new HashMap<>();
        params.put("id", request.getId());
        // obj_id is added only when non-empty; id, limit_invite_num and reward_list are always
        // sent.
        if (!TextUtils.isEmpty(request.getObj_id())) {
            params.put("obj_id", request.getObj_id());
        }

        params.put("limit_invite_num", request.getLimit_invite_num());
        params.put("reward_list", request.getReward_list());
        presenter.submitParams(params);
    }

    @Override
    public void showEmpty() {
        // Marks the details disabled, which hides both the award list and the save button.
        roomDetails.setEnable(false);
        setAwardVisible(roomDetails.isEnable());
        refreshViews(roomDetails);
    }

    private void refreshViews(InviteUserDetailsModel roomDetails) {
        for (LiveRoomViewHolder view : views) {
            view.bindData(scene,roomInfo, roomDetails);
        }
        // The save button follows the enable flag, so it is shown only while the feature is on.
        if (roomDetails.isEnable()) {
            saveLayout.setVisibility(View.VISIBLE);
        } else {
            saveLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Matches on the exact runtime class name, so a subclass of clz does not match. Returns the
     * first match in list order, or null if none matches; the cast is unchecked.
     */
    private <T extends LiveRoomViewHolder> T findViewByClass(Class<T> clz) {
        for (LiveRoomViewHolder view : views) {
            if (clz.getName().equals(view.getClass().getName())) {
                return (T) view;
            }
        }
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.live_activity_boostlist_setting;
    }

    @Override
    public InviteUserDetailsRequestModel getInviteRequest() {
        InviteUserDetailsRequestModel request = new InviteUserDetailsRequestModel();
        request.setObj_id(roomDetails.getInvite_info().getUuid());
        // activityId must parse as a decimal long, or Long.parseLong throws NumberFormatException.
        request.setId(Long.parseLong(activityId));

        List<InviteUserDetailsModel.RewardListBean> levels = new ArrayList<>();

        long inviteNumFl = 0;
        if (roomDetails != null && roomDetails.getReward_list() != null) {
            int j = 0;
            // Levels are renumbered from 1 over the valid entries only. For example, with the list
            // [valid min 50, invalid, valid min 20], the request holds levels 1 and 2 with
            // minimums 50 and 20, and limit_invite_num is 20.
            for (int i = 0; i < roomDetails.getReward_list().size(); i++) {
                InviteUserDetailsModel.RewardListBean data = roomDetails.getReward_list().get(i);
                // Numbers are written onto the same objects held in roomDetails, so their level
                // fields change even if the save is later rejected.
                if (data.isValid()) {
                    ++j;
                    data.setLevel(j);
                    levels.add(data);
                    inviteNumFl = data.getExtend().getMin_invite_num();

                }
            }
        }
        request.setLimit_invite_num(inviteNumFl);
        request.setReward_list(levels);
        return request;
    }

    public void showAwardTypeDialog(InviteUserDetailsModel.RewardListBean item, Bundle extras) {
        // The dialog opens on the type already stored in the level. Each callback below writes its
        // result into that same item and redraws the award list.
        LiveBoostListAwardTypeDialog dialog = LiveBoostListAwardTypeDialog.newInstance(extras,
                LiveBoostListAwardTypeDialog.RewardType.getAwardType(item.getReward_type()), item, new LiveBoostListAwardTypeDialog.AwardListener() {

                    @Override
                    public void onCustomRewardReady(LiveBoostListAwardTypeDialog.RewardType rewardType, InviteUserDetailsModel.RewardListBean info) {
                        item.setReward_name(info.getReward_name());
                        item.setReward_type(LiveBoostListAwardTypeDialog.RewardType.CUSTOM.getType());
                        item.setImg(info.getImg());
                        item.setGrant_reward_type(info.getGrant_reward_type());
                        InviteUserDetailsModel.RewardListBean.ExtendBean extendBean = new InviteUserDetailsModel.RewardListBean.ExtendBean();
                        if (item.getExtend() != null) {
                            extendBean.setMin_invite_num(item.getExtend().getMin_invite_num());
                            extendBean.setWinner_num(item.getExtend().getWinner_num());
                        }
                        item.setExtend(extendBean);
                        awardView.refresh();
                    }


                    @Override
                    public void onRedPacketReady(LiveBoostListAwardTypeDialog.RewardType rewardType, RedPacketItem info) {
                        // The red-packet name is built from the formatted amount. The amount and
                        // use end time go into the new ExtendBean alongside the carried-over
                        // counts.
                        String rewardName = String.format("¥%s红包", PriceUtils.formatPrice(info.getReward_amount()));
                        item.setReward_name(rewardName);
                        item.setReward_type(LiveBoostListAwardTypeDialog.RewardType.REDPACKET.getType());
                        InviteUserDetailsModel.RewardListBean.ExtendBean extendBean = new InviteUserDetailsModel.RewardListBean.ExtendBean();
                        if (item.getExtend() != null) {
                            extendBean.setMin_invite_num(item.getExtend().getMin_invite_num());
                            extendBean.setWinner_num(item.getExtend().getWinner_num());
                        }
                        extendBean.setReward_amount(info.getReward_amount());
                        extendBean.setUse_end_time(info.getUse_end_time());
                        item.setExtend(extendBean);
                        awardView.refresh();
                    }


                    @Override
                    public void onCouponReady(LiveBoostListAwardTypeDialog.RewardType rewardType, CouponDetailsInfo info) {
                        item.setReward_name(info.getC_name());
                        item.setReward_type(LiveBoostListAwardTypeDialog.RewardType.COUPON.getType());

                        InviteUserDetailsModel.RewardListBean.ExtendBean extendBean = new InviteUserDetailsModel.RewardListBean.ExtendBean();
                        if (item.getExtend() != null) {
                            extendBean.setMin_invite_num(item.getExtend().getMin_invite_num());
                            extendBean.setWinner_num(item.getExtend().getWinner_num());
                        }

                        InviteUserDetailsModel.RewardListBean.ExtendBean.CouponInfoBean couponInfoBean = new InviteUserDetailsModel.RewardListBean.ExtendBean.CouponInfoBean();
                        couponInfoBean.setCoupon_code(info.getC_bid());
                        couponInfoBean.setCoupon_name(info.getC_name());
                        // c_type and c_state must be numeric strings, because Long.parseLong
                        // throws on anything else.
                        couponInfoBean.setCoupon_type(Long.parseLong(info.getC_type()));
                        couponInfoBean.setResource_batch_md5(info.getC_bmd5());
                        couponInfoBean.setStart_use_time(info.getC_starttime());
                        couponInfoBean.setEnd_use_time(info.getC_endtime());
                        couponInfoBean.setAvailable_time(info.getC_validtime());
                        couponInfoBean.setState(Long.parseLong(info.getC_state()));
                        extendBean.setCoupon_info(couponInfoBean);
                        item.setExtend(extendBean);
                        // The image is cleared for coupons, unlike custom awards, which copy img
                        // from the result.
                        item.setImg("");
                        awardView.refresh();
                    }

                });
        dialog.show(getSupportFragmentManager(), null);
    }


    @Override
    public void showConfig(BoostListConfigModel configModel) {
        // Caches the model and shows its tips under the "使用须知" heading. showConfigDetails does the
        // same with reward_setting_tips under a different title.
        this.configModel = configModel;
        BootstListSettingTipsDialog boostListTipsDialog = new BootstListSettingTipsDialog.Builder()
                .setTitle("使用须知")
                .setRules(configModel.getTips()).build();
        boostListTipsDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), null);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setRoomInfo(InviteUserDetailsModel roomInfo) {
        this.roomDetails = roomInfo;
        if (roomInfo.getReward_list() == null) {
            roomInfo.setReward_list(new ArrayList<>());
        }
        refreshViews(roomInfo);
    }

    @Override
    public void setTitle(String title) {
        // The presenter's title is shown with the fixed "奖品设置" suffix.
        titleBar.setTitle(String.format("%s奖品设置", title));
    }

    @Override
    public void hideLoading() {
        // The confirm text depends on whether the presenter's effect is 1. Only onConfirm acts: it
        // calls resetRewards to seed three blank levels. Cancel leaves everything as it was.
        BaseConfirmDialog baseConfirmDialog = BaseConfirmDialog.newInstance("打开助力榜", presenter.getEffect() == 1 ? "用户将在直播间预告期间看到预告助力榜活动，且不可关闭，是否确认打开?" : "直播开始后，用户将在直播间看到助力榜活动，无法关闭。是否确认打开？", false, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                resetRewards();
            }

            @Override
            public void onCancel() {

            }
        });
        showDialogFragment(baseConfirmDialog);
    }

    @Override
    public void showConfigDetails(BoostListConfigModel configModel) {
        this.configModel = configModel;
        BootstListSettingTipsDialog boostListTipsDialog = new BootstListSettingTipsDialog.Builder()
                .setTitle("规则说明")
                .setRules(configModel.getReward_setting_tips()).build();
        boostListTipsDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), null);
    }

    @Override
    public LiveBoostListPresenter createPresenter() {
        return new LiveBoostListPresenter();
    }

    @Override
    public void showDialog(String message, LiveLifecycleHandler handler, boolean isClose) {
        // Both dialog callbacks delegate to BoostListDialogHelper and pass the handler and the
        // isClose flag through unchanged.
        BoostListDialogHelper.showRetryDialog(this, message, handler, isClose);
    }

    @Override
    public void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler handler, boolean isClose) {
        BoostListDialogHelper.showErrorDialog(this, content, confirmText, handler, isClose);

    }

}
