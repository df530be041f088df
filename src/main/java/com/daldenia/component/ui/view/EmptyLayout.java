package com.daldenia.component.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.daldenia.component.R;

/**
 * The "nothing here" view a list (e.g. a BBS list) shows over itself when it has no items: an optional image
 * above a grey text.
 */
public class EmptyLayout extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;
    /** What the view shows: 2 loading, 3 no data (tap to load again); 0 before either. */
    private int errorState;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.base_ui_empty_default);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        addView(textView, textParams);
        setVisibility(GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setNoDataContent(CharSequence text) {
        setText(text);
    }

    public void setNoDataImage(@DrawableRes int resId) {
        setImage(resId);
    }

    /**
     * Tapping the empty view runs listener; null makes it inert.
     */
    public void setOnLayoutClickListener(OnClickListener listener) {
        setOnClickListener(listener);
        setClickable(true);
    }

    public void setImage(@DrawableRes int resId) {
        if (resId == 0) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setImageResource(resId);
            imageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Gravity of the image and text inside the list area, e.g. Gravity.TOP.
     */
    public void setContentGravity(int gravity) {
        setGravity(gravity | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Distance in dp from the top of the list to the image (or text).
     */
    public void setContentTopMargin(int topMarginDp) {
        setPadding(getPaddingLeft(), dp(topMarginDp), getPaddingRight(), getPaddingBottom());
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public int getErrorState() {
        return errorState;
    }

    /**
     * Shows the view in a state: 2 loading, 3 no data.
     */
    public void setErrorType(int type) {
        errorState = type;
        textView.setText(type == 2 ? R.string.base_ui_empty_loading : R.string.base_ui_empty_default);
        setVisibility(VISIBLE);
    }
}
