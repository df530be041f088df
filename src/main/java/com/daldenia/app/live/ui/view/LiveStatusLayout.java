/*
 * Status bar of a live room that shows watch, like, follow and online counts and, for the
 * streamer, an elapsed live-time clock. setTimerActive switches between notice mode, with a zero
 * clock, and live mode, where timerRunnable reposts itself every second on the view's Handler to
 * redraw the time elapsed since liveStartMillis. Detaching stops that loop and attaching restarts
 * it without resetting the start time. setTimerEnabled(false) makes setTimerActive ignore calls.
 * setManager and setStreamingInfo hand off to LiveStatusViewDefaults.
 */
package com.daldenia.app.live.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import livestatus.LiveStatusView;
import livestatus.LiveStatusViewDefaults;

import com.daldenia.app.live.ui.module.LiveStreamingCmsConfig;
import com.daldenia.component.live.R;

import java.text.DecimalFormat;

public class LiveStatusLayout extends LinearLayout implements LiveStatusView {

    /**
     * 直播状态
     */
    private LinearLayout liveTimeLayout;
    private TextView watchNumView, zanNumView, followNumView, onlineNumView, liveTimeNameView;
    private TextView liveTimeView;
    private Context context;

    /**
     * Every constructor chains to the three-argument one, which stores context before initViews
     * inflates with it.
     */
    public LiveStatusLayout(Context context) {
        this(context, null);
    }

    /**
     * The Handler binds to the constructing thread's looper. It must exist before
     * setTimerActive(false), which removes timer callbacks through it.
     */
    private void initViews() {
        handler = new Handler();

        inflate(context, R.layout.live_view_status_layout, this);
        watchNumView = findViewById(R.id.tv_watch_num);
        zanNumView = findViewById(R.id.tv_zan_num);
        followNumView = findViewById(R.id.tv_follow);
        onlineNumView = findViewById(R.id.tv_online_num);
        liveTimeLayout = findViewById(R.id.ll_live_time);

        liveTimeNameView = findViewById(R.id.tv_live_time_name);
        liveTimeView = findViewById(R.id.tv_live_time);
        // 初始为预告状态
        setTimerActive(false);
    }

    /**
     * 直播计时
     */
    private long liveStartMillis;
    private Handler handler;
    private long pendingTimeMillis;
    /**
     * Also stops a repeated setTimerActive(true) from starting a second loop or resetting the
     * start time.
     */
    private boolean isLive;
    /**
     * When false, setTimerActive returns at once, so the clock can be neither started nor stopped.
     */
    private boolean updatesEnabled = true;

    @SuppressLint("SetTextI18n")
    @Override
    public void setTimerActive(boolean live) {
        if (!updatesEnabled){
            return;
        }
        // Stopping resets the clock text and removes pending ticks, so no later tick overwrites
        // the zero time.
        if (!live) {
            isLive = false;
            liveTimeNameView.setText("·预告");
            liveTimeView.setText("00:00:00");
            handler.removeCallbacks(timerRunnable);
        } else {
            if (isLive) {
                return;
            }
            isLive = true;
            // The start time is taken only on the change into live mode.
            liveStartMillis = System.currentTimeMillis();
            liveTimeNameView.setText("·直播中");
            handler.post(timerRunnable);
        }
        // Reached by both modes, except for a call made while already live, which returns earlier.
        liveTimeLayout.setBackgroundResource(live ? R.drawable.live_status_streaming
                : R.drawable.live_status_notice);
    }

    @Override
    public void setTimerEnabled(boolean enabled) {
        updatesEnabled = enabled;
    }

    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // 3725000 ms elapsed gives 3725 s, shown as 01:02:05. Hours do not wrap, so 100 hours
            // show as 100.
            long duration = System.currentTimeMillis() - liveStartMillis;
            long second = duration / 1000;
            String hour = new DecimalFormat("00").format(second / 3600);
            String minute = new DecimalFormat("00").format((second % 3600) / 60);
            String second2 = new DecimalFormat("00").format((second % 3600) % 60);
            if (liveTimeView != null) {
                liveTimeView.setText(String.format("%s:%s:%s", hour, minute, second2));
            }
            // Rescheduling from inside the tick keeps a single loop running, and removeCallbacks
            // on this runnable ends it.
            handler.postDelayed(timerRunnable, 1000);
        }
    };

    public LiveStatusLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveStatusLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the timer stopped on detach while still live.
        if (isLive) {
            // Removing first leaves only one loop if a tick is still queued.
            handler.removeCallbacks(timerRunnable);
            handler.post(timerRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer. isLive stays true, so it resumes when the view is attached again.
        handler.removeCallbacks(timerRunnable);
    }

    @Override
    public void setWatchNum(String watchNum) {
        watchNumView.setText(watchNum);
    }

    @Override
    public void setZanNum(String zanNum) {
        zanNumView.setText(zanNum);
    }

    @Override
    public void setFollowNumVisible(boolean visible) {
        // Looked up by id on each call because the container is not kept in a field.
        findViewById(R.id.follow_num_layout).setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setFollowNum(String followNum) {
        followNumView.setText(followNum);
    }

    @Override
    public void setOnlineNumVisible(boolean visible) {
        findViewById(R.id.online_num_layout).setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setOnlineNum(String onlineNum) {
        onlineNumView.setText(onlineNum);
    }

    @Override
    public void setStreamer(boolean streamer) {
        // Only the streamer sees the live-time block; the clock keeps ticking while it is hidden.
        liveTimeLayout.setVisibility(streamer ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setManager(FragmentManager fragmentManager) {
        LiveStatusViewDefaults.setManager(this, fragmentManager);
    }

    @Override
    public void setStreamingInfo(LiveStreamingCmsConfig liveStreamingCmsConfig) {
        LiveStatusViewDefaults.setStreamingInfo(this, liveStreamingCmsConfig);
    }
}
