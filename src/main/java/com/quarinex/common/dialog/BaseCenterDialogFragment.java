package com.quarinex.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.listdata.DataBindingConfig;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;

/**
 * A dialog in the middle of the screen, 85% of its width, on a transparent window. Subclasses
 * give the layout with bindLayoutId and fill it in initView / bindData. With
 * shouldUseDataBinding() the layout is inflated through data binding (getBinding()), with the
 * variables of createBindingConfig(); initViewModel() runs first, in onCreate.
 *
 * @param <B> the binding class of the layout, when data binding is used
 */
public class BaseCenterDialogFragment<B> extends BaseDialogFragment {

    private B binding;
    private JPBaseViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        viewModel = initViewModel();
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (!shouldUseDataBinding() || bindLayoutId() <= 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        this.layoutInflater = inflater;
        DataBindingConfig config = createBindingConfig();
        int layoutId = config != null && config.getLayout() > 0 ? config.getLayout() : bindLayoutId();
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        if (dataBinding == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        dataBinding.setLifecycleOwner(this);
        if (config != null) {
            SparseArray<Object> params = config.getBindingParams();
            for (int i = 0; i < params.size(); i++) {
                dataBinding.setVariable(params.keyAt(i), params.valueAt(i));
            }
        }
        binding = (B) dataBinding;
        return dataBinding.getRoot();
    }

    public B getBinding() {
        return binding;
    }

    public boolean shouldUseDataBinding() {
        return false;
    }

    /**
     * The dialog's view model, made in onCreate before the layout; none by default.
     */
    public JPBaseViewModel initViewModel() {
        return null;
    }

    public JPBaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Layout and variables for data binding; by default the layout alone.
     */
    public DataBindingConfig createBindingConfig() {
        return new DataBindingConfig(bindLayoutId());
    }

    public <T extends ViewModel> T getFragmentViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public <T extends ViewModel> T getActivityViewModel(Class<T> modelClass) {
        return new ViewModelProvider(requireActivity()).get(modelClass);
    }

    @Override
    public void onInitDialog() {
        setupDialogWindow();
        super.onInitDialog();
    }

    /**
     * Sizes and places the window; also known as applyWindowSize.
     */
    public void setupDialogWindow() {
        applyWindowSize();
    }

    public void applyWindowSize() {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
