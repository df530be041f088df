package com.quarinex.basic.base.jetpack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quarinex.common.dialog.BaseLoadingDialog;
import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.internal.InternalManager;

import java.util.HashMap;
import java.util.Map;

import app.listdata.ActionEvent;
import app.listdata.DataBindingConfig;
import app.listdata.ViewModelHolder;
import toast.ToastUtils;

/**
 * Base of the data binding (MVVM) pages.
 * <p>
 * In onCreate, before the layout is set, the page's view models are made (getViewModel and
 * getViewModels), then the layout of getDataBindingConfig is bound and its variables are set, so
 * the config may read the view models. The usual template follows: initData, initView, bindData.
 * The page observes the action LiveData of every request of its view models and shows their
 * loading, error and login actions.
 * <p>
 * Subclasses name the hooks in several ways; each name below hands on to the next, so overriding
 * any one of them is enough.
 */
public abstract class JPBaseActivity<B extends ViewDataBinding> extends KidBaseActivity implements ViewModelHolder {

    /**
     * This page; the three names are the same value.
     */
    public Activity activity;
    public Activity mActivity;
    public Activity mHostActivity;

    private B binding;
    private JPBaseViewModel viewModel;
    private JPBaseViewModel[] viewModels;
    private Map<Integer, View> viewCache;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = this;
        mActivity = this;
        mHostActivity = this;
        super.onCreate(savedInstanceState);
        observeLocationLifecycle();
    }

    /**
     * Where a page ties its own lifecycle observers (e.g. a location manager) to the page.
     */
    public void observeLocationLifecycle() {
    }

    @Override
    public int bindLayoutId() {
        return getLayoutId();
    }

    /**
     * Called by KidBaseActivity.onCreate in place of a plain inflate.
     */
    @Override
    public void setRootLayout(int id) {
        setupViewModels();
        DataBindingConfig config = getDataBindingConfig();
        int layoutId = config != null && config.getLayout() > 0 ? config.getLayout() : id;
        if (layoutId > 0) {
            binding = DataBindingUtil.setContentView(this, layoutId);
        }
        if (binding == null) {
            // Not a data binding layout: the page is shown without a binding.
            super.setRootLayout(layoutId);
            return;
        }
        binding.setLifecycleOwner(this);
        JPBindingSupport.setVariables(binding, config);
        mContentView = binding.getRoot();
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
        if (event == null || isFinishing()) {
            return;
        }
        switch (event.getAction()) {
            case ActionEvent.SHOW_LOADING:
                if (TextUtils.isEmpty(event.getMessage())) {
                    showLoadingProgress();
                } else {
                    showLoadingDialog(BaseLoadingDialog.newInstance(event.getMessage()));
                }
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
                // Without a router no login page opens.
                if (InternalManager.getInstance() != null && InternalManager.getInstance().getRouter() != null) {
                    InternalManager.getInstance().getRouter().kwOpenRouter(this, "login", null);
                }
                break;
            default:
                // The empty view (5) belongs to the page's own list; the base has none.
                break;
        }
    }

    // ---- binding config: getDataBindingConfig → ... → a config of getLayoutId with no variables

    public DataBindingConfig getDataBindingConfig() {
        return createDataBindingConfig();
    }

    public DataBindingConfig createDataBindingConfig() {
        return createBindingConfig();
    }

    public DataBindingConfig createBindingConfig() {
        return getBindingConfig();
    }

    public DataBindingConfig getBindingConfig() {
        return createDataBinding();
    }

    public DataBindingConfig createDataBinding() {
        return buildViewConfig();
    }

    public DataBindingConfig buildViewConfig() {
        return J();
    }

    /**
     * Same hook under an obfuscated name (AppViewPagerBottomTabLayoutActivity).
     */
    public DataBindingConfig J() {
        return getModelSource();
    }

    @Override
    public DataBindingConfig getModelSource() {
        return new DataBindingConfig(getLayoutId());
    }

    // ---- the page view model: getViewModel → ... → none

    @Override
    public JPBaseViewModel getViewModel() {
        return initViewModel();
    }

    public JPBaseViewModel initViewModel() {
        return createViewModel();
    }

    public JPBaseViewModel createViewModel() {
        return initPageViewModel();
    }

    public JPBaseViewModel initPageViewModel() {
        return R();
    }

    /**
     * Same hook under an obfuscated name (AppViewPagerBottomTabLayoutActivity).
     */
    public JPBaseViewModel R() {
        return null;
    }

    // ---- further view models: getViewModels → ... → none

    @Override
    public JPBaseViewModel[] getViewModels() {
        return createViewModels();
    }

    public JPBaseViewModel[] createViewModels() {
        return initViewModels();
    }

    public JPBaseViewModel[] initViewModels() {
        return null;
    }

    // ---- view models of this page's scope

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public <T extends ViewModel> T getActivityViewModel(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    /**
     * View models that live as long as the application (shared by pages, e.g. a stashed bill).
     */
    public <T extends ViewModel> T getAppViewModel(Class<T> modelClass) {
        if (getApplication() instanceof com.quarinex.basic.app.UVBaseApplication) {
            return ((com.quarinex.basic.app.UVBaseApplication) getApplication()).getAppViewModelProvider().get(modelClass);
        }
        return getViewModel(modelClass);
    }

    // ---- binding

    public B getBinding() {
        return binding;
    }

    public B getViewBinding() {
        return getBinding();
    }

    /**
     * The same binding under the names the pages read it by (Kotlin: mViewBinding, realBinding).
     */
    public B getMViewBinding() {
        return getBinding();
    }

    public B getRealBinding() {
        return getBinding();
    }

    /**
     * The application context, for adapters and helpers that outlive no page.
     */
    public android.content.Context getAppContext() {
        return getApplicationContext();
    }

    // ---- observing with this page's lifecycle

    public <T> void observeLiveData(LiveData<T> liveData, Observer<? super T> observer) {
        liveData.observe(this, observer);
    }

    public <T> void observeData(LiveData<T> liveData, Observer<? super T> observer) {
        observeLiveData(liveData, observer);
    }

    public <T> void observe(LiveData<T> liveData, Observer<? super T> observer) {
        observeLiveData(liveData, observer);
    }

    // ---- page calls

    public Activity getHostActivity() {
        return this;
    }

    /**
     * Posted to the UI thread, so it may be called from any thread.
     */
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(JPBaseActivity.this, msg);
            }
        });
    }

    public void finishPage() {
        finish();
    }

    public void setResultAndFinish(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    public void setActivityResult(int resultCode, Intent data) {
        setResultAndFinish(resultCode, data);
    }

    /**
     * Views found by id are kept until clearViewCache; a missing id is looked up again each time.
     */
    public View getCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                viewCache.put(viewId, view);
            }
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }
}
