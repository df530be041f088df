/*
 * Exposes the views of the print settings layout as final fields and keeps the bound view model.
 * Every static inflate and bind method passes this layout's id to the data-binding library and
 * casts what it returns to this type, so callers get the generated subclass without naming it.
 */
package com.quarinex.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quarinex.printer.R;
import com.quarinex.printer.ui.mvvm.viewmodel.PrintSettingViewModel;

/**
 * Binding for layout print_setting_layout: the title (viewModel.title), the auto-print on/off
 * choices, the printer row and the save button.
 */
public abstract class PrintSettingLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView printOn;
    @NonNull
    public final TextView printOff;
    @NonNull
    public final LinearLayout rlLy;
    @NonNull
    public final TextView save;

    /**
     * Written by the implementation's setViewModel and read by getViewModel; null until a view
     * model is set.
     */
    @Bindable
    protected PrintSettingViewModel mViewModel;

    /**
     * The views arrive already located in the inflated layout; _localFieldCount is how many
     * observable slots the subclass tracks.
     */
    protected PrintSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle, TextView printOn, TextView printOff, LinearLayout rlLy, TextView save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.printOn = printOn;
        this.printOff = printOff;
        this.rlLy = rlLy;
        this.save = save;
    }

    public abstract void setViewModel(@Nullable PrintSettingViewModel viewModel);

    @Nullable
    public PrintSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PrintSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrintSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrintSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here, passing this layout's id so the library creates the
        // matching binding.
        return (PrintSettingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.print_setting_layout, root, attachToRoot, bindingComponent);
    }

    public static PrintSettingLayoutBinding bind(@NonNull View view) {
        // Uses the default binding component, as the shorter inflate forms do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrintSettingLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PrintSettingLayoutBinding) bind(bindingComponent, view, R.layout.print_setting_layout);
    }
}
