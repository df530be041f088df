/*
 * Finishes a VisibilityAnimator run: when the scale animation ends it clears the layout's
 * animating flag and, only for a hide, sets the layout GONE, so the layout stays visible while it
 * shrinks.
 */
package com.daldenia.app.live.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {

    final VisibilityAnimator animator;

    AnimationEndListener(VisibilityAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        LiveChatProductLayout_V2.setAnimating(animator.layout, false);
        if (!animator.show) {
            // 动画结束后，将 visibility 设置成不可见
            LiveChatProductLayout_V2.changeInnerVisibility(animator.layout, false);
        }

    }
}
