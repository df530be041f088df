/*
 * Refresh header that keeps the classic header's arrow and progress handling but shows its own
 * titles for each pull state and for finishing, worded as loading more.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * <pre>
 *     desc   : 消息列表刷新头
 * </pre>
 */
public class LiveMsgClassicsHeader extends ClassicsHeader {
    public LiveMsgClassicsHeader(Context context) {
        super(context);
    }

    public LiveMsgClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveMsgClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs the parent's finish handling, then replaces its finished title; the returned 0 is the
     * delay the refresh layout waits before closing the header.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        this.mTitleText.setText("加载完成");
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.mArrowView;
        // mLastUpdateText is shown or hidden only in the None state, depending on whether
        // last-update time is enabled.
        View progressView = this.mLastUpdateText;
        switch (newState) {
            // None falls through into PullDownToRefresh, so returning to idle also resets the
            // title and turns the arrow back to 0 degrees.
            case None:
                progressView.setVisibility(this.mEnableLastTime ? View.VISIBLE : View.GONE);
            case PullDownToRefresh:
                this.mTitleText.setText("下拉加载更多");
                arrowView.setVisibility(View.VISIBLE);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
            case RefreshReleased:
                this.mTitleText.setText("加载中...");
                arrowView.setVisibility(View.GONE);
                break;
            case ReleaseToRefresh:
                this.mTitleText.setText("释放加载更多");
                // Rotating to 180 degrees flips the arrow to show that releasing will load.
                arrowView.animate().rotation(180);
                break;
        }
    }
}
