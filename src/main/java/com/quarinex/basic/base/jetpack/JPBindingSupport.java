package com.quarinex.basic.base.jetpack;

import android.util.SparseArray;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.List;

import app.listdata.ActionEvent;
import app.listdata.DataBindingConfig;

/**
 * What JPBaseActivity and JPBaseFragment share: setting the config's variables on the bound
 * layout, and observing the action LiveData of every request of the page's view models.
 */
final class JPBindingSupport {

    private JPBindingSupport() {
    }

    static void setVariables(ViewDataBinding binding, DataBindingConfig config) {
        if (config == null) {
            return;
        }
        SparseArray<Object> params = config.getBindingParams();
        for (int i = 0; i < params.size(); i++) {
            binding.setVariable(params.keyAt(i), params.valueAt(i));
        }
    }

    /**
     * Observes the requests of viewModel and of each of viewModels (viewModel only once).
     */
    static void observeRequests(LifecycleOwner owner, JPBaseViewModel viewModel, JPBaseViewModel[] viewModels,
                                Observer<ActionEvent> observer) {
        observeRequests(owner, viewModel, observer);
        if (viewModels != null) {
            for (JPBaseViewModel model : viewModels) {
                if (model != viewModel) {
                    observeRequests(owner, model, observer);
                }
            }
        }
    }

    private static void observeRequests(LifecycleOwner owner, JPBaseViewModel model, Observer<ActionEvent> observer) {
        if (model == null) {
            return;
        }
        List<JetpackBaseViewModel> requests = model.getRequests();
        if (requests == null) {
            return;
        }
        for (JetpackBaseViewModel request : requests) {
            if (request != null) {
                request.getActionLiveData().observe(owner, observer);
            }
        }
    }
}
