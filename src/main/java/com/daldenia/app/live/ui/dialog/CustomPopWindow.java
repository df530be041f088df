/*
 * Wraps an Android PopupWindow that is configured through the nested Builder and created once,
 * when build runs createPopupWindow. That method inflates or takes the content view, optionally
 * dims the host activity window, sizes the popup and installs focus and touch behaviour. In dialog
 * mode the popup uses the caller's focusable and outsideTouchable flags. Otherwise it takes focus,
 * swallows touches outside its bounds and closes on the back key, on dismiss, or when a timer
 * fires. Every close path goes through dismiss, which calls the caller's listener, restores the
 * activity window alpha and closes the popup. The timer closes the popup three seconds after
 * build.
 */
package com.daldenia.app.live.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

public class CustomPopWindow implements PopupWindow.OnDismissListener {
    private static final String TAG = "CustomPopWindow";
    /**
     * Alpha given to the activity window when dimming is on and dimAlpha is not strictly between 0
     * and 1.
     */
    private static final float DEFAULT_ALPHA = 0.7f;
    private PopupWindow popupWindow;
    /**
     * Zero in either width or height means wrap content; after build both hold the measured size,
     * and the outside-touch check uses them as bounds.
     */
    private int width;
    private int height;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    /**
     * For layoutId, animationStyle, inputMethodMode and softInputMode, -1 means not set, and the
     * PopupWindow keeps its own default.
     */
    private int layoutId = -1;
    private View contentView;
    private int animationStyle = -1;
    private PopupWindow.OnDismissListener onDismissListener;
    private boolean clippingEnabled = true;
    /**
     * Set only when the background was dimmed, so dismiss restores the alpha of that activity
     * window and otherwise leaves it alone.
     */
    private Window window;
    private Context context;
    private boolean ignoreCheekPress = false;
    private int inputMethodMode = -1;
    private int softInputMode = -1;
    private View.OnTouchListener onTouchListener;
    private boolean touchable = true;
    private boolean dimBackground = false;
    /**
     * Only values strictly between 0 and 1 are used; 0.0, 1.0 or 1.5 fall back to DEFAULT_ALPHA.
     */
    private float dimAlpha = 0.0f;
    /**
     * True applies the focusable and outsideTouchable settings; false ignores them and installs
     * the back-key and touch handling in createPopupWindow.
     */
    private boolean dialogMode = true;


    /**
     * Registered on the PopupWindow, so closes started by the back key, an outside touch or the
     * timer reach dismiss; the popup is already hidden by then, so only the listener and the alpha
     * restore run.
     */
    @Override
    public void onDismiss() {
        dismiss();
    }

