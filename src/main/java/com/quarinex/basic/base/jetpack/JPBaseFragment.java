package com.quarinex.basic.base.jetpack;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quarinex.component.base.KidBaseFragment;
import com.quarinex.component.internal.InternalManager;


import app.listdata.ActionEvent;
import app.listdata.DataBindingConfig;
import app.listdata.ViewModelHolder;
import toast.ToastUtils;

/**
 * Base of the data binding (MVVM) fragments; the fragment form of JPBaseActivity.
 * <p>
 * The view models are made in onCreate before initData, the layout of getDataBindingConfig is
 * bound in onCreateView with its variables set, and the requests' loading, error and login
 * actions are shown by this fragment. The hook names hand on to each other as in JPBaseActivity.
 */
public abstract class JPBaseFragment<B extends ViewDataBinding> extends KidBaseFragment implements ViewModelHolder {

    private B binding;
    private JPBaseViewModel viewModel;
    private JPBaseViewModel[] viewModels;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // KidBaseFragment.onCreate calls initData, which may read the view models.
        mContext = getActivity();
        setupViewModels();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayoutId() {
        return getLayoutId();
    }

    /**
     * Called by KidBaseFragment.onCreateView in place of a plain inflate.
     */
    @Override
    public View setRootLayout(int layoutResID, @NonNull LayoutInflater inflater, ViewGroup container) {
        DataBindingConfig config = getDataBindingConfig();
        int layoutId = config != null && config.getLayout() > 0 ? config.getLayout() : layoutResID;
        if (layoutId > 0) {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        }
        if (binding == null) {
            // Not a data binding layout: the fragment is shown without a binding.
            return super.setRootLayout(layoutId, inflater, container);
        }
        binding.setLifecycleOwner(getViewLifecycleOwner());
        JPBindingSupport.setVariables(binding, config);
        return binding.getRoot();
    }

    private void setupViewModels() {
        viewModel = getViewModel();
        viewModels = getViewModels();
        JPBindingSupport.observeRequests(this, viewModel, viewModels, new Observer<ActionEvent>() {
            @Override
            public void onChanged(ActionEvent event) {
                onActionEvent(event);
            }
        });
    }

    private void onActionEvent(ActionEvent event) {
        if (event == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (event.getAction()) {
            case ActionEvent.SHOW_LOADING:
                showLoadingProgress();
                break;
            case ActionEvent.HIDE_LOADING:
                hideLoadingProgress();
                break;
            case ActionEvent.SHOW_ERROR:
                if (!TextUtils.isEmpty(event.getMessage())) {
                    showToast(event.getMessage());
                }
                break;
            case ActionEvent.RE_LOGIN:
                if (InternalManager.getInstance() != null && InternalManager.getInstance().getRouter() != null) {
                    InternalManager.getInstance().getRouter().kwOpenRouter(getActivity(), "login", null);
                }
                break;
            default:
                // The empty view (5) belongs to the fragment's own list; the base has none.
                break;
        }
    }

    // ---- binding config: getDataBindingConfig → ... → a config of getLayoutId with no variables

    public DataBindingConfig getDataBindingConfig() {
        return createDataBindingConfig();
    }

    public DataBindingConfig createDataBindingConfig() {
        return getModelSource();
    }

    @Override
    public DataBindingConfig getModelSource() {
        return new DataBindingConfig(getLayoutId());
    }

    // ---- the fragment's view model: getViewModel → initViewModel → createViewModel → none

    @Override
    public JPBaseViewModel getViewModel() {
        return initViewModel();
    }

    public JPBaseViewModel initViewModel() {
        return createViewModel();
    }

    public JPBaseViewModel createViewModel() {
        return null;
    }

    @Override
    public JPBaseViewModel[] getViewModels() {
        return null;
    }

    // ---- view models by scope

    /**
     * Scoped to this fragment.
     */
    public <T extends ViewModel> T getFragmentViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * Scoped to the host activity, so shared with the activity and its other fragments.
     */
    public <T extends ViewModel> T getActivityViewModel(Class<T> modelClass) {
        return new ViewModelProvider(requireActivity()).get(modelClass);
    }

    public <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        return getActivityViewModel(modelClass);
    }

    /**
     * Scoped to the parent fragment, or to the activity when this fragment has no parent.
     */
    public <T extends ViewModel> T getParentFragmentScopeViewModel(Class<T> modelClass) {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return getActivityViewModel(modelClass);
        }
        return new ViewModelProvider(parent).get(modelClass);
    }

    // ---- binding

    public B getBinding() {
        return binding;
    }

    // ---- observing: with the view's lifecycle once the view exists, else the fragment's

    public <T> void observeLiveData(LiveData<T> liveData, Observer<? super T> observer) {
        LifecycleOwner owner = getView() != null ? getViewLifecycleOwner() : this;
        liveData.observe(owner, observer);
    }

    public <T> void observe(LiveData<T> liveData, Observer<? super T> observer) {
        observeLiveData(liveData, observer);
    }

    /**
     * Posted to the UI thread; does nothing once the fragment is detached.
     */
    public void showToast(final String msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ToastUtils.show(getActivity(), msg);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }
}
