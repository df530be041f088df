/*
 * A PopupWindow that places its content relative to an anchor view on each axis: centered, beside
 * it, or aligned to its edges. showOnAnchor measures the content against the window's visible
 * display frame. It then works out x and y offsets from the anchor size and the measured popup
 * size. With fitInScreen true it shows a drop-down and clamps it vertically to the frame; with
 * false it shows the popup at an absolute window position. The shorter overloads default the
 * offsets to 0 and fitInScreen to true.
 */
package com.daldenia.app.officialaccounts.ui.view.relativepopupwindow;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RelativePopupWindow extends PopupWindow {

    /**
     * showOnAnchor compares raw ints. ALIGN_LEFT, and any value outside 0 to 4, adds no horizontal
     * shift, which leaves the left edges aligned.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HorizontalPosition {
        public static final int CENTER = 0;
        public static final int LEFT_OF = 1;
        public static final int RIGHT_OF = 2;
        public static final int ALIGN_LEFT = 3;
        public static final int ALIGN_RIGHT = 4;
    }


    /**
     * BELOW, and any value other than 0, 1, 3 and 4, adds no vertical shift, so the popup top sits
     * at the anchor's bottom.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalPosition {
        public static final int CENTER = 0;
        public static final int ABOVE = 1;
        public static final int BELOW = 2;
        public static final int ALIGN_TOP = 3;
        public static final int ALIGN_BOTTOM = 4;
    }

    public RelativePopupWindow() {
    }

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public RelativePopupWindow(View view, int width, int height) {
        super(view, width, height);
    }

    public RelativePopupWindow(View view, int width, int height, boolean focusable) {
        super(view, width, height, focusable);
    }

    public RelativePopupWindow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RelativePopupWindow(int width, int height) {
        super(width, height);
    }

    public RelativePopupWindow(View view) {
        super(view);
    }

    public RelativePopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @TargetApi(11)
    public RelativePopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    // MATCH_PARENT (-1) takes the available size
    private static int resolveSize(int size, int availableSize) {
        if (size != -1) {
            return View.MeasureSpec.getSize(size);
        }
        return availableSize;
    }

    // WRAP_CONTENT (-2) measures unspecified, anything else exactly
    private static int toMeasureMode(int size) {
        if (size != -2) {
            return 1073741824;
        }
        return 0;
    }

    public void showOnAnchor(@NonNull View anchor, @VerticalPosition int verticalPosition, @HorizontalPosition int horizontalPosition) {
        showOnAnchor(anchor, verticalPosition, horizontalPosition, 0, 0);
    }

    public void showOnAnchor(@NonNull View anchor, @VerticalPosition int verticalPosition, @HorizontalPosition int horizontalPosition, int xOffset, int yOffset) {
        showOnAnchor(anchor, verticalPosition, horizontalPosition, xOffset, yOffset, true);
    }

    /**
     * For example, on a frame 1080 wide, MATCH_PARENT gives EXACTLY 1080 and 300 gives EXACTLY
     * 300, while WRAP_CONTENT gives UNSPECIFIED and lets the content pick its width.
     */
    private static int resolveMeasureSpec(int size, int availableSize) {
        return View.MeasureSpec.makeMeasureSpec(resolveSize(size, availableSize), toMeasureMode(size));
    }

    public void showOnAnchor(@NonNull View anchor, @VerticalPosition int verticalPosition, @HorizontalPosition int horizontalPosition, int xOffset, int yOffset, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View contentView = getContentView();
        Rect rect = new Rect();
        // The frame's width and height are the space available for measuring, and its height is
        // also the lower limit for the vertical clamp below.
        contentView.getWindowVisibleDisplayFrame(rect);
        int width = rect.width();
        int height = rect.height();
        contentView.measure(resolveMeasureSpec(getWidth(), width), resolveMeasureSpec(getHeight(), height));
        int measuredWidth = contentView.getMeasuredWidth();
        int measuredHeight = contentView.getMeasuredHeight();
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        int anchorBottom = anchorLocation[1] + anchor.getHeight();
        // This makes the offsets absolute, starting from the anchor's bottom-left in window
        // coordinates. That is the same starting point a drop-down uses, so the position math
        // below works for both modes.
        if (!fitInScreen) {
            xOffset += anchorLocation[0];
            yOffset += anchorBottom;
        }
        if (verticalPosition != 0) {
            if (verticalPosition != 1) {
                if (verticalPosition != 3) {
                    if (verticalPosition == 4) {
                        yOffset -= measuredHeight;
                    }
                } else {
                    yOffset -= anchor.getHeight();
                }
            } else {
                yOffset -= measuredHeight + anchor.getHeight();
            }
        } else {
            // An anchor 100 tall and a popup 40 tall give a shift of 50 + 20 = 70 up from the
            // anchor bottom. That puts the top 30 below the anchor top, which centers the popup.
            yOffset -= (anchor.getHeight() / 2) + (measuredHeight / 2);
        }
        if (horizontalPosition != 0) {
            if (horizontalPosition != 1) {
                if (horizontalPosition == 2) {
                    xOffset += anchor.getWidth();
                } else if (horizontalPosition == 4) {
                    xOffset -= measuredWidth - anchor.getWidth();
                }
            } else {
                xOffset -= measuredWidth;
            }
        } else {
            // An anchor 200 wide and a popup 300 wide give 100 - 150 = -50, so the popup reaches
            // 50 past each side of the anchor.
            xOffset += (anchor.getWidth() / 2) - (measuredWidth / 2);
        }
        if (fitInScreen) {
            // Only the vertical position is clamped. With anchorBottom 1800, a frame height of
            // 1900 and a popup 300 tall, the top would be 1800 and the bottom 2100. yOffset then
            // becomes 1900 - 1800 - 300 = -200, which moves the top up to 1600.
            int popupTop = anchorBottom + yOffset;
            if (popupTop < 0) {
                yOffset = -anchorBottom;
            } else if (popupTop + measuredHeight > height) {
                yOffset = (height - anchorBottom) - measuredHeight;
            }
            PopupWindowCompat.showAsDropDown(this, anchor, xOffset, yOffset, 0);
            return;
        }
        // Gravity 0 means the offsets are treated as coordinates from the top-left, which the
        // absolute offsets worked out above rely on.
        showAtLocation(anchor, 0, xOffset, yOffset);
    }

    public void showOnAnchor(@NonNull View anchor, @VerticalPosition int verticalPosition, @HorizontalPosition int horizontalPosition, boolean fitInScreen) {
        showOnAnchor(anchor, verticalPosition, horizontalPosition, 0, 0, fitInScreen);
    }
}
