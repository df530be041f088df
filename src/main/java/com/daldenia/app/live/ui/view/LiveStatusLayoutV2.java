/*
 * Shows a live-stream status bar in one of two states: a preview button that opens a reminder
 * dialog, or a live group with popularity and online counts and an elapsed-time clock.
 * setTimerActive switches between them. When activated, it records the start time and posts
 * tickRunnable on the Handler made in initViews, bound to the constructing thread's looper;
 * tickRunnable redraws the clock and reposts itself every second. Window attach and detach stop
 * and restart that chain. setStreamingInfo and setTimerActive share the started flag and
 * streamingConfig to decide whether the preview button shows. setManager must be called before the
 * preview button is tapped, because showReminderDialog passes that manager to the dialog's show.
 */
package com.daldenia.app.live.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import livestatus.LiveStatusView;

import com.bumptech.glide.Glide;
import com.daldenia.app.live.ui.dialog.LiveCommonDialog;
import com.daldenia.app.live.ui.module.LiveStreamingCmsConfig;
import com.daldenia.component.live.R;

import java.text.DecimalFormat;

public class LiveStatusLayoutV2 extends LinearLayout implements LiveStatusView {

    /**
     * Kept so initViews can inflate the layout with the context the view was created with.
     */
    private Context context;

    private View groupLive;
    private View statusPreview;
    private ImageView statusIcon;

    private TextView watchNumText;
    private TextView onlineNumText;

    private LinearLayout liveTimeLayout;
    private TextView liveTimeName;
    private TextView liveTimeText;

    private FragmentManager fragmentManager;

    /**
     * When false, setTimerActive ignores both start and stop requests, so the shown state and any
     * running clock stay as they were.
     */
    private boolean timerEnabled = true;
    /**
     * True from an accepted active call until the next accepted inactive call; it keeps startTime
     * fixed and stops a second tick chain from being posted.
     */
    private boolean started;
    private Handler handler;
    /**
     * Wall-clock milliseconds at the last accepted start; every tick recomputes elapsed time from
     * it.
     */
    private long startTime;
    private long spareTime;

    /**
     * Null means no preview button; otherwise it also supplies the reminder dialog's text.
     */
    private LiveStreamingCmsConfig streamingConfig;


    public LiveStatusLayoutV2(Context context) {
        this(context, null);
    }

    public LiveStatusLayoutV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveStatusLayoutV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Created before the final setTimerActive(false) below, which calls removeCallbacks on it.
        handler = new Handler();

        inflate(context, R.layout.live_view_status_layout_v2, this);

        statusPreview = findViewById(R.id.tv_status_preview);
        groupLive = findViewById(R.id.group_live);
        statusIcon = findViewById(R.id.iv_status);

        Glide.with(getContext()).load(R.drawable.live_rtc_live_icon).into(statusIcon);

        watchNumText = findViewById(R.id.tv_watch_num);

        onlineNumText = findViewById(R.id.tv_online_num);

        liveTimeLayout = findViewById(R.id.ll_live_time);
        liveTimeName = findViewById(R.id.tv_live_time_name);
        liveTimeText = findViewById(R.id.tv_live_time);

        // timerEnabled starts true and streamingConfig is still null, so this hides both the live
        // group and the preview button until a caller sets one of them.
        setTimerActive(false);

        statusPreview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showReminderDialog();
            }
        });
    }

    private void showReminderDialog() {
        String reminderInfo = "";
        // Falls back to empty dialog content when the config or its Android section is missing.
        if (streamingConfig != null && streamingConfig.getAndroid() != null) {
            reminderInfo = streamingConfig.getAndroid().getReminderInfo();
        }
        LiveCommonDialog dialog = new LiveCommonDialog.Builder()
                .setTitle("开播须知")
                .setContent(reminderInfo)
                .build();
        dialog.show(fragmentManager, null);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setTimerActive(boolean active) {
        if (!timerEnabled) {
            return;
        }
        if (!active) {
            started = false;
            handler.removeCallbacks(tickRunnable);
            groupLive.setVisibility(GONE);
            if (streamingConfig != null) {
                statusPreview.setVisibility(VISIBLE);
            } else {
                statusPreview.setVisibility(GONE);
            }
        } else {
            // Repeated active calls return here, so the clock is not reset to zero.
            if (started) {
                return;
            }
            started = true;
            startTime = System.currentTimeMillis();
            groupLive.setVisibility(VISIBLE);
            statusPreview.setVisibility(GONE);
            // Posted rather than run directly; the first tick then shows 00:00:00 and schedules
            // the next one itself.
            handler.post(tickRunnable);
        }
    }

    @Override
    public void setTimerEnabled(boolean enabled) {
        timerEnabled = enabled;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the tick chain stopped on detach while the timer is still live.
        if (started) {
            // Clearing first keeps a single chain even when attach happens without a detach before
            // it; two chains would each repost, doubling the redraw rate.
            handler.removeCallbacks(tickRunnable);
            handler.post(tickRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // started stays true, so a later attach resumes with the original startTime and the shown
        // time includes the detached period.
        handler.removeCallbacks(tickRunnable);
    }

    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: 3,725,000 ms elapsed gives duration 3725 s, hh = 3725 / 3600 = 1 as "01",
            // mm = 125 / 60 = 2 as "02", ss = 3725 % 60 = 5 as "05", shown as 01:02:05. The "00"
            // pattern only sets a minimum of two digits, so 100 hours prints "100".
            long duration = (System.currentTimeMillis() - startTime) / 1000;
            DecimalFormat formater = new DecimalFormat("00");
            String hh = formater.format(duration / 3600);
            String mm = formater.format((duration % 3600) / 60);
            String ss = formater.format(duration % 60);
            if (liveTimeText != null) {
                liveTimeText.setText(String.format("%s:%s:%s", hh, mm, ss));
            }
            // Rescheduled one second after this run, so the intervals can stretch slightly, but
            // each redraw recomputes from startTime and the shown time does not drift.
            handler.postDelayed(tickRunnable, 1000);
        }
    };

    @Override
    public void setManager(FragmentManager manager) {
        this.fragmentManager = manager;
    }

    @Override
    public void setFollowNumVisible(boolean visible) {

    }

    @Override
    public void setFollowNum(String num) {

    }

    @Override
    public void setOnlineNum(String num) {
        onlineNumText.setText(String.format(" 在线 %s", num));
    }

    @Override
    public void setOnlineNumVisible(boolean visible) {
        // The dot icon is toggled together with the count so that neither is left showing alone.
        findViewById(R.id.img_dot).setVisibility(visible ? VISIBLE : GONE);
        findViewById(R.id.tv_online_num).setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setZanNum(String num) {

    }

    @Override
    public void setStreamer(boolean isStreamer) {
        // Only the timer row's visibility depends on this; the clock keeps ticking while the row
        // is hidden.
        liveTimeLayout.setVisibility(isStreamer ? VISIBLE : GONE);
    }

    @Override
    public void setStreamingInfo(LiveStreamingCmsConfig config) {
        this.streamingConfig = config;
        // Uses the same rule as setTimerActive: the preview button is visible only when a
        // config is present and the timer is not live.
        if (config != null && !started) {
            statusPreview.setVisibility(VISIBLE);
        } else {
            statusPreview.setVisibility(GONE);
        }
    }

    @Override
    public void setWatchNum(String num) {
        watchNumText.setText(String.format(" 人气 %s", num));
    }
}
