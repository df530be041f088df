/*
 * Binds PosRecheckInputModel rows into one data-bound layout. The header, load-more footer and
 * empty view are all switched off, so every adapter position is a data row. Each row receives the
 * shared entry view model, the task set through setMainInfo, the click actions and its own model.
 * A tap on a row whose isDisplay() is false is passed to the AmountEditor. bindItem reads mainInfo
 * at bind time, so rows bound before setMainInfo receive null.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pos.pandian.model.PosRecheckInputModel;
import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse;
import com.daldenia.app.pos.pandian.ui.activity.PosRecheckInventoryEntryActivity;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryEntryViewModel;
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter;
import com.quarinex.pandian.R;
import com.quarinex.pandian.databinding.PosRecheckEntryItemLayoutBinding;

/**
 * Input rows of the recheck entry screen. A tap on a row that takes input asks for its amount.
 */
public class PosRecheckInputAdapter extends JPRecyclerViewLoadMoreAdapter<PosRecheckInputModel> {
    /**
     * The single view type for data rows. getLayoutRes maps it to the entry item layout and leaves
     * any other type to the base adapter.
     */
    private static final int VIEW_TYPE_INPUT = 131202;

    /** Asks the screen for the amount of one row. */
    public interface AmountEditor {
        void editAmount(PosRecheckInputModel row);
    }

    private final PosRecheckInventoryEntryViewModel viewModel;
    private final PosRecheckInventoryEntryActivity.EntryClickActions click;
    private final AmountEditor editor;
    /**
     * The task bound into every row. It is null until setMainInfo is called, and a row keeps the
     * value it was given until it is bound again.
     */
    private PosRecheckTaskResponse.RecheckItem mainInfo;

    public PosRecheckInputAdapter(Context context, PosRecheckInventoryEntryViewModel viewModel,
                                  PosRecheckInventoryEntryActivity.EntryClickActions click, AmountEditor editor) {
        super(context);
        this.viewModel = viewModel;
        this.click = click;
        this.editor = editor;
    }

    public void setMainInfo(PosRecheckTaskResponse.RecheckItem mainInfo) {
        this.mainInfo = mainInfo;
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
        return VIEW_TYPE_INPUT;
    }

    @Override
    public int getLayoutRes(int viewType) {
        if (viewType == VIEW_TYPE_INPUT) {
            return R.layout.pos_recheck_entry_item_layout;
        }
        return super.getLayoutRes(viewType);
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position) {
        if (binding instanceof PosRecheckEntryItemLayoutBinding) {
            PosRecheckInputModel row = getData().get(position);
            PosRecheckEntryItemLayoutBinding item = (PosRecheckEntryItemLayoutBinding) binding;
            item.setMainVm(viewModel);
            item.setMainInfo(mainInfo);
            item.setClick(click);
            item.setInfo(row);
            // The listener is set again on every bind and replaces the one left by the row this
            // recycled view showed before, so the lambda always captures the current row.
            item.getRoot().setOnClickListener(v -> {
                if (!row.isDisplay()) editor.editAmount(row);
            });
            // Applies the variables at once rather than on the next frame, so a recycled row does
            // not briefly show the previous row's data.
            item.executePendingBindings();
        }
    }
}
