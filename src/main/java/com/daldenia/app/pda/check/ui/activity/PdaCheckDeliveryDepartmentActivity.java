package com.daldenia.app.pda.check.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quarinex.basic.base.jetpack.JPBaseActivity;
import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckDeliveryDepartmentViewModel;
import com.daldenia.app.pda.databinding.PdaCheckDeliveryDepartmentLayoutBinding;
import com.daldenia.app.pda.model.PdaDepartment;

import app.listdata.DataBindingConfig;
import app.pda.PdaConstants;
import build.BR;
import router.Route;

/**
 * Picks the delivery department (one of the user's stores) of a receiving bill. The search icon
 * filters the stores by code or name; a tap on a store returns it under key_department.
 */
@Route(path = "checkdeliverydepartment")
public class PdaCheckDeliveryDepartmentActivity extends JPBaseActivity<PdaCheckDeliveryDepartmentLayoutBinding> {

    public static final String KEY_DEPARTMENT = PdaConstants.IntentKeys.DEPARTMENT;

    private PdaCheckDeliveryDepartmentViewModel mPageViewModel;

    /** Clicks of the layout: the title goes back, the search icon searches with the typed text. */
    public class ClickHandler {

        public void onTitleClick(View view) {
            finish();
        }

        public void onSearchIconClick(View view) {
            searchDepartments();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pda_check_delivery_department_layout;
    }

    @Override
    public JPBaseViewModel initViewModel() {
        mPageViewModel = getActivityViewModel(PdaCheckDeliveryDepartmentViewModel.class);
        return mPageViewModel;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(getLayoutId())
                .addBindingParam(BR.vm, mPageViewModel)
                .addBindingParam(BR.click, new ClickHandler());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getBinding().recyclerView.setBBSAdapter(new DepartmentAdapter(this, department -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_DEPARTMENT, department));
            finish();
        }))
                .setBBSLayoutManager(new LinearLayoutManager(this))
                .setRefreshEnabled(false)
                .setLoadMoreEnabled(false)
                .build();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        searchDepartments();
    }

    private void searchDepartments() {
        String searchStr = mPageViewModel.getSearchStr().get();
        mPageViewModel.getRequest().searchDepartments(searchStr == null ? null : searchStr.trim());
    }

    private interface OnDepartmentPick {
        void onPick(PdaDepartment department);
    }

    private static class DepartmentAdapter extends JPRecyclerViewLoadMoreAdapter<PdaDepartment> {

        private static final int ITEM_VIEW_TYPE = 131107;

        private final OnDepartmentPick onPick;

        DepartmentAdapter(Context context, OnDepartmentPick onPick) {
            super(context);
            this.onPick = onPick;
        }

        @Override
        public int getDataItemViewType(int position) {
            return ITEM_VIEW_TYPE;
        }

        @Override
        public int getLayoutRes(int viewType) {
            if (viewType == ITEM_VIEW_TYPE) {
                return R.layout.pda_check_delivery_department_item_layout;
            }
            return super.getLayoutRes(viewType);
        }

        @Override
        public boolean isRefreshEnabled() {
            return false;
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return false;
        }

        @Override
        public void bindItem(ViewDataBinding binding, int position) {
            if (binding == null || position < 0 || position >= data.size()) {
                return;
            }
            final PdaDepartment department = data.get(position);
            if (department == null) {
                return;
            }
            binding.setVariable(BR.vm, department);
            binding.getRoot().setOnClickListener(v -> onPick.onPick(department));
            binding.executePendingBindings();
        }
    }
}
