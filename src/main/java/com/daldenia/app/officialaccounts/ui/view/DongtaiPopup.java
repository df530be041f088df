/*
 * Builds its whole menu in code: a vertical panel with a rounded background holding two text
 * items, measured once in the constructor so its height is fixed before it is shown. The caller
 * sets the callback, the list index and the post, then calls show. Each tap dismisses the menu
 * first and only then reports, and it reports only when both a callback and a post are set. Which
 * pin method a tap reaches depends on the post's isShowOnTop flag at the time of the tap.
 */
package com.daldenia.app.officialaccounts.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldenia.app.officialaccounts.model.DongtaiInfo;
import com.daldenia.app.officialaccounts.ui.view.relativepopupwindow.RelativePopupWindow;

/**
 * Menu of one post in the post list, shown beside its "more" button: edit the post, and pin it
 * or take the pin off. The chosen action goes to the {@link PopupCallback} with the post's list
 * index, and the popup closes.
 */
public class DongtaiPopup extends RelativePopupWindow {

    public interface PopupCallback {
        /**
         * 取消置顶
         */
        void onItemAction(Integer position, DongtaiInfo info);

        /**
         * 置顶
         */
        void onItemSecondaryAction(Integer position, DongtaiInfo info);

        /**
         * 编辑
         */
        void openTopic(Integer position, DongtaiInfo info);
    }

    private final TextView editView;
    private final TextView topView;
    private PopupCallback callback;
    /**
     * Handed back to the callback unchanged; it stays 0 until setIndex is called.
     */
    private int index;
    /**
     * While this is null, a tap only closes the menu.
     */
    private DongtaiInfo data;

    public DongtaiPopup(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6333333"));
        background.setCornerRadius(dp(context, 4));
        content.setBackground(background);
        editView = createItem(context, "编辑");
        topView = createItem(context, "置顶");
        content.addView(editView);
        content.addView(topView);
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the null checks closes the menu even when no callback or post
                // is set.
                dismiss();
                if (callback != null && data != null) {
                    callback.openTopic(index, data);
                }
            }
        });
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback == null || data == null) {
                    return;
                }
                // This is the same test setData uses for the label, so "取消置顶" leads to
                // onItemAction and "置顶" to onItemSecondaryAction, as long as the flag has not
                // changed since setData.
                if (data.isShowOnTop()) {
                    callback.onItemAction(index, data);
                } else {
                    callback.onItemSecondaryAction(index, data);
                }
            }
        });
        setContentView(content);
        // Measured once so getHeight() can tell the caller whether the menu fits below the anchor.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is taken from the constructor's measure, which uses the label "置顶" that
        // setData may change later; the width stays WRAP_CONTENT.
        setHeight(content.getMeasuredHeight());
        setFocusable(true);
        // With the window focusable, touchable outside and given a background drawable, a touch
        // outside the menu or the back key dismisses it.
        setOutsideTouchable(true);
        // The transparent window background lets the panel's own rounded background show through.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView createItem(Context context, String text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setGravity(Gravity.CENTER);
        // The items get 20dp of padding left and right and 10dp above and below.
        int h = dp(context, 20);
        int v = dp(context, 10);
        item.setPadding(h, v, h, v);
        return item;
    }

    private static int dp(Context context, float value) {
        // The cast drops the fraction, so at density 1.5 the 4dp corner becomes 6px and 10dp
        // becomes 15px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void setCallback(PopupCallback callback) {
        this.callback = callback;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The pin item reads "取消置顶" for a pinned post and "置顶" otherwise.
     */
    public void setData(DongtaiInfo data) {
        this.data = data;
        // A null post shows "置顶" and leaves both items doing nothing when tapped.
        topView.setText(data != null && data.isShowOnTop() ? "取消置顶" : "置顶");
    }

    /**
     * Shows the menu beside anchor; verticalPosition and horizontalPosition are
     * {@link RelativePopupWindow.VerticalPosition} / {@link RelativePopupWindow.HorizontalPosition}.
     */
    public void show(View anchor, int verticalPosition, int horizontalPosition, int xOffset, int yOffset, boolean fitInScreen) {
        // The offsets and fitInScreen go straight to RelativePopupWindow.showOnAnchor.
        showOnAnchor(anchor, verticalPosition, horizontalPosition, xOffset, yOffset, fitInScreen);
    }
}
