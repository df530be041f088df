package com.daldenia.app.live.ui.view.likeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Floating "like" hearts: each like adds an icon at the bottom centre that drifts up along a
 * random curve, fading out, and is removed when its animation ends.
 */
public class KsgLikeView extends FrameLayout {

    private static final long DURATION = 2500L;

    private final List<Integer> likeImages = new ArrayList<>();
    private final Random random = new Random();

    public KsgLikeView(Context context) {
        this(context, null);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KsgLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
    }

    /**
     * Adds one icon to the set a like picks from at random.
     */
    public void addLikeImage(@DrawableRes int resId) {
        likeImages.add(resId);
    }

    /**
     * Makes resId the only icon likes use.
     */
    public void setIconRes(@DrawableRes int resId) {
        likeImages.clear();
        likeImages.add(resId);
    }

    public void playLike() {
        addLike();
    }

    /**
     * Starts one floating icon. Does nothing until an icon is set or before the view is laid out.
     */
    public void addLike() {
        final int width = getWidth();
        final int height = getHeight();
        if (likeImages.isEmpty() || width == 0 || height == 0) {
            return;
        }
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(likeImages.get(random.nextInt(likeImages.size())));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(heart, lp);

        // cubic Bezier from the bottom centre to a random point on the top edge
        final float x0 = 0f;
        final float x1 = (random.nextFloat() - 0.5f) * width;
        final float x2 = (random.nextFloat() - 0.5f) * width;
        final float x3 = (random.nextFloat() - 0.5f) * width / 2f;
        final float y3 = -height * 0.9f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1f - t;
                float x = u * u * u * x0 + 3 * u * u * t * x1 + 3 * u * t * t * x2 + t * t * t * x3;
                heart.setTranslationX(x);
                heart.setTranslationY(y3 * t);
                heart.setAlpha(1f - t);
                float scale = t < 0.1f ? 0.5f + 5f * t : 1f;
                heart.setScaleX(scale);
                heart.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }
}
