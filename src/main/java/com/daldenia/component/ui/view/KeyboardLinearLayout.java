package com.daldenia.component.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * A LinearLayout that reports the soft keyboard showing and hiding.
 * <p>
 * On every global layout the visible frame of the window is measured; the part of the screen
 * below it is taken as the keyboard. The listener gets whether the keyboard shows, the screen
 * height and the keyboard height (0 when hidden), and is told only when the height changes.
 */
public class KeyboardLinearLayout extends LinearLayout {

    public interface KeyboardListener {
        void onKeyboardChanged(boolean isShow, int screenHeight, int keyboardHeight);
    }

    /**
     * Below this share of the screen the covered part is a navigation bar, not a keyboard.
     */
    private static final float MIN_KEYBOARD_RATIO = 0.15f;

    private KeyboardListener keyboardListener;
    private int lastKeyboardHeight = -1;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            checkKeyboard();
        }
    };

    public KeyboardLinearLayout(Context context) {
        super(context);
    }

    public KeyboardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
        lastKeyboardHeight = -1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private void checkKeyboard() {
        if (keyboardListener == null) {
            return;
        }
        View root = getRootView();
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        int screenHeight = root.getHeight();
        if (screenHeight <= 0) {
            screenHeight = getResources().getDisplayMetrics().heightPixels;
        }
        int covered = screenHeight - frame.bottom;
        boolean show = covered > screenHeight * MIN_KEYBOARD_RATIO;
        int keyboardHeight = show ? covered : 0;
        if (keyboardHeight != lastKeyboardHeight) {
            lastKeyboardHeight = keyboardHeight;
            keyboardListener.onKeyboardChanged(show, screenHeight, keyboardHeight);
        }
    }
}
