/*
 * Builds all children in code in a fixed stacking order: the title container, then the navigation
 * icon and the action container over it, then the divider last so it draws on top. The three bar
 * children are bottom-aligned at the bar height, so any top padding lies above them. onMeasure
 * pads the title container on both sides by the wider of the navigation and action areas, which
 * keeps the title centred over the full width. ActionContainer carries the action text colour that
 * setTitleTextColor updates and TitleBarAction reads when it builds a text action.
 */
package com.quarinex.component.view.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Title bar of a page: a navigation icon on the left, a title centred over the whole width (or a
 * custom title view), actions on the right and a hairline divider at the bottom. The bar content is
 * 48dp high; top padding (the status bar space that StatusBarHelper adds) comes on top of that
 * when the height is not fixed.
 */
public class TitleBarLayout extends FrameLayout {

    private static final int BAR_HEIGHT_DP = 48;

    private final ImageView navigationView;
    private final TextView titleView;
    private final FrameLayout titleContainer;
    private final ActionContainer actionContainer;
    private final View dividerView;
    private View customTitleView;
    /**
     * Bar content height in pixels: the height of the title, navigation and action children and,
     * with padding, the measured height.
     */
    private int barHeight;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = dp(BAR_HEIGHT_DP);
        // A background set in XML is kept; only a bar without one turns white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        titleContainer = new FrameLayout(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.getPaint().setFakeBoldText(true);
        titleContainer.addView(titleView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        // The title container spans the whole width so the title centres over the bar, not between
        // the side views; onMeasure adds the side padding.
        addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight,
                Gravity.BOTTOM));

        navigationView = new ImageView(context);
        navigationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        navigationView.setVisibility(GONE);
        // The navigation area is 48dp wide and stays hidden until setNavigationIcon gets a
        // non-zero resource or a drawable.
        addView(navigationView, new LayoutParams(dp(48), barHeight, Gravity.BOTTOM | Gravity.START));

        actionContainer = new ActionContainer(context);
        actionContainer.setOrientation(LinearLayout.HORIZONTAL);
        actionContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        addView(actionContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight,
                Gravity.BOTTOM | Gravity.END));

        dividerView = new View(context);
        dividerView.setBackgroundColor(Color.TRANSPARENT);
        // At least one pixel high, since 0.5dp truncates to 0 at density 1; it starts transparent,
        // so no line shows until setDividerColor.
        addView(dividerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, dp(0.5f)), Gravity.BOTTOM));
    }

    private int dp(float value) {
        // The cast truncates, e.g. 0.5dp at density 3 is 1.5 and becomes 1 pixel.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless the parent fixes the height, the bar is exactly content plus padding: 48dp at
        // density 3 is 144px, and a 72px top padding makes 216px. An exact height is left as
        // given.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = barHeight + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // The title keeps clear of the navigation icon and the actions on both sides, so it stays
        // centred over the bar.
        measureChild(navigationView, widthMeasureSpec, heightMeasureSpec);
        measureChild(actionContainer, widthMeasureSpec, heightMeasureSpec);
        // A hidden navigation icon takes no room and is not counted.
        int left = navigationView.getVisibility() == GONE ? 0 : navigationView.getMeasuredWidth();
        // Both sides get the same padding so the title stays centred; navigation 144px and actions
        // 200px give 200px on each side.
        int side = Math.max(left, actionContainer.getMeasuredWidth());
        // Only the left padding is compared, since both sides are always set to the same value.
        if (titleContainer.getPaddingLeft() != side) {
            titleContainer.setPadding(side, 0, side, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleTextColor(@ColorInt int color) {
        titleView.setTextColor(color);
        // Text actions still in the old action colour follow the new one; an action with its own
        // colour keeps it, and image actions are untouched. The stored colour also reaches actions
        // added later.
        int oldColor = actionContainer.actionTextColor;
        actionContainer.actionTextColor = color;
        for (int i = 0; i < actionContainer.getChildCount(); i++) {
            View child = actionContainer.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getCurrentTextColor() == oldColor) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    /**
     * Size in sp.
     */
    public void setTitleTextSize(float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Replaces the title text with the layout; returns the inflated view.
     */
    public View setTitleCustomView(@LayoutRes int layoutId) {
        // Inflating against titleContainer without attaching gives the root its XML layout params,
        // which setTitleCustomView then reuses.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, titleContainer, false);
        setTitleCustomView(view);
        return view;
    }

    public void setTitleCustomView(View view) {
        // Only one custom view is held; the previous one is removed before the new one goes in.
        if (customTitleView != null) {
            titleContainer.removeView(customTitleView);
        }
        customTitleView = view;
        // Passing null removes the custom view and shows the text title again.
        titleView.setVisibility(view == null ? VISIBLE : GONE);
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The width and height are copied into params centred in the container; a view without
            // params fills it.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    params != null ? params.height : ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            titleContainer.addView(view, lp);
        }
    }

    public void setNavigationIcon(@DrawableRes int resId) {
        // Resource 0 clears and hides the icon, which also frees its width for the title in
        // onMeasure.
        if (resId == 0) {
            navigationView.setImageDrawable(null);
            navigationView.setVisibility(GONE);
        } else {
            navigationView.setImageResource(resId);
            navigationView.setVisibility(VISIBLE);
        }
    }

    public void setNavigationIcon(@Nullable Drawable drawable) {
        navigationView.setImageDrawable(drawable);
        navigationView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /**
     * Width of the navigation area in pixels.
     */
    public void setNavigationWidth(int width) {
        ViewGroup.LayoutParams lp = navigationView.getLayoutParams();
        // The constructor added the view with params, so getLayoutParams is not null here.
        lp.width = width;
        navigationView.setLayoutParams(lp);
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        navigationView.setOnClickListener(listener);
    }

    public ImageView getNavigationView() {
        return navigationView;
    }

    /**
     * Colour of the bottom hairline; transparent hides it.
     */
    public void setDividerColor(@ColorInt int color) {
        dividerView.setBackgroundColor(color);
    }

    /**
     * Adds the action at the right end and returns its view.
     */
    public View addAction(ActionView action) {
        final ActionView item = action;
        // Built with actionContainer as parent, so a TitleBarAction text view takes the
        // container's current action text colour.
        View view = item.createView(actionContainer);
        // Replaces any click listener the action set on its own view; taps go to the action's
        // onClick.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                item.onClick(v);
            }
        });
        ViewGroup.LayoutParams params = item.getLayoutParams();
        // Action params become LinearLayout params; null params give a content-wide, bar-high
        // action, the same as the ActionView default.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                params != null ? params.height : ViewGroup.LayoutParams.MATCH_PARENT);
        // The row is gravitated to the end, so actions read left to right in the order added, the
        // last at the right edge.
        actionContainer.addView(view, lp);
        return view;
    }

    /**
     * Replaces all actions with those in the list.
     */
    public void setRightActionList(List<? extends ActionView> actions) {
        // Existing actions are always cleared, so a null or empty list leaves the bar with none.
        removeAllActions();
        if (actions != null) {
            for (ActionView action : actions) {
                addAction(action);
            }
        }
    }

    public void removeAllActions() {
        actionContainer.removeAllViews();
    }

    /**
     * Holder of the right-hand actions; text actions take the title colour.
     */
    public static class ActionContainer extends LinearLayout {
        /**
         * Starts at the title's default colour and changes only through setTitleTextColor.
         */
        private int actionTextColor = Color.parseColor("#333333");

        public ActionContainer(Context context) {
            super(context);
        }

        public int getActionTextColor() {
            return actionTextColor;
        }
    }
}
