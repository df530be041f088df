/*
 * Shows inventory history records through data binding, with a checkbox on each row for choosing
 * records. Every row uses one layout type, which getLayoutRes maps to the history item layout.
 * bindItem sets the checkbox visibility on the row's model, binds the model and wires the checkbox
 * to toggleSelection. Toggling flips the model's selected flag, asks the callback to update the
 * select-all state and refreshes the list. Footer, empty layout and load-more are off.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter;
import com.quarinex.pandian.R;
import com.quarinex.pandian.databinding.PosInventoryHistoryItemLayoutBinding;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryHistoryActivity;

public class PosInventoryHistoryAdapter extends JPRecyclerViewLoadMoreAdapter<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean> {

    /**
     * The view type for every row; any other type falls back to the base layout.
     */
    private static final int LAYOUT_TYPE = 131103;

    private PosInventoryHistoryActivity.SelectionActions callback;
    private boolean showCheckbox;

    public PosInventoryHistoryAdapter(Context context,
                                      PosInventoryHistoryActivity.SelectionActions callback, boolean showCheckbox) {
        super(context);
        this.callback = callback;
        this.showCheckbox = showCheckbox;
    }

    @Override
    public int getLayoutRes(int viewType) {
        if (viewType == LAYOUT_TYPE) {
            return R.layout.pos_inventory_history_item_layout;
        } else {
            return super.getLayoutRes(viewType);
        }
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position) {
        if (binding instanceof PosInventoryHistoryItemLayoutBinding) {

            PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean vm = getData().get(position);
            // The visibility is written onto the model before setVm, so the bound model already
            // carries it.
            vm.setLocalVisible(showCheckbox ? View.VISIBLE : View.GONE);
            PosInventoryHistoryItemLayoutBinding itemBinding = (PosInventoryHistoryItemLayoutBinding) binding;// 绑定数据
            itemBinding.setVm(vm);
            itemBinding.checkBox.setOnClickListener(v -> toggleSelection(vm, v));
        }
    }

    private void toggleSelection(PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean vm, View v) {
        // Disabled records ignore taps: their flag stays as it is, and neither the callback nor a
        // refresh runs.
        if (vm.isEnable()) {
            vm.setSelect(!vm.isSelect());
            // The flag is flipped before the callback so the select-all update sees the new state;
            // notifyDataSetChanged then rebinds every row.
            callback.updateSelectAllState();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemLayoutType(int position) {
        return LAYOUT_TYPE;
    }

    @Override
    public boolean hasFooterLayout() {
        return false;
    }

    @Override
    public boolean hasEmptyLayout() {
        return false;
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }
}
