/*
 * Drives the screen shown before a live room starts broadcasting. initData reads the room token
 * from the arguments. setupViews asks the presenter to start the preheat, and the presenter
 * answers through the view callbacks: setRoomInfo binds the room, setRoomGoods fills the goods
 * badge and dialog, and setRoomFinishInfo fills the view count. Binding a room shows either an ad
 * video or the cover, fills the start date, and starts a once-per-second countdown on
 * countdownHandler that runs until the start time. Subclasses turn controls on through the boolean
 * hooks and receive JSON payloads through the empty on* hooks. Orientation and full-screen changes
 * show or hide the controls.
 */
package com.daldenia.app.live.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.live4.LiveGoodsHelper;
import app.util.ActivityHelper;
import app.util3.CalendarHelper;
import app.util3.CountdownFormatter;
import app.util3.LiveUtils;

import util.DateUtil;
import toast.ToastUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.component.util.StatusBarUtil;
import com.quarinex.router.Router;
import com.daldenia.app.live.ui.dialog.LiveRoomGoodsDialog;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;
import com.daldenia.app.live.ui.mvp.ILivePreHeatContract;
import com.daldenia.app.live.ui.mvp.LivePreHeatPresenter;
import com.daldenia.app.live.ui.view.likeview.KsgLikeView;
import com.daldenia.component.live.R;
import com.daldenia.component.live.R2;
import com.daldenia.component.util.LayoutUtil;
import com.daldenia.component.util.image.ImageLoader2;

import transform.BlurTransformation;

import callback.ConfirmCallback;

import permission.PermissionGroups;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间预热fragment
 */
public abstract class LKLiveBasePreheatFragment extends LKLive_video_play_Fragment<ILivePreHeatContract.View, LivePreHeatPresenter> implements ILivePreHeatContract.View {

    /**
     * Selects what addCalendarReminder does after calendar permission is granted. MODE_REMIND only
     * checks whether a matching event already exists and reflects that on the notice controls.
     * MODE_REMIND_TOAST inserts the event and reports the outcome with a toast.
     */
    public static final int MODE_REMIND = 1;// 提醒
    public static final int MODE_REMIND_TOAST = 2;// 直播间添加提醒

    /**
     * Argument key read in initData. The token it holds is sent with every presenter call,
     * streaming event, share link and JSON payload built here.
     */
    public static final String TOKEN_KEY = "token";

    /**
     * Shown in setupViews while the room loads, and hidden as soon as setRoomInfo is called,
     * whether or not a room came back.
     */
    @BindView(R2.id.ly_top)
    public View mStateLayout;

    /**
     * Visible when the room has no playable ad video; updateCover hides it when the first ad URL
     * is played instead.
     */
    @BindView(R2.id.img_media_cover)
    public ImageView mCoverImageView;

    @BindView(R2.id.tv_media_title)
    public TextView mContentTitleTextView;

    @BindView(R2.id.tv_media_remark)
    public TextView mContentView;

    /**
     * mFullScreenView and mNormalScreenView are kept so that at most one is visible, through
     * updateScreenViews, onPortrait, onLandscape, onVisible and onHidden.
     */
    @BindView(R2.id.btn_screen_full)
    public View mFullScreenView;

    @BindView(R2.id.tv_month)
    public TextView mMonthTextView;

    @BindView(R2.id.tv_day)
    public TextView mDayTextView;

    @BindView(R2.id.tv_info)
    public TextView mTimeTextView;

    /**
     * Rewritten once per second by countdownHandler with the remaining time until the start.
     */
    @BindView(R2.id.tv_time_desc)
    public TextView mTimeCounterTextView;

    /**
     * Hidden when setRoomInfo receives null, so no date or countdown is shown without a room.
     */
    @BindView(R2.id.livingtime_group)
    public View mTimeDescGroup;

    @BindView(R2.id.top_layout)
    public View mTopGroupView;

    @BindView(R2.id.tv_info_count)
    public TextView mLookCountTextView;

    @BindView(R2.id.im_info_user_icon)
    public ImageView mHeadImageView;

    @BindView(R2.id.tv_info_user_name)
    public TextView mNameTextView;

