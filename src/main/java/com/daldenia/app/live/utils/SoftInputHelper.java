/*
 * Watches an activity for the soft keyboard being shown or hidden. On each global layout of the
 * content frame's first child, it compares the bottom of the window's visible area with the
 * content frame's measured height. When the covered part is large enough, it reports the keyboard
 * as shown to the listener, and otherwise as hidden. attach makes one helper for an activity, and
 * setListener chooses who gets the callbacks.
 */
package com.daldenia.app.live.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.quarinex.component.util.ScreenUtils;

public class SoftInputHelper {
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    public int lastScreenHeight = 0;
    private int lastVisibleBottom;
    private SoftInputListener listener;

    /**
     * The content view must already be set, because this takes the content frame's first child and
     * casts its params to FrameLayout params.
     */
    private SoftInputHelper(final Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboard(activity);
            }
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static SoftInputHelper attach(Activity activity) {
        return new SoftInputHelper(activity);
    }

    /**
     * 当前可见区域的底部
     */
    private int getVisibleBottom() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    private void checkKeyboard(Activity activity) {
        int visibleBottom = getVisibleBottom();
        // Only a change in the visible bottom is examined, so repeated layouts at the same size do
        // nothing.
        if (visibleBottom != lastVisibleBottom) {
            // screenWidth holds the content frame's measured height, and what lies below the
            // visible bottom is taken as the keyboard height.
            int screenWidth = activity.findViewById(android.R.id.content).getMeasuredHeight();
            int currentKeyboardHeight = screenWidth - visibleBottom;
            // Show or hide is decided only when the screen height matches the one stored at the
            // last change. On the first change lastScreenHeight is 0, so that call reports hidden
            // and leaves lastVisibleBottom alone, and the next layout is checked again.
            if (lastScreenHeight == ScreenUtils.getScreenHeight()) {
                // The keyboard counts as shown when it covers more than a quarter of the height.
                // For example, a height of 2000 and a bottom of 1200 give 800, which is more than
                // 500, so shown; a bottom of 1900 gives 100, so hidden.
                if (currentKeyboardHeight > screenWidth / 4) {
                    if (listener != null) {
                        listener.onKeyboardShown(screenWidth, currentKeyboardHeight);
                    }
                } else {
                    if (listener != null) {
                        listener.onKeyboardHidden(screenWidth);
                    }
                }
                contentView.requestLayout();
                lastVisibleBottom = visibleBottom;
            }else {
                if (listener != null) {
                    listener.onKeyboardHidden(screenWidth);
                }
            }
            lastScreenHeight = ScreenUtils.getScreenHeight();
        }
    }

    public void setListener(SoftInputListener listener) {
        this.listener = listener;
    }

    public interface SoftInputListener {
        void onKeyboardShown(int contentHeight, int keyboardHeight);

        void onKeyboardHidden(int contentHeight);
    }
}
