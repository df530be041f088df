/*
 * Shows one tab's bill list, made by Factory with a bill direction and a state in its arguments.
 * Its own view model holds the pages, and the activity-scoped home view model supplies the search
 * condition and receives the bill that was tapped. Each refresh or load-more calls loadPage with
 * the page asked for, the home's current condition, the direction and the state. A change of
 * condition triggers a refresh, and when there is no condition yet, bindData starts one itself.
 */
package com.daldenia.app.pda.check.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quarinex.basic.base.jetpack.JPBaseFragment;
import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.adapter.PdaCheckHomeItemAdapter;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckHomeBaseViewModel;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckHomeItemViewModel;
import com.daldenia.app.pda.databinding.PdaCheckHomeItemLayoutBinding;
import com.daldenia.app.pda.model.PdaBill;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.daldenia.component.ui.view.decoration.AppSpacesItemDecoration;

import app.listdata.DataBindingConfig;
import app.pda.PdaConstants;
import build.BR;
import router.Route;

/**
 * One state tab of the 验收 / 退货 home (全部 -2, 草稿 0, 待审核 -1, 已审核 1, 作废 2): the bills of
 * that state and bill direction under the home's search condition, reloaded whenever the condition
 * changes. A tap hands the bill to the home, which opens it.
 */
@Route(path = "pdacheckhomeitem")
public class PdaCheckHomeItemFragment extends JPBaseFragment<PdaCheckHomeItemLayoutBinding> {

    /**
     * KEY_BILL_STATUS reuses the app-wide bill status key, so the value stored in the arguments is
     * found under that name.
     */
    public static final String KEY_BILL_DIRECTION = "KEY_BILL_DIRECTION";

    public static final String KEY_BILL_STATUS = PdaConstants.IntentKeys.BILL_STATUS;

    /** Makes the tab for a bill direction and state; the home's tab adapter calls it. */
    public static final Factory factory = new Factory();

    /**
     * Has a private constructor, so create() is reached only through the static factory field.
     */
    public static final class Factory {

        private Factory() {
        }

        /**
         * The direction and state are stored only in the arguments, and the getters below read
         * them back from there.
         */
        public Fragment create(@Nullable Context context, int billDirection, int billStatus) {
            Bundle args = new Bundle();
            args.putInt(KEY_BILL_DIRECTION, billDirection);
            args.putInt(KEY_BILL_STATUS, billStatus);
            PdaCheckHomeItemFragment fragment = new PdaCheckHomeItemFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    private PdaCheckHomeItemViewModel mPageViewModel;

    private PdaCheckHomeBaseViewModel homeViewModel;

    /**
     * Without arguments or the key, the direction is 0.
     */
    private int getBillDirection() {
        Bundle args = getArguments();
        return args == null ? 0 : args.getInt(KEY_BILL_DIRECTION, 0);
    }

    /**
     * Without arguments or the key, the state is -2, the "all" tab.
     */
    private int getBillStatus() {
        Bundle args = getArguments();
        return args == null ? -2 : args.getInt(KEY_BILL_STATUS, -2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pda_check_home_item_layout;
    }

    @Override
    public JPBaseViewModel createViewModel() {
        // Each tab has its own list; the condition and the selected bill are the home's.
        mPageViewModel = getFragmentViewModel(PdaCheckHomeItemViewModel.class);
        homeViewModel = getActivityScopeViewModel(PdaCheckHomeBaseViewModel.class);
        return mPageViewModel;
    }

    @Override
    public DataBindingConfig createDataBindingConfig() {
        return new DataBindingConfig(getLayoutId()).addBindingParam(BR.vm, mPageViewModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView(@Nullable View view) {
        super.initView(view);
        // The same gap is used as the list's bottom padding and as the spacing between rows.
        int gap = (int) getResources().getDimension(R.dimen.pda_dp_8);
        BBSRecyclerView2<PdaBill> recyclerView = (BBSRecyclerView2<PdaBill>) getBinding().recyclerView;
        // Paging starts at page 1; a pull-refresh and a load-more both call loadPage with the page
        // number the view asks for.
        recyclerView.withAdapter(new PdaCheckHomeItemAdapter(getContext(), this::openBill))
                .withRefreshEnabled(true)
                .withLoadMoreEnabled(true)
                .withStartPage(1)
                .withPadding(new Rect(0, 0, 0, gap))
                .withItemDecoration(new AppSpacesItemDecoration(0, gap))
                .withPageListener(new AbsBBSRecyclerView.OnPageLoadListener() {
                    @Override
                    public void onLoadMore(int page) {
                        PdaCheckHomeItemFragment.this.loadPage(page);
                    }

                    @Override
                    public void onRefreshPage(boolean isPull, int page) {
                        PdaCheckHomeItemFragment.this.loadPage(page);
                    }
                })
                .build();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // A new condition (and the first one) reloads the list from the first page.
        observeLiveData(homeViewModel.getCondition(), condition -> getBinding().recyclerView.onRefresh());
        // With no condition set yet, the list is refreshed directly, and a null condition is
        // passed to loadBillList.
        if (homeViewModel.getCondition().getValue() == null) {
            getBinding().recyclerView.onRefresh();
        }
    }

    /**
     * The condition is read on every call, so each page uses whatever condition the home holds at
     * that moment.
     */
    private void loadPage(int page) {
        mPageViewModel.getRequest().loadBillList(homeViewModel.getCondition().getValue(),
                getBillDirection(), getBillStatus(), page);
    }

    private void openBill(PdaBill bill) {
        if (bill == null) {
            return;
        }
        // LiveData's setValue delivers each value, so tapping the same bill again is delivered
        // again.
        homeViewModel.getSelectedPdaBill().setValue(bill);
    }
}
