/*
 * Loads the tab's tool groups through the view model's request, first from bindData and then on
 * each pull-down, and redraws them from the tools LiveData. Each result stops the spinner and
 * hands llContent to showToolGroups, which clears it, so that layout holds nothing but the groups.
 */
package com.daldenia.app.home.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldenia.app.home.R;
import com.daldenia.app.home.databinding.SpServiceHomeLayoutBinding;
import com.daldenia.app.home.model.TabResListModel;
import com.daldenia.app.home.ui.mvvm.viewmodel.SpServiceHomeViewModel;

import router.Route;

/**
 * Service home tab (tabservicehome): the tool groups configured for the tab, reloaded by pulling
 * down.
 */
@Route(path = "tabservicehome")
public class SpServiceHomeFragment extends SpTabFragment<SpServiceHomeLayoutBinding, SpServiceHomeViewModel> {

    @Override
    Class<SpServiceHomeViewModel> viewModelClass() {
        return SpServiceHomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sp_service_home_layout;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        SpHomeModules.showTitle(getBinding().tvTitle, getArguments());
        getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the tools are requested; the spinner keeps turning until the tools observer
                // receives the result.
                viewModel().getRequest().getTools();
            }
        });
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The request publishes null on failure, which shows the "no tools" notice.
        viewModel().getToolsData().observe(this, new Observer<TabResListModel>() {
            @Override
            public void onChanged(TabResListModel tools) {
                getBinding().refreshLayout.setRefreshing(false);
                SpHomeModules.showToolGroups(getBinding().llContent, tools, SpServiceHomeFragment.this);
            }
        });
        // Skips the request when a retained view model already holds tools, which the observer
        // then shows; a null value, as after a failed load, triggers a new request.
        if (viewModel().getToolsData().getValue() == null) {
            viewModel().getRequest().getTools();
        }
    }
}
