package com.daldenia.component.ui;

/**
 * Implemented by a host screen whose pager fragments ask it to refresh; UVBaseFragment keeps its
 * host as parentRefreshCallback when the host implements this.
 */
public interface ViewPagerFragmentRefreshCallback {
}
