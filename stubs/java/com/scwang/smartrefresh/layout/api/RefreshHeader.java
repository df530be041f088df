/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; not served by any registry): a header view told of state changes. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    @NonNull
    View getView();

    void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /**
     * The refresh ended; returns how long (ms) the header keeps showing the result.
     */
    int onFinish(@NonNull RefreshLayout layout, boolean success);
}
