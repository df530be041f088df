/*
 * Each overlay (spinner, empty notice, error notice, custom view) is built the first time it is
 * asked for and added as a hidden full-size child above the content. showState then makes at most
 * one overlay visible, and hides or shows every other child as a group. The enabled flag is read
 * on every showState call, so while it is false every show method ends with the content visible.
 */
package com.quarinex.basic.view.empty;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quarinex.component.R;

/**
 * Wraps a page's content and shows, instead of it, a loading spinner, an empty notice, an error
 * notice (tap to retry) or a custom empty view. With the state layout disabled the content always
 * shows.
 */
public class StateLayout extends FrameLayout {

    /**
     * Holds the wrapper rather than the ProgressBar, because the wrapper is the child that
     * showState compares against.
     */
    private View loadingView;
    private TextView emptyView;
    private TextView errorView;
    private View customEmptyView;
    private OnClickListener retryListener;
    /**
     * While false, showState ignores the view it is given and shows the content.
     */
    private boolean enabled = true;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableStateLayout(boolean enable) {
        this.enabled = enable;
        // Turning the layout back on does not restore an earlier state, so callers must call a
        // show method again.
        if (!enable) {
            showContent();
        }
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    public void showContent() {
        showState(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            progressBar.setIndeterminate(true);
            FrameLayout wrapper = new FrameLayout(getContext());
            // Clickable, so taps on the overlay's area are consumed by it.
            wrapper.setClickable(true);
            // A spinner 36dp square, centred in the full-size wrapper.
            wrapper.addView(progressBar, new LayoutParams(dp(36), dp(36), Gravity.CENTER));
            loadingView = wrapper;
            addOverlay(loadingView);
        }
        showState(loadingView);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    /**
     * An empty message shows "暂无数据".
     */
    public void showEmpty(String message) {
        if (emptyView == null) {
            emptyView = createNotice();
            addOverlay(emptyView);
        }
        // The text is set on every call, so a later showEmpty() with no message replaces an
        // earlier custom message with the default one.
        emptyView.setText(TextUtils.isEmpty(message)
                ? getContext().getString(R.string.base_ui_empty_default) : message);
        showState(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = createNotice();
            errorView.setText(R.string.base_ui_load_error_retry);
            // retryListener is read at tap time, so a listener set after the first showError still
            // receives the taps.
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onClick(v);
                    }
                }
            });
            addOverlay(errorView);
        }
        showState(errorView);
    }

    /**
     * Shows the given view as the empty state (replacing an earlier custom one).
     */
    public void showCustomEmpty(View view) {
        // Passing the same view again skips the remove-and-add. Passing a different view first
        // drops the old one from this layout.
        if (customEmptyView != view) {
            if (customEmptyView != null) {
                removeView(customEmptyView);
            }
            customEmptyView = view;
            if (view != null) {
                // A view may have only one parent, and adding it while it is still attached
                // elsewhere makes addView throw.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                addOverlay(view);
            }
        }
        // A null view clears the custom state and shows the content.
        showState(view);
    }

    private void showState(@Nullable View stateView) {
        boolean showContent = stateView == null || !enabled;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any child that is not one of the four overlays counts as content, so children from
            // the layout file or added later are toggled together.
            boolean overlay = child == loadingView || child == emptyView || child == errorView
                    || child == customEmptyView;
            if (overlay) {
                child.setVisibility(!showContent && child == stateView ? VISIBLE : GONE);
            } else {
                child.setVisibility(showContent ? VISIBLE : GONE);
            }
        }
    }

    private void addOverlay(View view) {
        // The view starts hidden, so it cannot show until showState picks it.
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView createNotice() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Clickable, so taps on a notice are consumed by it. The error notice also gets its own
        // click listener.
        text.setClickable(true);
        return text;
    }

    /**
     * At density 2.0, for example, 36dp becomes 72px. The cast drops any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
