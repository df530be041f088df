/*
 * Adapts a list of PdaBill to one row type on top of the load-more base adapter. Each row binds
 * its bill as BR.vm, and a tap passes that bill to the OnBillClickListener given at construction.
 */
package com.daldenia.app.pda.check.ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.model.PdaBill;

import build.BR;

/**
 * Bills of one 验收 / 退货 state tab; a tap on a row hands its bill to the listener.
 */
public class PdaCheckHomeItemAdapter extends JPRecyclerViewLoadMoreAdapter<PdaBill> {

    public interface OnBillClickListener {
        void onBillClick(PdaBill bill);
    }

    /**
     * getLayoutRes maps this type to the bill row layout and leaves every other type to the base
     * adapter.
     */
    private static final int ITEM_VIEW_TYPE = 131106;

    private final OnBillClickListener itemClick;

    public PdaCheckHomeItemAdapter(Context context, OnBillClickListener itemClick) {
        super(context);
        this.itemClick = itemClick;
    }

    @Override
    public int getDataItemViewType(int position) {
        return ITEM_VIEW_TYPE;
    }

    @Override
    public int getLayoutRes(int viewType) {
        if (viewType == ITEM_VIEW_TYPE) {
            return R.layout.pda_check_home_item_item_layout;
        }
        return super.getLayoutRes(viewType);
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position) {
        if (binding == null) {
            return;
        }
        // A position outside data binds null, and the tap handler then does nothing.
        final PdaBill bill = position >= 0 && position < data.size() ? data.get(position) : null;
        binding.setVariable(BR.vm, bill);
        binding.getRoot().setOnClickListener(v -> {
            if (itemClick != null && bill != null) {
                itemClick.onBillClick(bill);
            }
        });
        binding.executePendingBindings();
    }
}
