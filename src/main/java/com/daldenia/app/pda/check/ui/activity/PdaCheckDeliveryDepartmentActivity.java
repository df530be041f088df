/*
 * Lists departments in a single page and returns the one tapped. bindData searches at once with
 * whatever searchStr holds, and the search icon reruns that search. The view model's request does
 * the lookup, and a tap puts the department into a RESULT_OK result under KEY_DEPARTMENT and
 * closes the screen.
 */
package com.daldenia.app.pda.check.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quarinex.basic.base.jetpack.JPBaseActivity;
import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.adapter.PdaPickAdapter;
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

    /**
     * PdaCheckBillLines.setDepartment reads the result under this key, so it must stay equal to
     * the shared PdaConstants key.
     */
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
        getBinding().recyclerView.setBBSAdapter(new PdaPickAdapter<PdaDepartment>(
                this, R.layout.pda_check_delivery_department_item_layout, department -> {
            // The whole department object goes into the result, so the bill screen gets its code
            // and name together.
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
        // The list loads on each bindData, starting from an empty or kept search text.
        searchDepartments();
    }

    private void searchDepartments() {
        // A null text is passed on as null and not trimmed; otherwise " A01 " is sent as "A01".
        String searchStr = mPageViewModel.getSearchStr().get();
        mPageViewModel.getRequest().searchDepartments(searchStr == null ? null : searchStr.trim());
    }
}
