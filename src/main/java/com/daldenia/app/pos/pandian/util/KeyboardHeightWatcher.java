package com.daldenia.app.pos.pandian.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's visible frame and reports when the soft keyboard opens or closes, with
 * its height, so a bottom bar can sit above it.
 */
public class KeyboardHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    /** Keyboard open/close callbacks; bottomMargin is the margin that keeps a view above it. */
    public interface OnKeyboardChangeListener {
        void onKeyboardShown(int keyboardHeight, int bottomMargin);

        void onKeyboardHidden(int currentHeight);
    }

    private final View rootView;
    private OnKeyboardChangeListener listener;
    private int lastKeyboardHeight;

    private KeyboardHeightWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardHeightWatcher attach(Activity activity) {
        return new KeyboardHeightWatcher(activity);
    }

    public KeyboardHeightWatcher setListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /** Stops watching. */
    public void detach() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener = null;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        // Less than a seventh of the screen is a navigation bar, not a keyboard.
        boolean shown = keyboardHeight > screenHeight / 7;
        int height = shown ? keyboardHeight : 0;
        if (height == lastKeyboardHeight) return;
        lastKeyboardHeight = height;
        if (listener == null) return;
        if (shown) {
            listener.onKeyboardShown(keyboardHeight, keyboardHeight);
        } else {
            listener.onKeyboardHidden(visible.height());
        }
    }
}
