/*
 * Builds the shared screen of a live room for both the streamer and the viewer: a status header,
 * two product bars, the chat list, one of two bottom bars, a send box and a goods dialog.
 * Subclasses answer the abstract and overridable flag methods, and initViews, createPresenter and
 * the goods dialog read those answers to choose and show views. onActivityCreated reads the launch
 * arguments, builds the views, and only then checks the access token, and with a token it hands
 * the user to the presenter and starts the speed monitor. The presenter then calls back through
 * the view contract with room info, counts, goods and messages. Keyboard callbacks swap between
 * the normal layout and the send layout, and every tracked event goes through trackEvent to
 * sendStreamingEvent and LiveUtils.
 */
package com.daldenia.app.live.ui;

import com.daldenia.app.live.ui.module.LiveStreamingCmsConfig;
import com.daldenia.app.live.ui.module.LiveCmsConfig;
import app.rtc.SignalMessage;
import com.daldenia.app.live.ui.mvp.LiveIMViewHelper;
import app.live.mvp.LiveLifecycleHandler;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import toast.ToastUtils;

import livestatus.LiveStatusView;

import com.alibaba.fastjson.JSONObject;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.router.Router;
import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.kibana.StreamingEvent;
import com.daldenia.app.live.ui.dialog.LiveRoomGoodsDialog;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;
import com.daldenia.app.live.ui.mvp.ILiveContract;
import com.daldenia.app.live.ui.mvp.LivePresenter;
import com.daldenia.app.live.ui.view.LiveCameraActionLayout;
import com.daldenia.app.live.ui.view.LiveChatBottomLayout;
import com.daldenia.app.live.ui.view.LiveChatLayout;
import com.daldenia.app.live.ui.view.LiveChatProductLayout;
import com.daldenia.app.live.ui.view.LiveChatProductLayout_V2;
import com.daldenia.app.live.ui.view.LiveRTMPBottomLayout;
import com.daldenia.app.live.ui.view.LiveStatusLayout;
import com.daldenia.app.live.ui.view.LiveStatusLayoutV2;
import com.daldenia.app.live.utils.NetworkSpeedMonitor;
import com.daldenia.app.live.utils.SoftInputHelper;
import com.daldenia.component.live.R;
import com.daldenia.component.util.MainThreadHandler;

import app.util3.LiveUtils;

import stats.StatsSnapshot;

import java.util.List;

/**
 * The presenter pushes room info, counts, goods and messages to this fragment through the view
 * contract. The soft-input listener gets keyboard callbacks, but onActivityCreated attaches it
 * only for non-streamers.
 */
abstract class AbstractLiveFragment extends BSBaseFragment<ILiveContract.View, LivePresenter> implements ILiveContract.View, SoftInputHelper.SoftInputListener {
    /**
     * Set by setRoomInfo and null until then; onBackPressed, sendStreamingEvent and
     * getActivitySubType check for null before they read it.
     */
    public LiveRoomInfo roomInfo;//直播信息

    public LiveStatusView statusLayout;//头部 观看人数、点赞量、粉丝数、在线用户数......
    public LiveChatProductLayout productLayout;//观看直播购物栏 view 1
    public LiveChatProductLayout_V2 productLayoutV2;//当前在看的商品 view 2
    public LiveChatLayout chatLayout;//聊天消息
    public ViewGroup bottomParentLayout;//底部父空间
    public LiveChatBottomLayout bottomLayout;//底部操作栏 观看端
    public LiveRTMPBottomLayout rtmpBottomLayout;//底部操作栏 开播端
    public LiveCameraActionLayout cameraActionLayout;//直播间信息等
    public LiveRoomGoodsDialog goodsDialog;//直播商品弹框

    public RelativeLayout sendLayout;
    public EditText sendEdit;
    public TextView sendButton;
    public ViewGroup businessLayout;
    /**
     * True from onKeyboardShown until restoreLayout runs; hideKeyboardOnTouch acts only while it
     * is true.
     */
    public boolean keyboardShowing;

    /**
     * Filled by setRoleInfo; it is sent as the role type of every event, and a value of 0 on a
     * non-streamer counts as audience in the goods dialog.
     */
    public int roleInfo;

