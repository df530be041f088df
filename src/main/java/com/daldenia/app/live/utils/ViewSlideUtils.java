/*
 * Slides a view into or out of place with a 150 ms translate animation measured in the view's own
 * size. The visibility change is applied when the animation ends. Each direction helper picks
 * start and end offsets for showing or hiding and hands them to translateAndSetVisibility.
 */
package com.daldenia.app.live.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ViewSlideUtils {

    /**
     * Showing enters from one height of the view below; any other visibility leaves downward.
     */
    public static void slideUp(View target, final int visibility) {
        if (visibility == View.VISIBLE) {
            translateAndSetVisibility(target, visibility,
                    0, 0,
                    1, 0);
        } else {
            translateAndSetVisibility(target, visibility,
                    0, 0,
                    0, 1);
        }
    }

    /**
     * Showing drops in from one height of the view above; any other visibility leaves upward.
     */
    public static void slideDown(View target, final int visibility) {
        if (visibility == View.VISIBLE) {
            translateAndSetVisibility(target, visibility,
                    0, 0,
                    -1, 0);
        } else {
            translateAndSetVisibility(target, visibility,
                    0, 0,
                    0, -1);
        }
    }

    /**
     * Showing enters from one width of the view to the right; any other visibility leaves to the
     * right.
     */
    public static void slideLeft(View target, final int visibility) {
        if (visibility == View.VISIBLE) {
            translateAndSetVisibility(target, visibility,
                    1, 0,
                    0, 0);
        } else {
            translateAndSetVisibility(target, visibility,
                    0, 1,
                    0, 0);
        }
    }

    /**
     * Showing enters from one width of the view to the left; any other visibility leaves to the
     * left.
     */
    public static void slideRight(View target, final int visibility) {
        if (visibility == View.VISIBLE) {
            translateAndSetVisibility(target, visibility,
                    -1, 0,
                    0, 0);
        } else {
            translateAndSetVisibility(target, visibility,
                    0, -1,
                    0, 0);
        }
    }

    /**
     * The offsets are fractions of the target's own size. For example, fromY 1 on a view 200 px
     * tall starts it 200 px lower.
     */
    public static void translateAndSetVisibility(final View target, final int visibility, float fromX, float toX, float fromY, float toY) {
        if (target == null) {
            return;
        }

        // Nothing runs when the view already has the requested visibility, so repeated calls do
        // not replay the slide.
        if (target.getVisibility() != visibility) {
            TranslateAnimation mHiddenAction = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, fromX,
                    Animation.RELATIVE_TO_SELF, toX,
                    Animation.RELATIVE_TO_SELF, fromY,
                    Animation.RELATIVE_TO_SELF, toY);
            mHiddenAction.setDuration(150);
            // Fill-after keeps the end offset after the last frame. Visibility changes only when
            // the animation ends, so a view being hidden stays visible while it slides out.
            mHiddenAction.setFillAfter(true);
            mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (target != null) {
                        // Clearing first drops the kept offset, so the view returns to its layout
                        // position as the new visibility takes effect.
                        target.clearAnimation();
                        target.setVisibility(visibility);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            target.startAnimation(mHiddenAction);
        }
    }
}
