package com.daldenia.component.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A root layout that reports the soft keyboard. On every layout pass it compares the window's
 * visible height with the largest height seen (the height without a keyboard) and tells the
 * listener whether the keyboard shows, that largest height and the keyboard's height.
 */
public class KeyboardLayout extends FrameLayout {

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isShowing, int maxHeight, int keyboardHeight);
    }

    private KeyboardLayoutListener keyboardListener;
    private boolean keyboardShowing;
    private int maxHeight;
    private int keyboardHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect frame = new Rect();
            getWindowVisibleDisplayFrame(frame);
            int visibleHeight = frame.bottom - frame.top;
            if (visibleHeight <= 0) {
                visibleHeight = getHeight();
            }
            if (visibleHeight > maxHeight) {
                maxHeight = visibleHeight;
            }
            int height = maxHeight - visibleHeight;
            // Less than a fifth of the screen is taken as system bars, not a keyboard.
            boolean showing = height > maxHeight / 5;
            if (!showing) {
                height = 0;
            }
            if (showing != keyboardShowing || height != keyboardHeight) {
                keyboardShowing = showing;
                keyboardHeight = height;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardStateChanged(showing, maxHeight, height);
                }
            }
        }
    };

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.keyboardListener = listener;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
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
}
