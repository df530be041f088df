/*
 * Shows a list of users from which exactly one can be picked. Each row is bound to a result bean
 * through data binding. Tapping a row clears the select flag on every bean in the adapter's data,
 * sets it on the tapped bean and redraws the list. The header, load-more and empty views are
 * switched off for this adapter.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter;
import com.quarinex.pandian.R;
import com.quarinex.pandian.databinding.PosTaskSelectUserItemLayoutBinding;
import com.daldenia.app.pos.pandian.model.PosTaskSelectUserResponse;

public class PosTaskSelectUserAdapter extends JPRecyclerViewLoadMoreAdapter<PosTaskSelectUserResponse.ResultBean> {
    /**
     * Returned for every data position, so getLayoutRes maps every data item to the user item
     * layout.
     */
    private static final int VIEW_TYPE_USER = 131103;

    public PosTaskSelectUserAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isEnableHeader() {
        return false;
    }

    @Override
    public boolean isEnableLoadMore() {
        return false;
    }

    @Override
    public boolean isEnableEmpty() {
        return false;
    }

    @Override
    public int getDataItemViewType(int position) {
        return VIEW_TYPE_USER;
    }

    @Override
    public int getLayoutRes(int viewType) {
        if (viewType == VIEW_TYPE_USER) {
            return R.layout.pos_task_select_user_item_layout;
        } else {
            // Other view types keep the base class layouts.
            return super.getLayoutRes(viewType);
        }
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position) {
        // A binding for any other layout is left unbound here.
        if (binding instanceof PosTaskSelectUserItemLayoutBinding) {
            // The click listener captures the bean at this position when the row is bound, and
            // that bean is the one it marks.
            PosTaskSelectUserResponse.ResultBean item = getData().get(position);
            PosTaskSelectUserItemLayoutBinding posTaskSelectUserItemLayoutBinding = (PosTaskSelectUserItemLayoutBinding) binding;
            posTaskSelectUserItemLayoutBinding.setVm(item);
            posTaskSelectUserItemLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // single selection: clear all, then mark the tapped user
                    for (PosTaskSelectUserResponse.ResultBean bean : getData()) {
                        bean.setSelect(false);
                    }
                    item.setSelect(true);
                    // A full refresh is needed because the previously selected row may be anywhere
                    // in the list and must be redrawn as unselected.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
