package com.daldenia.app.home.ui.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.daldenia.app.home.ui.mvvm.viewmodel.SpTabViewModel;

/**
 * What the three home tab fragments (tabsphome, tabpophome, tabservicehome) share: the tab's view
 * model, made on first use with the resource id of the tab's "tabInfo" argument.
 */
abstract class SpTabFragment<B extends ViewDataBinding, VM extends SpTabViewModel> extends SpBaseFragment<B> {

    private VM viewModel;

    abstract Class<VM> viewModelClass();

    VM viewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(viewModelClass());
            viewModel.setResourceId(SpHomeModules.tabResourceId(getArguments()));
        }
        return viewModel;
    }

    @Override
    public JPBaseViewModel initViewModel() {
        return viewModel();
    }
}