    /**
     * Badge with the goods count from setRoomGoods; updateControlVisibility hides it whenever the
     * store is disabled.
     */
    @BindView(R2.id.tv_info_un_red_num)
    public TextView mUnRedNumTextView;

    @BindView(R2.id.img_back)
    public View mBackView;

    @BindView(R2.id.btn_screen_normal)
    public View mNormalScreenView;

    // 点赞
    @BindView(R2.id.view_like)
    public KsgLikeView mLikeView;

    /**
     * Tap target for likes, while mLikeView only plays the heart animation; both follow
     * isLikeEnabled in updateLikeVisibility.
     */
    @BindView(R2.id.ll_like)
    public View mZanView;

    // 加入购物车
    @BindView(R2.id.fl_store)
    public View mStoreView;

    /**
     * The button and mNoticeSetedView are switched as a pair by setNoticeSet, so at most one of
     * them is visible at a time.
     */
    @BindView(R2.id.bt_notice)
    public View mNoticeBtn;

    /**
     * Its text is replaced by getRemindedText in scheduleReminder and by getUpcomingText in
     * checkAndShowNotice.
     */
    @BindView(R2.id.tv_info_notice)
    public TextView mNoticeSetedView;

    // 分享
    @BindView(R2.id.fl_share)
    public View mShareView;

    @BindView(R2.id.view_look_count)
    public View mLookCountView;

    /**
     * Null until initData runs; setupViews and every click handler read it afterwards.
     */
    private String token;
    private Handler likeHandler = new Handler(Looper.getMainLooper());
    /**
     * Each message compares the current time in epoch seconds with start_time. Before the start it
     * shows the remaining seconds and posts the next tick one second later; once the start is
     * reached it stops posting and tells the listener. For example, a start 90 seconds away shows
     * 90 remaining, then 89 one second later, and so on. Messages are only sent after roomInfo is
     * bound: from updateTimeDisplay and from onPortrait behind a null check.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Seconds, because start_time is kept in seconds; it is multiplied by 1000 wherever it
            // is compared with milliseconds.
            long time = System.currentTimeMillis() / 1000;
            if (time >= roomInfo.getStart_time()) {
                if (timeCounterListener != null) {
                    timeCounterListener.onCountdownFinished();
                }
            } else {
                mTimeCounterTextView.setText(CountdownFormatter.buildCountdownText(roomInfo.getStart_time() - time));
                // Reposting here is what keeps the countdown running; onLandscape and onDestroy
                // end the chain with removeCallbacksAndMessages.
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
                // Checked on every tick so the notice controls switch to the upcoming state once
                // the start is less than five minutes away.
                checkAndShowNotice();
            }
        }
    };

    /**
     * Optional; when it is null, reaching the start time simply stops the countdown with no
     * callback.
     */
    private OnTimeCounterListener timeCounterListener;
    private LiveRoomInfo roomInfo;
    private LiveRoomGoodsDialog goodsDialog;
    /**
     * Plays one heart and then reposts itself 80 ms later, so hearts keep coming until
     * onLikeClick's removal runs.
     */
    private Runnable likeRunnable = new Runnable() {
        @Override
        public void run() {
            mLikeView.playLike();
            likeHandler.postDelayed(likeRunnable, 80);
        }
    };
    /**
     * True when the last onSizeChanged reported width greater than height; onVisible and onHidden
     * read it.
     */
    private boolean landscape;
    /**
     * Remembered notice state, so updateControlVisibility can restore the button or label after
     * controls were hidden.
     */
    private boolean noticeSet;

    /**
     * 获取预热场景名
     *
     * @return 场景名
     */
    public abstract String getSceneName();

    /**
     * 是否显示背景图片
     *
     * @return true=显示，默认显示
     */
    public boolean shouldShowBackground() {
        return true;
    }

    /**
     * 是否显示点赞按钮
     */
    public boolean isLikeEnabled() {
        return false;
    }

    /**
     * 是否显示开播提醒按钮
     */
    public boolean isNoticeEnabled() {
        return false;
    }

    /**
     * 是否显示分享按钮
     */
    public boolean isShareEnabled() {
        return false;
    }

    /**
     * 是否显示加入购物车按钮
     */
    public boolean isStoreEnabled() {
        return false;
    }

    /**
     * 是否显示观看人数
     */
    public boolean isLookCountEnabled() {
        return false;
    }

