/*
 * Lets the host of a live room manage the coupons sent to viewers, all shown in one RecyclerView
 * list. Intent extras supply the activity id, status and start time, and the presenter holds the
 * coupon data. Each refresh of the screen goes through setSendEnabled, which rebuilds the whole
 * list with buildItems and hands it to the recycler. Row clicks call back into the presenter to
 * query, send, batch-issue or toggle coupons. Once the status reaches 11, either from the extras
 * or from a timer fired at the start time, the before-live settings are blocked. Subclasses supply
 * the room id.
 */
package com.daldenia.app.live.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.album.RecyclerSpacingDecoration;
import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.component.util.ScreenUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.decoration.marketing.model.CouponDetailsInfo;
import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.ui.api.LiveActivityApi;
import com.daldenia.app.live.ui.dialog.CustomPopWindow;
import com.daldenia.app.live.ui.dialog.LiveSendCouponSelectCouponDialog;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveSendModels;
import com.daldenia.app.live.ui.mvp.LiveIMViewHelper;
import com.daldenia.app.live.ui.mvp.LiveSendCouponContract;
import com.daldenia.app.live.ui.mvp.LiveSendCouponPresenter;
import com.daldenia.component.live.R;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import java.util.ArrayList;
import java.util.List;

import app.live.mvp.LiveLifecycleHandler;

/**
 * 用于播主发放优惠券
 */
public abstract class LiveSendCouponActivity extends LKLiveBaseActivity<LiveSendCouponContract.View, LiveSendCouponPresenter> implements LiveSendCouponContract.View, LiveSendCouponSelectCouponDialog.CouponSelectListener {

    private TitleBarLayout titleBarLayout;
    private BBSRecyclerView2<LiveSendModels.ViewTypeProvider> couponRecyclerView;
    private CouponListAdapter couponAdapter;

    //参数
    private String activityId;
    private String token;

    /**
     * Compared against 11 in several places. At 11 or more, the before-live switch is dimmed and
     * edits show a toast instead of going through. The start-time timer raises it to 11.
     */
    private int activityStatus;

    /**
     * Read from the extras and multiplied by 1000 in bindData, so it is handled as seconds since
     * the epoch.
     */
    private long startTime;

    /**
     * Bound to the main looper so the start-time callback can touch views. Its pending callbacks
     * are cleared in onDestroy.
     */
    private final Handler startHandler = new Handler(Looper.getMainLooper());

    @Override
    public void setTicketStatus(boolean isOn) {
        // isOn is not read here. The switch state shown comes from presenter.isCouponOn when
        // buildItems rebuilds the list.
        setSendEnabled(false);
    }

    @Override
    public void onCouponSelected(CouponDetailsInfo info) {
        // The activity implements the select dialog's CouponSelectListener, and a chosen coupon
        // goes straight to presenter.sendCoupon.
        presenter.sendCoupon(info);
    }

    /**
     * Adapter over the mixed row list from buildItems. Each item's getViewType picks one of five
     * holders, and with header and footer turned off, positions map straight onto getData().
     */
    public class CouponListAdapter extends KWRecyclerLoadMoreAdapter<LiveSendModels.ViewTypeProvider> {

        public CouponListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getDataItemViewType(int position) {
            return getData().get(position).getViewType();
        }

        @Override
        public boolean hasHeader() {
            return false;
        }