    /**
     * Holds the last text given to showNotice or showFollowTips; it is separate from accessToken,
     * which holds the launch token.
     */
    public String token;
    /**
     * Started in onActivityCreated only once a token is present, and stopped in onDestroy; its
     * speed text goes into every streaming event.
     */
    public NetworkSpeedMonitor speedMonitor = new NetworkSpeedMonitor();

    /**
     * Read from the "token" argument; an empty value finishes the page before the presenter gets a
     * user.
     */
    public String accessToken;

    public LinearLayout titleBarLayout;
    public View titleBarRtmp;
    public View titleBarS2b;
    public TextView titleText;

    /**
     * Chooses the status layout type, which bottom bar and camera bar show, whether keyboard
     * callbacks are attached, and the streamer flag of events.
     */
    public abstract boolean isStreamer();

    /**
     * A null or empty route makes onRoomJoin do nothing, so the page stays open.
     */
    public abstract String getLiveRoute();

    public abstract void onRequestCreate();

    /**
     * When true, a goods click with a link also calls presenter.sendComment with the access token.
     */
    public boolean shouldRefreshAfterBuy() {
        return true;
    }

    public boolean isStatusVisible() {
        return true;
    }

    public boolean isFollowNumVisible() {
        return true;
    }

    public boolean isOnlineNumVisible() {
        return true;
    }

    /**
     * The default is false, so the first product bar stays hidden and gets no goods unless a
     * subclass overrides this.
     */
    public boolean isProductLayoutVisible() {
        return false;
    }

    public boolean isProductV2Visible() {
        return true;
    }

    public boolean isShoppingBagVisible() {
        return true;
    }

    public boolean isChatVisible() {
        return true;
    }

    public boolean isShareVisible() {
        return true;
    }

    public boolean isSendMessageVisible() {
        return true;
    }

    @Override
    public void setRoomInfo(LiveRoomInfo info) {
        roomInfo = info;
        setTitleText(info.getTitle());
    }


    public boolean isCmsEnabled() {
        return true;
    }

    private void setTitleText(String text) {
        titleText.setText(text);
    }

    /**
     * Read from the "platform_num" argument and passed with the token to presenter.updateUser.
     */
    public String platformNum;

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment; it runs
     * only the delayed re-layout posted by onKeyboardHidden.
     */
    public Handler handler = new Handler();
    /**
     * Kept so a later keyboard hide, or onDestroyView, can cancel the pending re-layout.
     */
    public Runnable delayedRefreshTask;
    public long lastUpdateTime;

    public abstract String getSceneName();

    @Override
    public LivePresenter createPresenter() {
        return new LivePresenter(getSceneName(), isShoppingBagVisible(), isCmsEnabled());
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_lk_live;
    }

    /**
     * Looks up the title views and passes the title bar layout to StatusBarHelper with a
     * transparent colour.
     */
    public void initTitleBar() {
        titleBarLayout = (LinearLayout) findViewSafely(R.id.title_bar_layout);
        titleBarRtmp = findViewSafely(R.id.title_bar_rtmp);
        titleBarS2b = findViewSafely(R.id.title_bar_s2b);
        titleText = (TextView) findViewSafely(R.id.tv_title_text);
        StatusBarHelper.setStatusBar(getActivity(), titleBarLayout, android.R.color.transparent, 0, true);
    }