    /**
     * 获取已设置提醒文本
     */
    public String getRemindedText() {
        // Returning an empty string leaves the label's current text in place, because
        // scheduleReminder only sets non-empty text.
        return "已设提醒";
    }

    /**
     * 即将开播
     */
    public String getUpcomingText() {
        return "即将开播";
    }

    @Override
    public LivePreHeatPresenter createPresenter() {
        // The scene name is passed to the presenter when it is created.
        return new LivePreHeatPresenter(getSceneName());
    }

    @Override
    public boolean onSizeChanged(int width, int height) {
        // For example, 1920×1080 gives landscape and 1080×1920 gives portrait; equal sides count
        // as portrait.
        boolean isLandscape = width > height;
        setLandscape(isLandscape);
        return super.onSizeChanged(width, height);
    }

    /**
     * 设置横屏状态
     */
    private void setLandscape(boolean landscape) {
        this.landscape = landscape;
        updateScreenViews();
    }

    /**
     * 更新界面
     */
    private void updateScreenViews() {
        // In landscape, exactly one of the two screen buttons shows, depending on whether the
        // player is full screen. In portrait, or with no player, both are hidden.
        if (landscape && getVideoPlayView() != null) {
            if (getVideoPlayView().isFullScreen()) {
                mNormalScreenView.setVisibility(View.VISIBLE);
                mFullScreenView.setVisibility(View.GONE);
            } else {
                mNormalScreenView.setVisibility(View.GONE);
                mFullScreenView.setVisibility(View.VISIBLE);
            }
        } else {
            mFullScreenView.setVisibility(View.GONE);
            mNormalScreenView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_base_pre_heat;
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment must be created with an arguments Bundle; getArguments() is dereferenced
        // without a null check.
        token = getArguments().getString(TOKEN_KEY);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        mLikeView.setIconRes(R.drawable.live_icon_heart);

        mStateLayout.setVisibility(View.VISIBLE);
        // Relies on the token read in initData; the presenter's room result later comes back
        // through setRoomInfo.
        presenter.startPreHeat(token);
        presenter.saveRecord(token);
        // Applies the subclass feature flags to the initial control state before any room data is
        // bound.
        updateControlVisibility(View.VISIBLE);
        if (isLookCountEnabled()) {
            mLookCountView.setVisibility(View.VISIBLE);
            presenter.cancelPreHeat(token);
        } else {
            mLookCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPortrait() {
        super.onPortrait();
        updateControlVisibility(View.VISIBLE);

        // The guard keeps the countdown from reading a null roomInfo; the tick restarts the
        // countdown that onLandscape stopped.
        if (roomInfo != null) {
            countdownHandler.sendEmptyMessage(0);
        }
        mFullScreenView.setVisibility(View.VISIBLE);
        mNormalScreenView.setVisibility(View.GONE);
        mBackView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLandscape() {
        super.onLandscape();
        updateControlVisibility(View.GONE);

        // Countdown ticks, and the notice checks they run, are paused while the landscape layout
        // hides the controls.
        countdownHandler.removeCallbacksAndMessages(null);
        mFullScreenView.setVisibility(View.GONE);
        mNormalScreenView.setVisibility(View.VISIBLE);
        mBackView.setVisibility(View.INVISIBLE);

        // updateControlVisibility(GONE) just hid the like controls; they are shown again so liking
        // still works in landscape.
        updateLikeVisibility(View.VISIBLE);
    }

    // 设置三个控制按钮的显示隐藏
    private void updateControlVisibility(int visibility) {
        // Visible notice controls re-apply the remembered noticeSet. Any other case, including a
        // disabled notice feature, hides both the button and the label.
        if (visibility == View.VISIBLE && isNoticeEnabled()) {
            setNoticeSet(noticeSet);
        } else {
            mNoticeBtn.setVisibility(View.GONE);
            mNoticeSetedView.setVisibility(View.GONE);
        }
        // The badge follows the store button here, but setRoomGoods can hide it again when the
        // goods list is empty.
        mStoreView.setVisibility(isStoreEnabled() ? visibility : View.GONE);
        mUnRedNumTextView.setVisibility(isStoreEnabled() ? visibility : View.GONE);
        mShareView.setVisibility(isShareEnabled() ? visibility : View.GONE);
        updateLikeVisibility(visibility);
    }

    // 点赞按钮与点赞动画的显示隐藏
    private void updateLikeVisibility(int visibility) {
        mLikeView.setVisibility(isLikeEnabled() ? visibility : View.GONE);
        // Same rule as the line above, written with the condition reversed.
        mZanView.setVisibility(!isLikeEnabled() ? View.GONE : visibility);
    }

    /**
     * 加载模糊背景图
     */
    private void loadBackground(boolean showCover, LiveRoomInfo liveRoomInfo) {
        // getView() is null once the view is destroyed, so a late call does nothing.
        View view = getView();
        if (view != null && view.getContext() != null) {
            ImageView bgView = (ImageView) view.findViewById(R.id.img_media_bg);
            // In this class it is only called with true, from bindRoomInfo, which loads the room
            // cover blurred into the background view.
            if (showCover) {
                String coverUrl = liveRoomInfo != null ? liveRoomInfo.getCoverImage() : null;
                com.bumptech.glide.b_2.y(view.getContext()).load(coverUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA).k0(new BlurTransformation(view.getContext(), 2, 5)).C0(bgView);
            } else {
                bgView.setBackgroundColor(Color.parseColor("#000000"));
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean result = super.onBackPressed();
        // Only when neither the parent class nor anything below it consumed the back press does
        // the subclass receive the room payload.
        if (!result) {
            onBackWithInfo(buildLiveInfoJson());
        }
        return result;
    }

    /**
     * Empty hook; subclasses receive the JSON from buildLiveInfoJson when back is not consumed.
     */
    public void onBackWithInfo(String params) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the handler stops touching views after destruction.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored in the saved state; nothing in this class reads it back.
        outState.putBoolean("isLoaded", true);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            LayoutUtil.applyTopPadding(getActivity(), 0, 0, null);
            StatusBarUtil.setLightStatusBar(getActivity());
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // In landscape, becoming visible hides the exit-full-screen button and the like controls
        // while full screen, or the full-screen button otherwise; onHidden shows them again.
        if (landscape) {
            if (getVideoPlayView().isFullScreen()) {
                mNormalScreenView.setVisibility(View.GONE);
                updateLikeVisibility(View.GONE);
            } else {
                mFullScreenView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
        if (landscape) {
            if (getVideoPlayView().isFullScreen()) {
                mNormalScreenView.setVisibility(View.VISIBLE);
                updateLikeVisibility(View.VISIBLE);
            } else {
                mFullScreenView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void bindVideoPlayListeners() {
        super.bindVideoPlayListeners();
        // 返回
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        // 点赞
        mZanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every action listener below requires a bound room; before setRoomInfo binds one,
                // a tap only shows a toast.
                if (roomInfo == null) {
                    showToast("直播间异常，点赞失败！");
                    return;
                }
                // Plays the local heart burst first, then reports through presenter.openRoom.
                onLikeClick(v);
                presenter.openRoom(token);

            }
        });
        // 加入购物车
        mStoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null) {
                    showToast("直播间异常，获取商品列表失败！");
                    return;
                }
                showGoodsDialog();
            }
        });
        // 预约提醒
        mNoticeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null) {
                    showToast("直播间异常，添加提醒失败！");
                    return;
                }
                // The subclass is told first. The calendar event itself is only inserted after
                // permission is granted, through addCalendarReminder in MODE_REMIND_TOAST.
                onNoticeSet(buildLiveInfoJson());
                requestCalendarPermission(MODE_REMIND_TOAST);
            }
        });
        mShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null) {
                    showToast("直播间异常，分享失败！");
                    return;
                }
                // Order: subclass hook, then the poster share screen, then presenter.openLink with
                // the token.
                onShare(buildLiveInfoJson());
                shareRoomInfo(roomInfo);
                presenter.openLink(token);
            }
        });
        mFullScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVideoPlayView() != null) {
                    getVideoPlayView().enterFullScreen();
                }
            }
        });
        mNormalScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVideoPlayView() != null) {
                    getVideoPlayView().exitFullScreen();
                }
            }
        });
    }

    /**
     * Keeps exactly one of the reminder button and the "reminded" label visible and stores the
     * flag for later restores.
     */
    private void setNoticeSet(boolean set) {
        noticeSet = set;
        if (set) {
            mNoticeBtn.setVisibility(View.GONE);
            mNoticeSetedView.setVisibility(View.VISIBLE);
        } else {
            mNoticeBtn.setVisibility(View.VISIBLE);
            mNoticeSetedView.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞
     */
    public void onLikeClick(View v) {
        // Starts the self-reposting heart loop at 50 ms and stops it at 600 ms. With the 80 ms
        // repost interval, hearts play at about 50, 130, 210, 290, 370, 450 and 530 ms, so roughly
        // seven per tap.
        likeHandler.postDelayed(likeRunnable, 50);
        likeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // removeCallbacks drops every pending post of likeRunnable. With taps that
                // overlap, the first 600 ms stop ends all running loops.
                likeHandler.removeCallbacks(likeRunnable);
            }
        }, 600);
    }

    @Override
    public void setRoomInfo(LiveRoomInfo liveRoomInfo) {
        // A null result keeps any earlier roomInfo and only shows the placeholder cover, so the
        // action buttons still depend on whether a room was bound before.
        mStateLayout.setVisibility(View.GONE);
        if (liveRoomInfo == null) {
            mCoverImageView.setVisibility(View.VISIBLE);
            setVideoVisibility(View.GONE);
            mTimeDescGroup.setVisibility(View.GONE);
            ImageLoader2.loadImage(null, mCoverImageView);
        } else {
            mTimeDescGroup.setVisibility(View.VISIBLE);
            bindRoomInfo(liveRoomInfo);

        }
    }

    public void onRoomBound(LiveRoomInfo roomInfo) {

    }

    /**
     * 绑定直播间信息
     *
     * @param liveRoomInfo 直播间信息
     */
    private void bindRoomInfo(LiveRoomInfo liveRoomInfo) {
        // Assigned first, because updateCover, updateTimeDisplay, the countdown and
        // buildLiveInfoJson all read the field.
        roomInfo = liveRoomInfo;
        mContentTitleTextView.setText(TextUtils.isEmpty(liveRoomInfo.getTitle()) ? "" : liveRoomInfo.getTitle());
        mContentView.setText(TextUtils.isEmpty(liveRoomInfo.getDesc()) ? "" : liveRoomInfo.getDesc());

        // Subclasses see the room after title and description are set, but before cover, time,
        // reminder and goods are handled.
        onRoomBound(roomInfo);
        updateCover();
        updateTimeDisplay();
        // The reminder check only runs when notices are enabled. Goods are only loaded for the
        // store, and the result arrives in setRoomGoods.
        if (isNoticeEnabled()){
            scheduleReminder();
        }
        if (isStoreEnabled()) {
            presenter.loadGoods(token);
        }
        if (shouldShowBackground()) {
            loadBackground(true, liveRoomInfo);
        }
    }

    /**
     * 设置开播提醒
     */
    private void scheduleReminder() {
        // With less than five minutes to go, the label shows the upcoming text and no calendar
        // permission is requested. Otherwise MODE_REMIND checks whether the event already exists.
        if (checkAndShowNotice()) {
            return;
        }
        if (!TextUtils.isEmpty(getRemindedText())) {
            mNoticeSetedView.setText(getRemindedText());
        }
        requestCalendarPermission(MODE_REMIND);
    }

    /**
     * 更新直播间封面
     */
    private void updateCover() {
        // A video is played only when the first ad has a non-empty URL. A null or empty ad list,
        // or a blank first URL, falls back to the static cover image.
        if (roomInfo.getAd() == null || roomInfo.getAd().isEmpty() || TextUtils.isEmpty(roomInfo.getAd().get(0).getUrl())) {
            mCoverImageView.setVisibility(View.VISIBLE);
            setVideoVisibility(View.GONE);
            ImageLoader2.displayImage(roomInfo.getCoverImage(), mCoverImageView, null);
        } else {
            setVideoVisibility(View.VISIBLE);
            mCoverImageView.setVisibility(View.GONE);
            LiveRoomInfo.AdInfo ad = roomInfo.getAd().get(0);
            // The subclass receives the payload before the ad video path is set.
            onAdShown(buildLiveInfoJson());
            setVideoPathAndImage2(ad.getUrl(), null);
        }
    }

    /**
     * 直播间广告展示时回调
     */
    public void onAdShown(String params) {

    }

    /**
     * 更新显示时间
     */
    private void updateTimeDisplay() {
        long startTime = roomInfo.getStart_time();
        // A zero or negative start_time is treated as unset: no date is shown and the countdown
        // never starts, so the listener is never notified.
        if (startTime <= 0) {
            return;
        }
        try {
            mTimeTextView.setText(DateUtil.formatTime(startTime * 1000));
            // Expects a year-month-day string split on "-": index 1 gives the month and index 2
            // the day. Any exception is swallowed, leaving the fields unchanged, and the countdown
            // still starts.
            String[] ymd = DateUtil.formatYmd(startTime * 1000).split("-");
            mMonthTextView.setText(ymd[1]);
            mDayTextView.setText(ymd[2]);
        } catch (Exception e) {
        }
        countdownHandler.sendEmptyMessage(0);
    }

    /**
     * Requests the calendar permission group. A rationale prompt is delegated to ActivityHelper, a
     * grant runs addCalendarReminder with the given mode, and a non-empty denied list calls
     * ActivityHelper.init. When only deniedForever has entries, nothing happens.
     */
    private void requestCalendarPermission(final int mode) {
        if (getActivity() == null) {
            return;
        }
        PermissionUtils.permission(PermissionGroups.of("CALENDAR"))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                        if (getActivity() != null) {
                            ActivityHelper.requestWithCallback(activity, shouldRequest);
                        }
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        if (getActivity() != null) {
                            addCalendarReminder(mode);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        if (!denied.isEmpty() && getActivity() != null) {
                            ActivityHelper.init(getActivity());
                            return;
                        }
                    }
                })
                .request();
    }

    private void addCalendarReminder(int mode) {
        switch (mode) {
            case MODE_REMIND:
                // Looks for an event with the same title, description and start/end window. The
                // result drives the label, so reopening the screen after adding a reminder shows
                // the reminded state.
                boolean hasEvent = CalendarHelper.hasEvent(getContext(), buildNoticeTitle(roomInfo), roomInfo.getDesc(), roomInfo.getStart_time() * 1000L, roomInfo.getEnd_time() * 1000L);
                setNoticeSet(hasEvent);
                break;
            case MODE_REMIND_TOAST:
                boolean result = CalendarHelper.addEvent(getContext(), buildNoticeTitle(roomInfo), roomInfo.getDesc(), roomInfo.getStart_time() * 1000L, roomInfo.getEnd_time() * 1000L);
                if (result) {
                    setNoticeSet(true);
                    // 300000 ms is five minutes; for example, a start 240000 ms away is within
                    // range and shows the toast.
                    if (roomInfo.getStart_time() * 1000L - System.currentTimeMillis() <= 300000) {
                        showToast("直播即将开始，请您耐心等待。");
                    }
                } else {
                    showToast("添加失败，请稍后重试");
                }
                break;
        }

    }

    /**
     * 生成直播提醒标题
     *
     * @param liveRoomInfo 直播间信息
     */
    public String buildNoticeTitle(LiveRoomInfo liveRoomInfo) {
        // For example, a title "X" gives "开播提醒 \n【活动名称】X", and a null room or blank title gives
        // just "开播提醒". hasEvent and addEvent both use this title, so changing the format stops
        // existing events from being found.
        String contentTitle = "开播提醒";
        if (liveRoomInfo!=null && !TextUtils.isEmpty(liveRoomInfo.getTitle())) {
            contentTitle += " \n【活动名称】" + liveRoomInfo.getTitle();
        }
        return contentTitle;
    }

    private boolean checkAndShowNotice() {
        // 5 * 60 * 1000 is 300000 ms. A start already in the past also gives a negative difference
        // and counts as upcoming; the notice button is then hidden even if no reminder was added.
        if (roomInfo.getStart_time() * 1000L - System.currentTimeMillis() < 5 * 60 * 1000) {
            setNoticeSet(true);
            if (!TextUtils.isEmpty(getUpcomingText())) {
                mNoticeSetedView.setText(getUpcomingText());
            }
            return true;
        }
        return false;
    }

    /**
     * 显示商品列表
     */
    private void showGoodsDialog() {
        // The subclass hook runs on every tap, even when the dialog is already open.
        onPrepareGoods(buildLiveInfoJson());
        // Prevents stacking a second dialog while one is still attached.
        if (goodsDialog != null && goodsDialog.isAdded()) {
            return;
        }
        final String scene = getSceneName();
        goodsDialog = new LiveRoomGoodsDialog();
        // Seeded with the presenter's cached goods so the list appears at once; setRoomGoods
        // refreshes it while the dialog is attached.
        goodsDialog.updateData(null, presenter.getCacheGoods());
        goodsDialog.show(getChildFragmentManager(), null);
        goodsDialog.setListener(new LiveRoomGoodsDialog.GoodsActionListener() {
            @Override
            public boolean isAudience() {
                return true;
            }

            @Override
            public void setRecommend(List list) {
                LiveGoodsHelper.dispatchGoods(this, list);
            }

            @Override
            public int getActivitySubType() {
                return roomInfo != null ? roomInfo.getActivity_sub_type() : 0;
            }

            @Override
            public String getScene() {
                return scene;
            }

            @Override
            public void updateActiveList(List<Integer> goodsIds) {
                presenter.submitGoods(goodsIds, token);
                // The submitted ids are reported as a string, or "null" when the list is null; the
                // status falls back to 11 when no room is bound.
                LiveUtils.sendStreamingEvent(token, "mediaStreamingSession_business_goods_change", goodsIds != null ? goodsIds.toString() : "null", false, 0, null, roomInfo != null ? roomInfo.getActivity_status() : 11, null);
            }

            @Override
            public void onGoodsClicked(LiveRoomGoods goods) {
                String act_link = goods.getObj_extend().getLink();
                // A goods item with a current activity uses the activity link instead of the plain
                // link.
                if (goods.findCurrentAct() != null) {
                    act_link = goods.getObj_extend().getAct_link();
                }
                JSONObject object = new JSONObject();
                object.put("goodsid", goods.getGoods_id());
                object.put("activeid", roomInfo.getActivity_id());
                object.put("url", act_link);
                object.put("objid", goods.getObj_id());
                onGoodsBuy(object.toJSONString());
                // Navigation only happens for a non-empty link, and only then is
                // presenter.sendComment called; the buy event below is reported in both cases.
                if (!TextUtils.isEmpty(act_link)) {
                    Router.getInstance().build(act_link).navigation(context);
                    presenter.sendComment(token);
                } else {
                    ToastUtils.show(context, "购买链接无效！");
                }
                LiveUtils.sendStreamingEvent(token, "mediaStreamingSession_business_goods_buy", act_link, false, 0, null, roomInfo != null ? roomInfo.getActivity_status() : 11, null);
            }

            @Override
            public void cancel() {
                onGoodsCancel();
            }
        });
    }

    public void onPrepareGoods(String params) {

    }

    public void onGoodsBuy(String params) {

    }

    public void onGoodsCancel() {

    }

    public interface OnTimeCounterListener {
        void onCountdownFinished();
    }

    public void setOnTimeCounterListener(OnTimeCounterListener onTimeCounterListener) {
        this.timeCounterListener = onTimeCounterListener;
    }

    @Override
    public void setRoomFinishInfo(LiveRoomStatisticsInfo liveRoomStatisticsInfo) {
        if (liveRoomStatisticsInfo != null) {
            // For example, an enter_num of 25 shows "观看25"; null statistics show "观看0".
            mLookCountTextView.setText("观看" + liveRoomStatisticsInfo.getEnter_num());
        } else {
            mLookCountTextView.setText("观看0");
        }
    }

    @Override
    public void setRoomGoods(List<LiveRoomGoods> liveRoomGoodsList) {
        // For example, 3 goods show "3" on the badge; a null or empty list hides it.
        if (liveRoomGoodsList != null && liveRoomGoodsList.size() > 0) {
            mUnRedNumTextView.setVisibility(View.VISIBLE);
            mUnRedNumTextView.setText(liveRoomGoodsList.size() + "");
        } else {
            mUnRedNumTextView.setVisibility(View.GONE);
        }
        if (goodsDialog != null && goodsDialog.isAdded()) {
            goodsDialog.updateData(null, liveRoomGoodsList);
            goodsDialog.refresh();
            // Only reported while the dialog is attached and the refreshed list is empty.
            if (liveRoomGoodsList == null || liveRoomGoodsList.isEmpty()) {
                LiveUtils.sendStreamingEvent(token, "mediaStreamingSession_business_goods_empty", "预热", false, 0, null, roomInfo != null ? roomInfo.getActivity_status() : 11, null);
            }
        }
    }

    @Override
    public void showPreHeatDialog(String placeHolder, final LivePreHeatPresenter.ActionCallback actionCallback) {
        // Same dialog as showPreHeatResult, with a retry button.
        showPreHeatResult(placeHolder, "重试", actionCallback);
    }

    @Override
    public void showPreHeatResult(String message, String confirmText, final LivePreHeatPresenter.ActionCallback callback) {
        ConfirmCallback confirmCallback = new ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.onConfirm();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        };
        BaseConfirmDialog.Builder builder = new BaseConfirmDialog.Builder().setTitle("提示").setMessage(message).setListener(confirmCallback);
        // An empty confirm text hides the confirm button, leaving only cancel.
        if (TextUtils.isEmpty(confirmText)) {
            builder.setConfirmButtonVisible(false);
        } else {
            builder.setConfirmText(confirmText);
        }
        showDialogFragment(builder.build());
    }

    @Override
    public void showPreHeatEmpty() {
        if (goodsDialog != null && goodsDialog.isAdded()) {
            goodsDialog.refresh();
        }
    }

    public void onShare(String params) {

    }

    public void onNoticeSet(String params) {

    }

    /**
     * Without a bound room the payload is "{}". LiveStatus is the scene's enum ordinal plus one,
     * so the first scene gives 1. fuid is only added when login info is available.
     */
    private String buildLiveInfoJson() {
        if (roomInfo == null) {
            return new JSONObject().toJSONString();
        }
        JSONObject params = new JSONObject();
        params.put("activeid", roomInfo.getActivity_id());
        params.put("actStatus", roomInfo.getActivity_status());
        params.put("LiveStatus", LKLivePlaySceneManager.sceneForStatus(roomInfo.getActivity_status()).ordinal() + 1);
        if(AppConfigManager.getInstance()!=null && AppConfigManager.getInstance().getLsLoginInfoModel()!=null) {
            params.put("fuid", AppConfigManager.getInstance().getLsLoginInfoModel().getUserId());
        }
        params.put("liveId",token);
        return params.toJSONString();
    }

    private void shareRoomInfo(LiveRoomInfo info) {
        if (info == null) {
            showToast("直播间异常，分享失败！");
        } else {
            String coverUrl = "";
            // The first cover_img entry is used when its URL is non-empty; otherwise the cover is
            // an empty string.
            if (info.getCover_img() != null && info.getCover_img().size() > 0) {
                String url = info.getCover_img().get(0).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    coverUrl = url;
                }
            }
            Map<String, String> params = new HashMap<>();
            params.put("mpThemeURL", coverUrl);
            params.put("path", "");
            params.put("subTitle", roomInfo.getDesc());
            // The token is appended at the end of both escaped scheme parameters.
            params.put("shareCodeURL", "http://a.app.qq.com/o/simple.jsp?" +
                    "pkgname=com.daldenia.thb" +
                    "&ios_schema=appthb%3a%2f%2fapp.example%2fm%2flsgc%2fcommon%2fdownload%3fcmd%3dliveuniversityplay%26token%3d" + token +
                    "&android_schema=appthb%3a%2f%2fapp.example%2fm%2flsgc%2fcommon%2fdownload%3fcmd%3dliveuniversityplay%26token%3d" + token);
            params.put("imageURL", coverUrl);
            params.put("isQRCode", "1");
            params.put("title", info.getTitle());
            params.put("userName", "");
            params.put("posterId", "100");
            String content = "";
            params.put("content", content);
            // All share parameters travel as one JSON string under "shareInfo" to the
            // "posteredith5" route.
            String shareInfo = JSON.toJSONString(params);
            Bundle bundle = new Bundle();
            bundle.putString("shareInfo", shareInfo);
            Router.getInstance().build("posteredith5").with(bundle).navigation(context);
        }
    }
}