    /**
     * Can be called directly by the owner or through onDismiss; the caller's listener runs first,
     * before the popup actually closes.
     */
    public void dismiss() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }

        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.alpha = 1.0f;
            window.setAttributes(windowParams);
        }

        // The own listener is detached during this dismiss so the PopupWindow does not call
        // onDismiss and run the caller's listener a second time, then re-attached for later shows.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.setOnDismissListener(null);
            popupWindow.dismiss();
            popupWindow.setOnDismissListener(this);
        }
    }

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    /**
     * Reads every field the Builder set, so all setters must run before build; either contentView
     * or a valid layoutId must be set.
     */
    private PopupWindow createPopupWindow() {

        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }

        // The content view's context must be an Activity, otherwise this cast throws
        // ClassCastException before any PopupWindow is created.
        Activity activity = (Activity) contentView.getContext();

        if (activity != null&&dimBackground) {
            float alpha = DEFAULT_ALPHA;
            if (dimAlpha > 0.0f && dimAlpha < 1.0f) {
                alpha = dimAlpha;
            }
            // Dimming lowers the alpha of the whole activity window and adds FLAG_DIM_BEHIND;
            // dismiss resets only the alpha.
            window = activity.getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.alpha = alpha;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(windowParams);
        }

        // Both sizes must be non-zero to be used, so setSize(300, 0) creates a wrap-content popup.
        if (width != 0 && height != 0) {
            popupWindow = new PopupWindow(contentView, width, height);
        } else {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }

        applyPopupSettings(popupWindow);

        // Measuring with UNSPECIFIED gives the content's natural size, which replaces both fields;
        // with setSize(300, 0) the stored width becomes the measured width, not 300.
        if (width == 0 || height == 0) {
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = popupWindow.getContentView().getMeasuredWidth();
            height = popupWindow.getContentView().getMeasuredHeight();
        }
        // This must come after applyPopupSettings, which may register the caller's listener
        // directly. This call replaces it so that dismiss runs and calls that listener itself.
        popupWindow.setOnDismissListener(this);

        if (!dialogMode) {
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            // With no background drawable and a focusable content view, the key listener below
            // receives the back key directly.
            popupWindow.setBackgroundDrawable(null);
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // popupWindow.dismiss triggers onDismiss, so dismiss still runs the
                        // caller's listener and restores the alpha.
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            // Replaces any interceptor from setOnTouchListener that applyPopupSettings installed
            // earlier.
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    final int x = (int) event.getX();
                    final int y = (int) event.getY();

                    // Coordinates are relative to the popup, so for a 300 by 200 popup a press at
                    // x = 300 or y = -1 is outside and is consumed, which keeps the popup open;
                    // returning false lets the content handle touches inside.
                    if ((event.getAction() == MotionEvent.ACTION_DOWN)
                            && ((x < 0) || (x >= width) || (y < 0) || (y >= height))) {
                        Log.e(TAG, "out side ");
                        Log.e(TAG, "width:" + popupWindow.getWidth() + "height:" + popupWindow.getHeight() + " x:" + x + " y  :" + y);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        Log.e(TAG, "out side ...");
                        return true;
                    }
                    return false;
                }
            });

        } else {
            //设置是否获得焦点
            popupWindow.setFocusable(focusable);
            // In dialog mode the background is a fully transparent colour, so only the content
            // view is visible.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

            //设置其他属性
            popupWindow.setOutsideTouchable(outsideTouchable);
        }

        //刷新状态
        popupWindow.update();
        //3秒后自动关闭
        contentView.postDelayed(new Runnable() {
            // The delay starts at build, not at show, so a popup shown two seconds after build
            // stays up for about one second; the isShowing check makes this do nothing if the
            // popup was already closed or never shown.
            @Override
            public void run() {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, 3000);


        return popupWindow;
    }

    private void applyPopupSettings(PopupWindow popupWindow) {
        // Boolean flags are always applied, int options are skipped at -1, and listeners are set
        // only when non-null.
        popupWindow.setClippingEnabled(clippingEnabled);
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMethodMode != -1) {
            popupWindow.setInputMethodMode(inputMethodMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        if (onDismissListener != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }
        if (onTouchListener != null) {
            popupWindow.setTouchInterceptor(onTouchListener);
        }
        popupWindow.setTouchable(touchable);
    }

    /**
     * 显示PopupWindow
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public CustomPopWindow showAsDropDownWithGravity(View anchor, int xoff, int yoff, int gravity) {
        // Each show method returns this for chaining and does nothing if no PopupWindow has been
        // created.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    public CustomPopWindow showAsDropDownWithOffset(View anchor, int xoff, int yoff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Before build this is the setSize value; after build it is the measured height whenever
     * either size was 0.
     */
    public int getHeight() {
        return this.height;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Each setter writes straight into the one CustomPopWindow it holds, and build returns that
     * same instance; calling build again would create a new PopupWindow in place of the first and
     * schedule another timer.
     */
    public static class Builder {
        private CustomPopWindow popWindow;

        public Builder(Context context) {
            popWindow = new CustomPopWindow(context);
        }

        /**
         * setContentView and setLayoutId exclude each other; the last call wins.
         */
        public Builder setContentView(View contentView) {
            popWindow.contentView = contentView;
            popWindow.layoutId = -1;
            return this;
        }

        public Builder setSize(int width, int height) {
            popWindow.width = width;
            popWindow.height = height;
            return this;
        }

        /**
         * Clears any view from setContentView, so build inflates the layout with the context
         * passed to the Builder.
         */
        public Builder setLayoutId(int layoutId) {
            popWindow.layoutId = layoutId;
            popWindow.contentView = null;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            popWindow.touchable = touchable;
            return this;
        }

        public Builder setOnTouchListener(View.OnTouchListener onTouchListener) {
            popWindow.onTouchListener = onTouchListener;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            popWindow.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            popWindow.animationStyle = animationStyle;
            return this;
        }

        public Builder setClippingEnable(boolean enable) {
            popWindow.clippingEnabled = enable;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            popWindow.focusable = focusable;
            return this;
        }

        public Builder setIgnoreCheekPress(boolean ignoreCheekPress) {
            popWindow.ignoreCheekPress = ignoreCheekPress;
            return this;
        }

        public Builder setInputMethodMode(int inputMethodMode) {
            popWindow.inputMethodMode = inputMethodMode;
            return this;
        }

        public Builder setOnDissmissListener(PopupWindow.OnDismissListener onDissmissListener) {
            popWindow.onDismissListener = onDissmissListener;
            return this;
        }

        public Builder setSoftInputMode(int softInputMode) {
            popWindow.softInputMode = softInputMode;
            return this;
        }

        public Builder setDimBackground(boolean dimBg) {
            popWindow.dimBackground = dimBg;
            return this;
        }

        /**
         * Has an effect only together with setDimBackground(true).
         */
        public Builder setDimAlpha(float alpha) {
            popWindow.dimAlpha = alpha;
            return this;
        }

        public Builder setDialogMode(boolean dialog) {
            popWindow.dialogMode = dialog;
            return this;
        }

        public CustomPopWindow build() {
            popWindow.createPopupWindow();
            return popWindow;
        }

    }

}
