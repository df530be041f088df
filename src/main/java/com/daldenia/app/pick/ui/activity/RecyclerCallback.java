package com.daldenia.app.pick.ui.activity;

import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;

/**
 * Page listener of the pick and recheck detail lists. Their rows are the loaded bill's goods put
 * into the adapter from the view model (filtered by state), not loaded page by page, and refresh
 * and load-more are off; so the list's page requests need no answer and are ignored.
 */
public class RecyclerCallback implements AbsBBSRecyclerView.BbsRequestListener {
}
