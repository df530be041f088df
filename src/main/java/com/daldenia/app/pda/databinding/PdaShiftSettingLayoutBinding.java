/*
 * Declares the settings screen's views, its bindable view model and toggle handler, and the static
 * factories that inflate or bind pda_shift_setting_layout. The view fields are filled once in the
 * constructor from views found by the concrete binding. vm and click are set through abstract
 * setters. In PdaShiftSettingLayoutBindingImpl each setter stores the value, marks a dirty bit and
 * requests a rebind, so assigning the public fields directly would skip that rebind.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftSettingActivity;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftSettingViewModel;

public abstract class PdaShiftSettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout titleLayout;
    /**
     * Despite the name, the Impl uses this view to show the compare-table icon and to call
     * toggleCompareTable on click.
     */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final TextView windowText;
    @NonNull
    public final View lineView;
    /**
     * Its isUnBindCompareTable observable picks backButton's icon.
     */
    @Bindable
    public PdaShiftSettingViewModel vm;
    /**
     * The Impl reads this at click time, so replacing it needs no view update.
     */
    @Bindable
    public PdaShiftSettingActivity.CompareToggleHandler click;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 1, for the view model's
     * isUnBindCompareTable.
     */
    public PdaShiftSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout titleLayout, ImageView backButton, TitleBarLayout titleBar, TextView windowText, View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.backButton = backButton;
        this.titleBar = titleBar;
        this.windowText = windowText;
        this.lineView = lineView;
    }

    public abstract void setClick(@Nullable PdaShiftSettingActivity.CompareToggleHandler click);

    @Nullable
    public PdaShiftSettingActivity.CompareToggleHandler getClick() {
        return click;
    }

    @Nullable
    public PdaShiftSettingViewModel getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable PdaShiftSettingViewModel vm);

    /**
     * Default-component overloads delegate to the deprecated ones, which pass the component
     * explicitly.
     */
    @NonNull
    public static PdaShiftSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaShiftSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // No parent and not attached, so no container's layout params are applied.
        return (PdaShiftSettingLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_shift_setting_layout, null, false, dataBindingComponent);
    }

    @NonNull
    public static PdaShiftSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaShiftSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return (PdaShiftSettingLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_shift_setting_layout, root, attachToRoot, dataBindingComponent);
    }

    /**
     * The view must come from pda_shift_setting_layout for the returned cast to hold.
     */
    public static PdaShiftSettingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaShiftSettingLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PdaShiftSettingLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.pda_shift_setting_layout);
    }
}
