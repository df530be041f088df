/*
 * Shows one paged list of recheck tasks, with load-more and the empty view enabled and the header
 * off. Each row binds the plan view model and its task. A tap on the row goes to
 * TaskActions.openTask and a tap on giveUpText goes to giveUpTask, so the screen decides what each
 * action does. Whether give-up appears is left to the layout, through the bound view model and
 * task.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryPlanViewModel;
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter;
import com.quarinex.pandian.R;
import com.quarinex.pandian.databinding.PosRecheckPlanItemLayoutBinding;

/**
 * Rows of one recheck task list (to recheck, or rechecked). A tap opens the task; "give up" is
 * offered on tasks still to recheck when the plan allows it.
 */
public class PosRecheckPlanAdapter extends JPRecyclerViewLoadMoreAdapter<PosRecheckTaskResponse.RecheckItem> {
    /**
     * The only data-row type. Any other type, such as the footer or empty view, falls through to
     * the base adapter in getLayoutRes.
     */
    private static final int VIEW_TYPE_TASK = 131201;

    /** Row actions handed to the screen. */
    public interface TaskActions {
        void openTask(PosRecheckTaskResponse.RecheckItem item);

        void giveUpTask(PosRecheckTaskResponse.RecheckItem item);
    }

    private final PosRecheckInventoryPlanViewModel viewModel;
    private final TaskActions actions;

    public PosRecheckPlanAdapter(Context context, PosRecheckInventoryPlanViewModel viewModel, TaskActions actions) {
        super(context);
        this.viewModel = viewModel;
        this.actions = actions;
    }

    @Override
    public boolean isEnableHeader() {
        return false;
    }

    @Override
    public boolean isEnableLoadMore() {
        // Turns on the base adapter's load-more footer, so the screen can page through tasks.
        return true;
    }

    @Override
    public boolean isEnableEmpty() {
        return true;
    }

    @Override
    public int getDataItemViewType(int position) {
        return VIEW_TYPE_TASK;
    }

    @Override
    public int getLayoutRes(int viewType) {
        if (viewType == VIEW_TYPE_TASK) {
            return R.layout.pos_recheck_plan_item_layout;
        }
        return super.getLayoutRes(viewType);
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position) {
        if (binding instanceof PosRecheckPlanItemLayoutBinding) {
            PosRecheckTaskResponse.RecheckItem item = getData().get(position);
            PosRecheckPlanItemLayoutBinding row = (PosRecheckPlanItemLayoutBinding) binding;
            row.setVm(viewModel);
            row.setInfo(item);
            row.getRoot().setOnClickListener(v -> actions.openTask(item));
            // giveUpText sits inside the row and has its own listener, so it takes the tap instead
            // of the row's openTask listener.
            row.giveUpText.setOnClickListener(v -> actions.giveUpTask(item));
            row.executePendingBindings();
        }
    }
}
