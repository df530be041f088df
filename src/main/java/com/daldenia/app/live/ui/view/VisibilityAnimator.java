/*
 * Runnable posted by LiveChatProductLayout_V2 that scales a view from 0 to 1 to show it, or from 1
 * to 0 to hide it, over 300ms, pivoting 15dp from the left at the bottom edge. For a show, it
 * makes the layout visible just after starting the animation; for a hide, AnimationEndListener
 * sets the layout GONE when the animation ends.
 */
package com.daldenia.app.live.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.quarinex.component.util.ScreenUtils;

class VisibilityAnimator implements Runnable {

    final LiveChatProductLayout_V2 layout;
    final boolean show;
    final View target;

    VisibilityAnimator(LiveChatProductLayout_V2 layout, boolean show, View target) {
        this.layout = layout;
        this.show = show;
        this.target = target;
    }

    @Override
    public void run() {
        final float start = show ? 0f : 1f;
        final float end = show ? 1f : 0f;

        //预先设置好view动画缩放的中心点(距左侧15dp,底部).
        target.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        target.setPivotX(ScreenUtils.dip2px(target.getContext(), 15));
        // The view is measured without constraints first, so its height, used as the bottom pivot,
        // is known even while the view is GONE.
        target.setPivotY(target.getMeasuredHeight());

        //属性动画缩放的属性
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", start, end);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", start, end);

        //动画集合,合并属性,设置持续时间.
        final AnimatorSet animator = new AnimatorSet();
        animator.play(scaleX).with(scaleY);
        animator.setDuration(300);
        animator.start();

        //监听动画执行的情况.
        animator.addListener(new AnimationEndListener(this));
        if (show) {
            LiveChatProductLayout_V2.changeInnerVisibility(layout, show);
        }

    }
}