        @Override
        public boolean hasFooter() {
            return false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            // These view type values must equal what the matching LiveSendModels items return from
            // getViewType. Any other value falls through to the base adapter.
            if (viewType == 131103) {
                return new StatusHintHolder(context, LayoutInflater.from(context).inflate(R.layout.live_send_coupon_status_hint, parent, false));
            }
            if (viewType == 131119) {
                return new CouponHolder(context, LayoutInflater.from(context).inflate(R.layout.live_send_coupon_coupon, parent, false));
            }
            if (viewType == 131135) {
                return new AddCouponHolder(context, LayoutInflater.from(context).inflate(R.layout.live_send_coupon_add_coupon, parent, false));
            }
            if (viewType == 131151) {
                return new MoreSettingHolder(context, LayoutInflater.from(context).inflate(R.layout.live_send_coupon_more_setting, parent, false));
            }
            if (viewType == 131167) {
                return new BeforeLiveSendCouponHolder(context, LayoutInflater.from(context).inflate(R.layout.live_before_live_send_coupon, parent, false));
            }
            return super.onCreateDataViewHolder(parent, viewType);
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each branch casts getData().get(position) to the model class paired with its holder
            // type, so the view type decides both the holder and the cast.
            super.onBindDataViewHolder(holder, position);
            if (holder instanceof StatusHintHolder) {
                StatusHintHolder statusHintHolder = (StatusHintHolder) holder;
                LiveSendModels.StatusHint statusHint = (LiveSendModels.StatusHint) getData().get(position);
                TextView tv = statusHintHolder.getView(R.id.tv_send_coupon_status_hint);
                tv.setText(statusHint.hint);
            } else if (holder instanceof CouponHolder) {
                CouponHolder couponHolder = (CouponHolder) holder;
                LiveSendModels.SendCoupon coupon = (LiveSendModels.SendCoupon) getData().get(position);
                TextView tvCouponName = couponHolder.getView(R.id.tv_send_coupon_name);
                tvCouponName.setText(coupon.getCoupon_name());
                TextView tvRemainCount = couponHolder.getView(R.id.tv_send_coupon_remain_count);
                // Remaining count is issue_num minus issued_num. For example, 100 issued with 30
                // taken shows 70, next to the total of 100.
                tvRemainCount.setText(String.format("%s", coupon.getIssue_num() - coupon.getIssued_num()));
                TextView tvCount = couponHolder.getView(R.id.tv_send_coupon_count);
                tvCount.setText(String.format("%s", coupon.getIssue_num()));
                TextView tvDelete = couponHolder.getView(R.id.tv_send_coupon_delete);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete does not touch the local list. It starts a status query for this
                        // coupon code, and the row stays until the list is rebuilt.
                        presenter.queryCouponStatus(coupon.getCoupon_code());
                    }
                });
            } else if (holder instanceof AddCouponHolder) {
                AddCouponHolder addCouponHolder = (AddCouponHolder) holder;
                addCouponHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the coupon picker. A null result means nothing was picked;
                        // otherwise a dialog titled with the coupon's name is shown for it.
                        LiveActivityApi.openCouponList(context, new LiveActivityApi.ItemCallback<CouponDetailsInfo>() {
                            @Override
                            public void onResult(CouponDetailsInfo couponDetailsInfo) {
                                if (couponDetailsInfo == null) {
                                    return;
                                }
                                LiveSendCouponSelectCouponDialog.CouponDialogBuilder wrap = new LiveSendCouponSelectCouponDialog.CouponDialogBuilder();
                                LiveSendCouponSelectCouponDialog dialog = wrap.setTitle(couponDetailsInfo.getC_name()).setCoupon(couponDetailsInfo).build();
                                dialog.show(getSupportFragmentManager(), null);
                            }
                        });
                    }
                });
            } else if (holder instanceof MoreSettingHolder) {
                MoreSettingHolder moreSettingHolder = (MoreSettingHolder) holder;
                LiveSendModels.MoreSetting moreSetting = (LiveSendModels.MoreSetting) getData().get(position);
                ImageView ivSwitch = moreSettingHolder.getView(R.id.img_send_coupon_decoration_ticket_switch);
                // The icon reflects the MoreSetting flag taken from presenter.isCouponOn in
                // buildItems. A tap toggles through the presenter rather than flipping that flag
                // here.
                ivSwitch.setImageResource(moreSetting.switchOn ? R.drawable.live_workbench_home_ticket_big_on : R.drawable.live_workbench_home_ticket_big_off);
                ivSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.toggleCouponSwitch();
                    }
                });
            } else if (holder instanceof BeforeLiveSendCouponHolder) {
                BeforeLiveSendCouponHolder beforeLiveSendCouponHolder = (BeforeLiveSendCouponHolder) holder;
                LiveSendModels.BeforeLiveSendCoupon beforeLiveCoupon = (LiveSendModels.BeforeLiveSendCoupon) getData().get(position);
                ImageView ivSwitch = beforeLiveSendCouponHolder.getView(R.id.img_before_live_send_coupon_switch);
                View clSubscribe = beforeLiveSendCouponHolder.getView(R.id.cl_subscribe);
                View clShare = beforeLiveSendCouponHolder.getView(R.id.cl_share);
                // When the switch is on, the subscribe and share rows and their two dividers are
                // shown; when off, all four are hidden.
                if (beforeLiveCoupon.switchOn) {
                    ivSwitch.setImageResource(R.drawable.live_workbench_home_ticket_big_on);
                    clSubscribe.setVisibility(View.VISIBLE);
                    clShare.setVisibility(View.VISIBLE);
                    beforeLiveSendCouponHolder.getView(R.id.view_line2).setVisibility(View.VISIBLE);
                    beforeLiveSendCouponHolder.getView(R.id.view_line1).setVisibility(View.VISIBLE);

                } else {
                    ivSwitch.setImageResource(R.drawable.live_workbench_home_ticket_big_off);
                    clSubscribe.setVisibility(View.GONE);
                    clShare.setVisibility(View.GONE);
                    beforeLiveSendCouponHolder.getView(R.id.view_line2).setVisibility(View.GONE);
                    beforeLiveSendCouponHolder.getView(R.id.view_line1).setVisibility(View.GONE);
                }

                // The switch is only dimmed at status 11 or above. Its listener still fires, and
                // checkEditable then shows the toast instead of changing anything.
                if (getActivityStatus(LiveSendCouponActivity.this) >= 11) {
                    ivSwitch.setAlpha(0.6f);
                } else {
                    ivSwitch.setAlpha(1f);
                }
                //直播间开播后 不可操作
                ivSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!checkEditable()) {
                            return;
                        }
                        // The model flag is flipped in place before any request, so the next
                        // redraw shows the new state. Turning off collects the codes of whichever
                        // coupons are set (both set gives "A,B" for one status query). With none
                        // set, or when turning on, the list is only redrawn.
                        beforeLiveCoupon.switchOn = !beforeLiveCoupon.switchOn;
                        if (!beforeLiveCoupon.switchOn) {
                            List<String> couponCodes = new ArrayList<>();
                            if (beforeLiveCoupon.subscribeCoupon != null) {
                                couponCodes.add(beforeLiveCoupon.subscribeCoupon.getCoupon_code());
                            }
                            if (beforeLiveCoupon.shareCoupon != null) {
                                couponCodes.add(beforeLiveCoupon.shareCoupon.getCoupon_code());
                            }
                            if (couponCodes.isEmpty()) {
                                getCouponAdapter(LiveSendCouponActivity.this).notifyDataSetChanged();
                            } else {
                                presenter.queryCouponStatus(TextUtils.join(",", couponCodes));
                            }

                        } else {
                            getCouponAdapter(LiveSendCouponActivity.this).notifyDataSetChanged();
                        }

                    }
                });
                TextView tvSubscribeCoupon = beforeLiveSendCouponHolder.getView(R.id.tv_subscribe_coupon);
                TextView tvShareCoupon = beforeLiveSendCouponHolder.getView(R.id.tv_share_coupon);
                // A missing coupon shows the prompt text with the view unselected; a set coupon
                // shows its name with the view selected.
                if (beforeLiveCoupon.subscribeCoupon == null) {
                    tvSubscribeCoupon.setText("去设置");
                    tvSubscribeCoupon.setSelected(false);
                } else {
                    tvSubscribeCoupon.setText(beforeLiveCoupon.subscribeCoupon.getCoupon_name());
                    tvSubscribeCoupon.setSelected(true);
                }
                if (beforeLiveCoupon.shareCoupon == null) {
                    tvShareCoupon.setText("去设置");
                    tvShareCoupon.setSelected(false);
                } else {
                    tvShareCoupon.setText(beforeLiveCoupon.shareCoupon.getCoupon_name());
                    tvShareCoupon.setSelected(true);
                }

                View ivMarkSubscribe = beforeLiveSendCouponHolder.getView(R.id.iv_subscribe_mark);
                // A tap on the mark area opens the tip anchored to the separate icon view.
                beforeLiveSendCouponHolder.getView(R.id.view_subscribe_mark).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMarkTip(ivMarkSubscribe, "直播预告期间，订阅提醒后送券");
                    }
                });

                View ivMarkShare = beforeLiveSendCouponHolder.getView(R.id.iv_mark_share);
                beforeLiveSendCouponHolder.getView(R.id.view_share_mark).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMarkTip(ivMarkShare, "直播预告期间，分享直播后送券");
                    }
                });

                clSubscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 is used for the subscribe row and 2 for the share row, and the
                        // type reaches sendCouponBatch unchanged.
                        chooseCoupon(1);
                    }
                });
                clShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseCoupon(2);
                    }
                });
            }

        }

        //要真正发放让用户领取
        private void issueCoupon(int type, CouponDetailsInfo couponDetailsInfo) {
            // A null pick from the coupon list is ignored. Otherwise the coupon and its row type
            // go to presenter.sendCouponBatch.
            if (couponDetailsInfo == null) {
                return;
            }
            presenter.sendCouponBatch(couponDetailsInfo, type);
        }

        public boolean checkEditable() {
            // Shared gate for the before-live switch and both coupon rows. It reads the current
            // status, which the start-time timer may have raised to 11 after the row was bound.
            if (getActivityStatus(LiveSendCouponActivity.this) >= 11) {
                showToast("直播开始后不可修改");
                return false;
            }
            return true;
        }

        public void chooseCoupon(int type) {

            if (!checkEditable()) {
                return;
            }
            LiveActivityApi.openCouponList(LiveSendCouponActivity.this, new LiveActivityApi.ItemCallback<CouponDetailsInfo>() {
                @Override
                public void onResult(CouponDetailsInfo couponDetailsInfo) {
                    issueCoupon(type, couponDetailsInfo);
                }
            });
        }

        public void showMarkTip(View view, String tip) {
            // Inflated without a parent because it becomes the popup's content view, not part of
            // the list.
            View contentView = LayoutInflater.from(context).inflate(R.layout.live_send_coupon_mark_pop_window, null);
            TextView tvTitle = contentView.findViewById(R.id.tv_title);
            tvTitle.setText(tip);

            CustomPopWindow popWindow = new CustomPopWindow.Builder(LiveSendCouponActivity.this).setContentView(contentView).build();

            int popWidth = popWindow.getWidth();
            int popHeight = popWindow.getHeight();
            // The x offset centers the popup on the anchor and the y offset lifts it above. A
            // popup 200 wide over a 40-wide icon gives -(200-40)/2 = -80. A 60-high popup over a
            // 20-high icon gives -(20+60) = -80, which moves it from below the icon to just above
            // it.
            popWindow.showAsDropDownWithOffset(view, -(popWidth - view.getWidth()) / 2, -(view.getHeight() + popHeight));
        }
    }

    /**
     * Builds the rows in a fixed order: hint, the presenter's coupons (skipped when null or
     * empty), the add row, the more-setting row and the presenter's before-live item last. Values
     * are read at call time, so each call reflects the current presenter state and activityStatus.
     */
    private List<LiveSendModels.ViewTypeProvider> buildItems() {
        List<LiveSendModels.ViewTypeProvider> items = new ArrayList<>();
        items.add(new LiveSendModels.StatusHint("发到直播间后用户可直接领取，领完即止；券数量及使用规则可在优惠券管理菜单进行设置"));
        List<LiveSendModels.SendCoupon> couponList = presenter.getCouponList();
        if (couponList != null && !couponList.isEmpty()) {
            items.addAll(couponList);
        }
        items.add(new LiveSendModels.AddCoupon(activityStatus >= 11));
        items.add(new LiveSendModels.MoreSetting(presenter.isCouponOn()));

        items.add(presenter.getBeforeLiveSendCoupon());
        return items;
    }

    @Override
    public void showDialog(String msg, LiveLifecycleHandler handler, boolean exit) {
        // Each contract view callback from here down is forwarded to one LiveIMViewHelper method,
        // with this activity as the context.
        LiveIMViewHelper.showRetryDialog(this, msg, handler, exit);
    }

    @Override
    public void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler handler, boolean forceLandscape) {
        LiveIMViewHelper.showConfirmDialog(this, content, confirmText, handler, forceLandscape);
    }

    @Override
    public void showMessage(ILiveMessage iLiveMessage) {
        LiveIMViewHelper.handleMessage(this, iLiveMessage);
    }

    @Override
    public void showWatchers(List members) {
        LiveIMViewHelper.handleMemberList(this, members);
    }

    @Override
    public void showFollowTips(String content) {
        LiveIMViewHelper.handleKickOut(this, content);
    }

    @Override
    public void showOnlineUsers(List users) {
        LiveIMViewHelper.handleGoodsList(this, users);
    }

    @Override
    public void clearMessages() {
        LiveIMViewHelper.forceReLogin(this);
    }

    @Override
    public void onRoomJoin(long time, String token, LiveRoomInfo roomInfo) {
        LiveIMViewHelper.handleRoomInfo(this, time, token, roomInfo);
    }

    @Override
    public void setWatchUserNum(String num) {
        LiveIMViewHelper.handleBanned(this, num);
    }

    @Override
    public void setWatchNum(String num) {
        LiveIMViewHelper.handleNotice(this, num);
    }

    @Override
    public void setZanNum(String num) {
        LiveIMViewHelper.handleLoginError(this, num);
    }

    @Override
    public void setFollowNum(String num) {
        LiveIMViewHelper.handleMute(this, num);
    }

    @Override
    public void setOnlineNum(String num) {
        LiveIMViewHelper.handleGroupError(this, num);
    }


    @Override
    public int getLayoutId() {
        return R.layout.live_send_coupon_layout;
    }

    @Override
    public void initData(@androidx.annotation.Nullable Bundle extras, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        // token is read outside the try, so it is set even when a numeric extra fails to parse.
        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        try {
            activityId = intent.getStringExtra("activity_id");
            // A missing or non-numeric status or start time throws, and the exception is caught.
            // Fields after the failing one keep their defaults; for example, a bad status leaves
            // both activityStatus and startTime at 0.
            activityStatus = new Integer(intent.getStringExtra("activity_status"));
            startTime = new Long(intent.getStringExtra("start_time"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public LiveSendCouponPresenter createPresenter() {
        // The token passed here is the one initData reads from the intent. It is null if initData
        // has not run yet.
        return new LiveSendCouponPresenter(getRoomId(), token);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleBarLayout = findViewById(com.daldenia.component.R.id.title_bar);
        StatusBarHelper.setStatusBarBackground(this, titleBarLayout, com.daldenia.component.R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBarLayout, this, "直播间发券", null, true);

        couponRecyclerView = findViewById(R.id.bbs_recyclerView);
        couponAdapter = new CouponListAdapter(activity);
        // Pull-to-refresh is on and load-more is off. A refresh calls presenter.removeCoupon with
        // the activity id, the same call bindData makes for the first load.
        couponRecyclerView.setBbsAdapter(couponAdapter).setRefreshEnable(true).setLoadMoreEnable(false)
                .setItemDecoration(new RecyclerSpacingDecoration(ScreenUtils.dp2px(activity, 10.0F)))
                .setBbsRequestListener(new AbsBBSRecyclerView.BbsRequestListener() {
                    @Override
                    public void onRequestTurn(int loadingTurn) {

                    }

                    @Override
                    public void requestData(boolean isLoadingMore, int loadingTurn) {
                        presenter.removeCoupon(activityId);
                    }
                }).build();
    }


    @Override
    public void bindData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Only an activity whose status is still below 11 schedules the switch to status 11.
        if (activityStatus < 11) {
            // startTime is in seconds, so it is scaled to milliseconds. A start 60 s ahead gives a
            // 60000 ms delay. A past or zero start clamps to 0, so the runnable runs on the next
            // main-loop pass.
            long delay = Math.max(0, 1000 * startTime - System.currentTimeMillis());
            if (delay >= 0) {
                startHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raising the status and rebuilding the list makes the add-row flag and
                        // the before-live dimming pick up the started state.
                        activityStatus = 11;
                        setSendEnabled(false);
                    }
                }, delay);
            }
        }

        // Draws the list once from the current presenter state before the load request below is
        // made.
        setSendEnabled(false);

        presenter.removeCoupon(activityId);
    }

    @Override
    public void onDestroy() {
        // Cleared before super so a pending start-time runnable cannot rebuild the list of a
        // destroyed activity.
        startHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        // Each call rebuilds the full list and reports it as loaded data. The finish callback is
        // sent only when enabled is true, and the calls in this class all pass false.
        List<LiveSendModels.ViewTypeProvider> items = buildItems();
        couponRecyclerView.getBbsExecuteListener().executeOnLoadDataSuccess(items);
        if (enabled) {
            couponRecyclerView.getBbsExecuteListener().executeOnLoadFinish();
        }
    }

    public abstract String getRoomId();

    /**
     * Static accessors take the activity explicitly. The adapter uses getActivityStatus and
     * getCouponAdapter, and the five presenter getters below all return the same presenter field.
     */
    public static String getActivityId(LiveSendCouponActivity target) {
        return target.activityId;
    }

    public static int getActivityStatus(LiveSendCouponActivity target) {
        return target.activityStatus;
    }

    /**
     * Writes the status and returns the stored value, so rows and checks that run afterwards see
     * the new gate.
     */
    public static int setActivityStatus(LiveSendCouponActivity target, int status) {
        target.activityStatus = status;
        return target.activityStatus;
    }

    public static CouponListAdapter getCouponAdapter(LiveSendCouponActivity target) {
        return target.couponAdapter;
    }

    public static ExBasePresenter getPresenterForDelete(LiveSendCouponActivity target) {
        return target.presenter;
    }

    public static ExBasePresenter getPresenterForRefresh(LiveSendCouponActivity target) {
        return target.presenter;
    }

    public static ExBasePresenter getPresenterForToggle(LiveSendCouponActivity target) {
        return target.presenter;
    }

    public static ExBasePresenter getPresenterForIssue(LiveSendCouponActivity target) {
        return target.presenter;
    }

    public static ExBasePresenter getPresenterForSettings(LiveSendCouponActivity target) {
        return target.presenter;
    }

    /**
     * This holder and the four below it add nothing of their own. Their classes serve only as type
     * tags for the instanceof dispatch in onBindDataViewHolder.
     */
    public static class StatusHintHolder extends RecyclerViewHolder {

        public StatusHintHolder(Context context, View convertView) {
            super(context, convertView);
        }
    }

    public static class CouponHolder extends RecyclerViewHolder {

        public CouponHolder(Context context, View convertView) {
            super(context, convertView);
        }
    }

    public static class AddCouponHolder extends RecyclerViewHolder {

        public AddCouponHolder(Context context, View convertView) {
            super(context, convertView);
        }
    }

    public static class MoreSettingHolder extends RecyclerViewHolder {

        public MoreSettingHolder(Context context, View convertView) {
            super(context, convertView);
        }
    }

    public static class BeforeLiveSendCouponHolder extends RecyclerViewHolder {

        public BeforeLiveSendCouponHolder(Context context, View convertView) {
            super(context, convertView);
        }
    }


}
