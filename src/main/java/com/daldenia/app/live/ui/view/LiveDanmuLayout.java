/*
 * Shows event messages (share, buy, enter, follow, like) one at a time as a single slide-in
 * banner. setMessage puts messages on a blocking queue that a QueueConsumerThread drains, calling
 * handle for each. handle pauses the consumer and posts bindMessage to the UI thread, and the
 * pause is lifted only when the banner's fade-out ends or is cancelled, or when the message has no
 * content. The consumer is shut down on detach and a new one is started on re-attach, reading the
 * same queue.
 */
package com.daldenia.app.live.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quarinex.component.util.ScreenUtils;
import com.daldenia.app.live.im.message.LiveCustomMessage;
import com.daldenia.component.live.R;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 弹幕View
 */
public class LiveDanmuLayout extends LinearLayout implements QueueConsumerThread.ItemHandler<LiveCustomMessage> {

    /**
     * Fallback slide distance in pixels, 275dp, used while the banner has never been measured.
     */
    private int danmuWidth;
    private LinearLayout itemLayout;
    private ImageView cartIcon;
    private TextView danmuText;

    /**
     * Outlives each consumer thread, so messages queued while detached remain for the consumer
     * started on re-attach.
     */
    private LinkedBlockingQueue<LiveCustomMessage> messageQueue = new LinkedBlockingQueue<>();
    private QueueConsumerThread<LiveCustomMessage> danmuScheduler;
    /**
     * Set on detach so onAttachedToWindow restarts the consumer only after a shutdown, not on the
     * first attach after the constructor already started it.
     */
    private boolean schedulerStopped;

    public LiveDanmuLayout(Context context) {
        this(context, null);
    }

    public LiveDanmuLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDanmuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        danmuWidth = ScreenUtils.dip2px(context, 275.0f);
        LayoutInflater.from(context).inflate(R.layout.live_view_danmu_layout, this);
        itemLayout = findViewById(R.id.ll_danmu_item);
        itemLayout.setVisibility(GONE);
        cartIcon = findViewById(R.id.iv_cart);
        danmuText = findViewById(R.id.tv_danmu);

        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playDanmuAnimation(itemLayout);
            }
        });

        startScheduler();
    }

    private void bindMessage(LiveCustomMessage msg) {
        if (msg == null || msg.mEventMessage == null ||
                TextUtils.isEmpty(msg.mEventMessage.getContent())) {
            // An unusable message shows nothing, so the consumer is resumed here, since no
            // animation will run to resume it.
            danmuScheduler.setPause(false);
            return;
        }
        String message = msg.mEventMessage.getContent();
        // Joins nick name and content with a space, e.g. nick "abc" and content "joined" give "abc
        // joined".
        if (!TextUtils.isEmpty(msg.mEventMessage.getNick_name())) {
            message = String.format("%s %s", msg.mEventMessage.getNick_name(), msg.mEventMessage.getContent());
        }
        danmuText.setText(message);
        // Types not listed keep the previous message's background and cart-icon visibility; only
        // event_buy shows the cart icon.
        switch (msg.mType) {
            case "event_share":
                cartIcon.setVisibility(GONE);
                itemLayout.setBackgroundResource(R.drawable.live_event_message_share_bg);
                break;
            case "event_buy":
                cartIcon.setVisibility(VISIBLE);
                itemLayout.setBackgroundResource(R.drawable.live_event_message_buy_bg);
                break;
            case "event_enter":
                cartIcon.setVisibility(GONE);
                itemLayout.setBackgroundResource(R.drawable.live_event_message_enter);
                break;
            case "event_follow":
            case "event_like":
                cartIcon.setVisibility(GONE);
                itemLayout.setBackgroundResource(R.drawable.live_event_message_follow);
                break;
        }
        playDanmuAnimation(itemLayout);
    }

    private void playDanmuAnimation(final View view) {
        // getMeasuredWidth is 0 before the first layout pass (the item starts GONE), so danmuWidth
        // is used to start fully off to the left.
        int width = view.getMeasuredWidth() == 0 ? danmuWidth : view.getMeasuredWidth();
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(view, "translationX", -width, 0);
        translationXAnim.setDuration(1500);
        // Animating alpha from 1 to 1 changes nothing visible; it only holds the banner on screen
        // for 2000 ms after the 1500 ms slide-in and before the 200 ms fade-out, about 3.7 s in
        // all.
        ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.0f);
        fadeInAnim.setDuration(2000);
        final AnimatorSet animSet = new AnimatorSet();
        animSet.play(translationXAnim).before(fadeInAnim);

        ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        fadeOutAnim.setDuration(200);
        final AnimatorSet animSet2 = new AnimatorSet();
        animSet2.play(fadeOutAnim);
        // The end of the fade-out hides the banner and resumes the consumer; a tap replays this
        // whole sequence and resumes the consumer again when that run ends.
        animSet2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //滚轮恢复滚动
                danmuScheduler.setPause(false);
                view.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                danmuScheduler.setPause(false);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Resets alpha and visibility so a banner hidden by the previous fade-out shows
                // again at full opacity.
                view.setAlpha(1.0f);
                view.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animSet2.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.start();
    }

    private void startScheduler() {
        // 初始化滚动队列
        danmuScheduler = new QueueConsumerThread<LiveCustomMessage>(messageQueue, this);
        danmuScheduler.start();
    }

    @Override
    public void handle(final LiveCustomMessage message) {
        // 暂停取消息，动画结束后恢复
        danmuScheduler.setPause(true);
        // Binding and animation touch views, so they are posted to the UI thread rather than run
        // on the caller's thread.
        post(new Runnable() {
            @Override
            public void run() {
                bindMessage(message);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (schedulerStopped) {
            schedulerStopped = false;
            startScheduler();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The scheduler is started in the constructor and started again on re-attach after a
        // detach.
        danmuScheduler.shutdown();
        schedulerStopped = true;
        super.onDetachedFromWindow();
    }

    public void setMessage(LiveCustomMessage message) {
        // Non-blocking add to an unbounded queue; messages are displayed in the order they were
        // added.
        messageQueue.add(message);
    }
}
