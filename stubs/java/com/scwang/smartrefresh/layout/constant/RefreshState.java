/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; not served by any registry): the refresh states. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshReleased,
    RefreshFinish,
    Loading,
    LoadFinish
}