    /**
     * 初始化控件和布局
     */
    public void initViews() {
        //头部 观看人数、点赞量、粉丝数、在线用户数...
        LinearLayout statusContainer = (LinearLayout) findViewSafely(R.id.live_status);
        // Streamers get the V2 status layout and viewers the plain one; both fill the container's
        // width (-1 is MATCH_PARENT) and wrap their height (-2 is WRAP_CONTENT).
        if (isStreamer()) {
            LiveStatusLayoutV2 statusLayoutV2 = new LiveStatusLayoutV2(context);
            statusLayout = statusLayoutV2;
            statusContainer.addView(statusLayoutV2, new LinearLayout.LayoutParams(-1, -2));
        } else {
            LiveStatusLayout liveStatusLayout = new LiveStatusLayout(context);
            statusLayout = liveStatusLayout;
            statusContainer.addView(liveStatusLayout, new LinearLayout.LayoutParams(-1, -2));
        }

        statusLayout.setVisibility(isStatusVisible() ? View.VISIBLE : View.GONE);

        statusLayout.setStreamer(isStreamer());
        // The timer starts inactive; nothing in this class turns it on.
        statusLayout.setTimerActive(false);
        statusLayout.setFollowNumVisible(isFollowNumVisible());
        statusLayout.setOnlineNumVisible(isOnlineNumVisible());

        //观看直播购物栏 view 1
        productLayout = (LiveChatProductLayout) findViewSafely(R.id.live_product);
        // Both product bars start hidden; restoreLayout later shows them according to
        // isProductLayoutVisible and isProductV2Visible.
        productLayout.setVisibility(View.GONE);

        //当前在看的商品 view 2
        productLayoutV2 = (LiveChatProductLayout_V2) findViewSafely(R.id.live_explaining_product);
        productLayoutV2.setVisibility(View.GONE, false);

        businessLayout = (ViewGroup) findViewSafely(R.id.live_business_layout);

        //聊天消息
        chatLayout = (LiveChatLayout) findViewSafely(R.id.live_chat);

        //底部父空间
        bottomParentLayout = (ViewGroup) findViewSafely(R.id.rl_bottom);
        //底部操作栏 开播端
        rtmpBottomLayout = (LiveRTMPBottomLayout) findViewSafely(R.id.rtmp_bottom_layout);
        //底部操作栏 观看端
        bottomLayout = (LiveChatBottomLayout) findViewSafely(R.id.live_bottom_layout);

        //直播间信息等
        cameraActionLayout = (LiveCameraActionLayout) findViewSafely(R.id.rtmp_camera_layout);

        //发送互动信息
        sendLayout = (RelativeLayout) findViewSafely(R.id.rl_send);
        sendEdit = (EditText) findViewSafely(R.id.edt_send);
        sendButton = (TextView) findViewSafely(R.id.iv_send);
        // The send box stays hidden until onKeyboardShown makes it visible.
        sendLayout.setVisibility(View.GONE);

        // A streamer sees the push bottom bar and the camera bar, and a viewer sees the chat
        // bottom bar.
        bottomLayout.setVisibility(isStreamer() ? View.GONE : View.VISIBLE);
        rtmpBottomLayout.setVisibility(isStreamer() ? View.VISIBLE : View.GONE);
        cameraActionLayout.setVisibility(isStreamer() ? View.VISIBLE : View.GONE);

        bottomLayout.setShoppingBagVisible(isShoppingBagVisible());
        rtmpBottomLayout.setShoppingBagVisible(isShoppingBagVisible());
        bottomLayout.setShareVisible(isShareVisible());
        bottomLayout.setSenMessageVisible(isSendMessageVisible());
        chatLayout.setVisibility(isChatVisible() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The context is set first because initViews builds the status layout with it.
        context = getActivity();
        Bundle arguments = getArguments();
        // Without arguments the method returns before the presenter, views, token or speed monitor
        // are set up.
        if (null == arguments) return;

        presenter.setStreamer(isStreamer());

        FragmentActivity activity = getActivity();
        // The keyboard listener is attached only for viewers, so streamers never get
        // onKeyboardShown or onKeyboardHidden.
        if (!isStreamer() && activity != null) {
            SoftInputHelper.attach(activity).setListener(this);
        }

        // Views are built before the token check, so they already exist when finishPage runs for
        // an empty token.
        initTitleBar();
        initViews();

        // 获取token
        accessToken = arguments.getString("token");
        platformNum = arguments.getString("platform_num");
        if (TextUtils.isEmpty(accessToken)) {//token为空直接finish
            finishPage();
            return;
        }

        // Reads the "token" argument again, which is the same value already stored in accessToken.
        presenter.updateUser(arguments.getString("token"), platformNum);
        // The monitor starts only after the token check passes, while onDestroy stops it in every
        // case.
        speedMonitor.start(context);
    }

    public boolean onBackPressed() {
        // This clears every callback on the shared MainThreadHandler, not just this page's. It returns
        // false, so the back press is not consumed.
        MainThreadHandler.getInstance().removeCallbacksAndMessages(null);
        // The activity status is posted only when both the presenter and the room info exist.
        if (null != presenter && null != roomInfo) {
            presenter.postActivityStatus(roomInfo.getActivity_id(), roomInfo.getActivity_status());
        }
        return false;
    }

    @Override
    public void onDestroy() {
        speedMonitor.stop();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This empties this fragment's own handler, so a pending restoreLayout does not run after
        // the view is gone.
        handler.removeCallbacks(delayedRefreshTask);
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onPause() {
        // The pause event is sent before the superclass call, with empty content and no stats.
        trackEvent("mediaStreamingSession_ui_pause", "", null);
        super.onPause();
    }

    @Override
    public void onResume() {
        trackEvent("mediaStreamingSession_ui_resume", "", null);
        super.onResume();
    }

    @Override
    public void showMessage(ILiveMessage message) {
        chatLayout.addMessage(message);
    }

    /**
     * 真正的加入房间
     *
     * @param info 直播间信息
     */
    @Override
    public void onRoomJoin(long time, String token, LiveRoomInfo info) {
        // The status is overwritten before the route is built, so the next page always receives
        // activityStatus 23, and the caller's info object keeps that value as well.
        info.setActivity_status(23);
        // 页面跳转
        String route = getLiveRoute();
        if (!TextUtils.isEmpty(route)) {
            // The streamer flag is sent as the string "true" or "false", and the page finishes
            // only after navigation starts.
            Router.getInstance().build(route)
                    .withLong("time", time)
                    .withString("token", token)
                    .withString("activityId", info.getActivity_id())
                    .withInt("activityStatus", info.getActivity_status())
                    .withString("name", info.getTitle())
                    .withString("live_name", info.getLive_name())
                    .withString("isStreamer", "" + isStreamer())
                    .navigation(getActivity());
            finishPage();
        }
    }

    /**
     * Undoes onKeyboardShown: it shows the bars again by their visibility hooks, hides and clears
     * the send box, and gives the send and business layouts the content view's measured height.
     */
    public void restoreLayout() {
        keyboardShowing = false;
        titleBarLayout.setVisibility(View.VISIBLE);
        productLayout.setVisibility(isProductLayoutVisible() ? View.VISIBLE : View.GONE);
        productLayoutV2.setVisibility(isProductV2Visible() ? View.VISIBLE : View.GONE, true);
        statusLayout.setVisibility(isStatusVisible() ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        sendLayout.setVisibility(View.GONE);
        sendEdit.setText("");

        Activity activity = getActivity();
        if (activity != null) {
            View decorView = activity.findViewById(android.R.id.content);
            if (decorView != null) {
                int height = decorView.getMeasuredHeight();
                // Both layout params are cast to FrameLayout.LayoutParams, so these views must sit
                // in a FrameLayout. For example, a content view measured at 1920 px sets both
                // heights to 1920.
                FrameLayout.LayoutParams sendLayoutParams = (FrameLayout.LayoutParams) sendLayout.getLayoutParams();
                sendLayoutParams.height = height;
                sendLayout.setLayoutParams(sendLayoutParams);

                FrameLayout.LayoutParams businessLayoutParams = (FrameLayout.LayoutParams) businessLayout.getLayoutParams();
                businessLayoutParams.height = height;
                businessLayout.setLayoutParams(businessLayoutParams);
            }
        }
    }

    /**
     * Builds one event from the fragment state. admin is true for every fragment except
     * LKLiveRTCSlaveFragment, the qiniu flag is always true, and the play scene is the room's
     * activity status or 11 while no room is known.
     */
    public void sendStreamingEvent(String logType, String logValue, int streamingErrorType, StatsSnapshot stats) {
        int roleType = roleInfo;
        String speed = speedMonitor.getTotalSpeedDesc();
        boolean streamer = isStreamer();
        boolean rtcMode = roomInfo != null && roomInfo.isRtcMode();
        boolean admin = !(this instanceof LKLiveRTCSlaveFragment);
        // The event id passed in goes to setLogValue and the content goes to setEventValue.
        StreamingEvent event = new StreamingEvent.Builder()
                .setQiniu(true)
                .setRtc(rtcMode)
                .setAdmin(admin)
                .setToken(accessToken)
                .setLogValue(logType)
                .setEventValue(logValue)
                .setStreamErrorType(streamingErrorType)
                .setStreamer(streamer)
                .setRoleType(roleType)
                .setNetSpeed(speed)
                .setPlayScene(roomInfo != null ? roomInfo.getActivity_status() : 11)
                .setStats(stats)
                .build();
        LiveUtils.sendEvent(event);
    }

    @Override
    public void setFollowNum(String followNum) {
        // A null or empty count is shown as "0"; the three other count setters below do the same.
        statusLayout.setFollowNum(TextUtils.isEmpty(followNum) ? "0" : followNum);
    }

    @Override
    public void setOnlineNum(String onlineNum) {
        statusLayout.setOnlineNum(TextUtils.isEmpty(onlineNum) ? "0" : onlineNum);
    }

    @Override
    public void setRoleInfo(int roleInfo) {
        this.roleInfo = roleInfo;
    }

    @Override
    public void setRoomStatisticsInfo(LiveRoomStatisticsInfo info) {
        // Sends the four counts through their own setters, so each empty value also becomes "0".
        setWatchNum(info.getEnter_num());
        setZanNum(info.getLike_num());
        setFollowNum(info.getFollower_num());
        setOnlineNum(info.getOnline_num());
    }

    @Override
    public void setWatchNum(String watchNum) {
        statusLayout.setWatchNum(TextUtils.isEmpty(watchNum) ? "0" : watchNum);
    }

    @Override
    public void setZanNum(String zanNum) {
        statusLayout.setZanNum(TextUtils.isEmpty(zanNum) ? "0" : zanNum);
    }

    /**
     * The platform argument is not used; any change simply opens the goods dialog, which does
     * nothing if the dialog is already showing.
     */
    public void onPlatformChanged(String platform) {
        showGoodsDialog();
    }

    @Override
    public void onKeyboardHidden(int bottom) {
        // The layout is restored at once and then again 500 ms later. Cancelling the earlier task
        // first means several quick hides leave only one pending task.
        restoreLayout();
        handler.removeCallbacks(delayedRefreshTask);
        // 500ms 后再恢复一次布局
        delayedRefreshTask = new Runnable() {
            @Override
            public void run() {
                restoreLayout();
            }
        };
        handler.postDelayed(delayedRefreshTask, 500);
    }

    @Override
    public void showGoods(LiveRoomGoodsNew goodsNew, List<LiveRoomGoods> goods, List<Integer> recommend) {
        // Each product bar gets goods only if its visibility hook is true.
        if (isProductLayoutVisible()) {
            productLayout.setGoods(goods, recommend);
        }
        if (isProductV2Visible()) {
            productLayoutV2.setGoods(goods, recommend);
        }
        // A null list counts as 0, so three goods show 3 on both bottom bars and null shows 0.
        rtmpBottomLayout.setProductNum(null == goods ? 0 : goods.size());
        bottomLayout.setProductNum(null == goods ? 0 : goods.size());

        // The open dialog gets the new data. The goods-empty event is sent only while the dialog
        // is showing.
        if (goodsDialog != null && goodsDialog.isAdded()) {
            goodsDialog.updateData(goodsNew, goods);
            goodsDialog.refresh();

            if (goods == null || goods.isEmpty()) {
                trackEvent("mediaStreamingSession_business_goods_empty", null, null);
            }
        }
    }

    /**
     * An empty hook; the goods click passes it a JSON text with goodsid, activeid, url and objid.
     */
    public void onGoodsBuyResult(String content) {

    }

    public void onGoodsDialogCancel() {

    }

    /**
     * Does nothing while a dialog is already added, so one tap cannot open two. A new dialog
     * starts from the presenter's cached goods.
     */
    public void showGoodsDialog() {
        if (goodsDialog != null && goodsDialog.isAdded()) {
            return;
        }

        // The scene name is captured when the dialog opens, so getScene keeps returning that
        // value.
        String sceneName = getSceneName();

        goodsDialog = new LiveRoomGoodsDialog();
        goodsDialog.updateData(presenter.getLiveRoomGoodsNew(), presenter.getCacheGoods());
        goodsDialog.show(getChildFragmentManager(), null);
        goodsDialog.setListener(new LiveRoomGoodsDialog.GoodsActionListener() {
            @Override
            public void updateActiveList(List<Integer> active) {
                // The presenter gets the new active list first, and a null list is logged as the
                // text "null".
                presenter.updateGoods(active);
                trackEvent("mediaStreamingSession_business_goods_change", null == active ? "null" : active.toString(), null);
            }

            @Override
            public void setRecommend(List<Integer> active) {
                if (null != presenter) {
                    presenter.queryGoods(active);
                }
            }

            @Override
            public void onGoodsClicked(LiveRoomGoods goods) {
                // The activity link replaces the plain link whenever the goods has a current
                // activity.
                String url = goods.getObj_extend().getLink();
                if (null != goods.findCurrentAct()) {
                    url = goods.getObj_extend().getAct_link();
                }
                trackEvent("mediaStreamingSession_business_goods_buy", url, null);
                JSONObject json = new JSONObject();
                json.put("goodsid", goods.getGoods_id());
                json.put("activeid", roomInfo.getActivity_id());
                json.put("url", url);
                json.put("objid", goods.getObj_id());
                // The buy result is reported before the link is checked, so it is also sent for an
                // empty URL.
                onGoodsBuyResult(json.toJSONString());

                // An empty URL only shows a toast; it neither navigates nor sends a comment.
                if (!TextUtils.isEmpty(url)) {
                    Router.getInstance().build(url).navigation(context);
                    if (shouldRefreshAfterBuy()) {
                        presenter.sendComment(accessToken);
                    }
                } else {
                    ToastUtils.showToast(context, "购买链接无效！");
                }
            }

            @Override
            public void cancel() {
                onGoodsDialogCancel();
            }

            @Override
            public boolean isAudience() {
                // Only a role of 0 on a non-streamer counts as audience.
                return roleInfo == 0 &&
                        !isStreamer();
            }

            @Override
            public int getActivitySubType() {
                // Returns 0 while no room info has arrived.
                return null != roomInfo ? roomInfo.getActivity_sub_type() : 0;
            }

            @Override
            public String getScene() {
                return sceneName;
            }
        });
    }

    @Override
    public void showDialog(String message, LiveLifecycleHandler liveLifecycleHandler, boolean showOk) {
        LiveIMViewHelper.showRetryDialog(this, message, liveLifecycleHandler, showOk);
    }

    @Override
    public void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler liveLifecycleHandler, boolean showOk) {
        LiveIMViewHelper.showConfirmDialog(this, content, confirmText, liveLifecycleHandler, showOk);
    }

    /** The status bar shows the watch count only (setWatchNum). */
    @Override
    public void setWatchUserNum(String watchUserNum) {
    }

    /** The live screens list no watchers. */
    @Override
    public void showWatchers(List<Integer> oids) {
    }

    /** The chat of a live screen keeps its messages for the whole live. */
    @Override
    public void clearMessages() {
    }

    /** Only the push screens ask for the camera and the RTC link (LKLiveRTMPFragment). */
    @Override
    public void showPermission(boolean success, SignalMessage signalMessage) {
    }

    /** Only the push screens use the streaming settings (LKLiveRTMPFragment). */
    @Override
    public void setStreamingInfo(LiveStreamingCmsConfig info) {
    }

    /** Only the push screens use the CMS settings of the room (LKLiveRTMPFragment). */
    @Override
    public void setCmsConfigInfo(LiveCmsConfig liveCmsConfig) {
    }

    /** Only the push screens change with the live state (LKLiveRTMPFragment). */
    @Override
    public void setLivingState(boolean isLiving) {
    }

    /** Only the push screens redraw after a room update (LKLiveRTMPFragment). */
    @Override
    public void refreshView() {
    }

    /**
     * The list argument is not used; an open dialog just redraws from its current data.
     */
    public void refreshGoodsDialog(List<Integer> list) {
        if (goodsDialog != null && goodsDialog.isAdded()) {
            goodsDialog.refresh();
        }
    }

    @Override
    public void showOnlineUsers(List<Integer> onlineUsers) {
        // The list of online users is not read; each visible product bar and an open dialog are
        // refreshed, and the bars get null.
        if (isProductLayoutVisible()) {
            productLayout.refreshAdapter(null);
        }
        if (isProductV2Visible()) {
            productLayoutV2.bindGoods(null);
        }
        if (goodsDialog != null && goodsDialog.isAdded()) {
            goodsDialog.refresh();
        }
    }

    @Override
    public void onKeyboardShown(int screenHeight, int bottom) {
        // Hides the title, product and status bars and makes the bottom bar INVISIBLE, so it keeps
        // its space, then shows the send box and focuses its edit field.
        keyboardShowing = true;
        titleBarLayout.setVisibility(View.GONE);
        productLayout.setVisibility(View.GONE);
        productLayoutV2.setVisibility(View.GONE, false);
        statusLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.INVISIBLE);
        sendLayout.setVisibility(View.VISIBLE);
        sendEdit.requestFocus();

        FrameLayout.LayoutParams sendLayoutParams = (FrameLayout.LayoutParams) sendLayout.getLayoutParams();
        // For example, a screenHeight of 2000 and a bottom of 800 give both the send and business
        // layouts a height of 1200 px.
        int height = screenHeight - bottom;
        sendLayoutParams.height = height;
        sendLayout.setLayoutParams(sendLayoutParams);

        FrameLayout.LayoutParams businessLayoutParams = (FrameLayout.LayoutParams) businessLayout.getLayoutParams();
        businessLayoutParams.height = height;
        businessLayout.setLayoutParams(businessLayoutParams);
    }

    public void trackEvent(String eventId, String content, StatsSnapshot stats) {
        // Every tracked event is sent with a stream error type of 0.
        sendStreamingEvent(eventId, content, 0, stats);
    }


    @Override
    public void showNotice(String notice) {
        // Only stores the text; nothing here displays it.
        token = notice;
    }

    @Override
    public void showFollowTips(String showFollowTips) {
        // An empty tip keeps the last stored text, and a non-empty tip replaces it.
        if (!TextUtils.isEmpty(showFollowTips)) {
            token = showFollowTips;
        }
        showNotice(token);
    }

    public void onBusinessAction(String vso) {

    }

    /**
     * Returns false when the touch falls in the send box or the chat area, and true otherwise.
     */
    private boolean isTouchOutsideInput(MotionEvent event) {
        int[] location = new int[2];
        sendEdit.getLocationInWindow(location);

        // 横向区域从 0 开始计算
        int edtLeft = 0;
        int edtTop = location[1];
        int edtRight = edtLeft + sendEdit.getWidth();
        int edtBottom = edtTop + sendEdit.getHeight() + sendEdit.getHeight();

        // For example, an edit field at window y 1500 and 1080 px wide makes a touch at (500,
        // 1550) count as inside, so this returns false.
        if (event.getX() > edtLeft
                && event.getX() < edtRight
                && event.getY() > edtTop
                && event.getY() < edtBottom) {
            // 当前点击在发送区域内
            return false;
        }

        chatLayout.getLocationInWindow(location);

        int chatLeft = 0;
        int chatTop = location[1];
        int chatRight = chatLeft + chatLayout.getWidth();
        int chatBottom = chatTop + chatLayout.getHeight() + chatLayout.getHeight();

        if (event.getX() > chatLeft
                && event.getX() < chatRight
                && event.getY() > chatTop
                && event.getY() < chatBottom) {
            // 当前点击处于聊天区域
            return false;
        }

        return true;
    }

    public void hideKeyboardOnTouch(MotionEvent event) {
        // Only ACTION_DOWN is checked, and only while the keyboard is showing; the caller must
        // forward touch events for this to run.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (keyboardShowing && isTouchOutsideInput(event)) {
                hideSoftInput(getContext(), sendEdit);
            }
        }
    }

    public void hideSoftInput(Context context, View view) {
        // A null context or view does nothing; otherwise the keyboard is hidden through the view's
        // window token.
        if (null != context && null != view) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
