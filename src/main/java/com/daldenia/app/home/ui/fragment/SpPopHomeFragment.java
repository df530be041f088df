/*
 * The view is built in initView: an order card and an empty vertical tools container are added to
 * the layout's content, and pull-down is wired to load. bindData then observes the view model's
 * order and tools LiveData and starts the first load. Both requests go through the view model's
 * request object, and their results come back only through those observers. The observers use
 * orderBinding and toolsContainer, which initView creates. The refresh spinner is stopped only by
 * the tools result.
 */
package com.daldenia.app.home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldenia.app.home.R;
import com.daldenia.app.home.databinding.SpPopHomeLayoutBinding;
import com.daldenia.app.home.databinding.SpPopHomeOrderLayoutBinding;
import com.daldenia.app.home.model.SpPopHomeValetOrder;
import com.daldenia.app.home.model.TabResListModel;
import com.daldenia.app.home.ui.mvvm.viewmodel.SpPopHomeViewModel;

import router.Route;

/**
 * POP home tab (tabpophome): the valet-order statistics card (today, this week, this month) above
 * the tool groups configured for the tab. Pulling down reloads both.
 */
@Route(path = "tabpophome")
public class SpPopHomeFragment extends SpTabFragment<SpPopHomeLayoutBinding, SpPopHomeViewModel> {

    /**
     * Inflated once in initView; each order value the view model publishes is bound to it and
     * drawn at once.
     */
    private SpPopHomeOrderLayoutBinding orderBinding;
    /**
     * showToolGroups clears and refills only this container, so reloading the tools never removes
     * the order card above it.
     */
    private LinearLayout toolsContainer;

    @Override
    Class<SpPopHomeViewModel> viewModelClass() {
        return SpPopHomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sp_pop_home_layout;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        SpHomeModules.showTitle(getBinding().tvTitle, getArguments());
        LinearLayout content = getBinding().llContent;
        // Not attached on inflation (false), so the explicit addView below places the card first,
        // before the tools container.
        orderBinding = SpPopHomeOrderLayoutBinding.inflate(LayoutInflater.from(content.getContext()), content, false);
        content.addView(orderBinding.getRoot());
        toolsContainer = new LinearLayout(content.getContext());
        toolsContainer.setOrientation(LinearLayout.VERTICAL);
        content.addView(toolsContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
    }

    /**
     * Starts both requests; their completion order is not relied on, since each result has its own
     * observer.
     */
    private void load() {
        viewModel().getRequest().getValetOrder();
        viewModel().getRequest().getTools();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        viewModel().getOrderData().observe(this, new Observer<SpPopHomeValetOrder>() {
            @Override
            public void onChanged(SpPopHomeValetOrder order) {
                // A failed load publishes null, which the card shows as zero amounts.
                orderBinding.setVm(order);
                orderBinding.executePendingBindings();
            }
        });
        viewModel().getToolsData().observe(this, new Observer<TabResListModel>() {
            @Override
            public void onChanged(TabResListModel tools) {
                // Runs for every tools result, including the null of a failed load; the order
                // result never stops the spinner.
                getBinding().refreshLayout.setRefreshing(false);
                SpHomeModules.showToolGroups(toolsContainer, tools, SpPopHomeFragment.this);
            }
        });
        // Requests only when the view model holds no tools yet, so a view rebuilt around a
        // retained view model shows the retained value that LiveData redelivers to the new
        // observer instead of loading again; after a failed load the value is null and loading
        // starts again.
        if (viewModel().getToolsData().getValue() == null) {
            load();
        }
    }
}
