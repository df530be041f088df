/*
 * Declares the base binding for the check setting screen: it exposes the layout's views as public
 * final fields and keeps the view model and click handler as bindable fields. A subclass must
 * implement setVm and setClick. Every inflate and bind factory works on
 * R.layout.pda_check_setting_layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.daldenia.app.pda.check.ui.activity.PdaCheckSettingActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckSettingViewModel;

public abstract class PdaCheckSettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTitleLayout;
    @NonNull
    public final ImageView ivZeroSetting;
    @NonNull
    public final ImageView ivConfirmSetting;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final TextView tvLabelOne;
    @NonNull
    public final TextView tvLabelTwo;
    @NonNull
    public final View viewLine;

    /**
     * Stores the views the subclass found in the layout; _localFieldCount tells ViewDataBinding
     * how many observable fields the subclass will register.
     */
    public PdaCheckSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flTitleLayout,
                                        ImageView ivZeroSetting, ImageView ivConfirmSetting,
                                        TitleBarLayout titleBar, TextView tvLabelOne, TextView tvLabelTwo, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTitleLayout = flTitleLayout;
        this.ivZeroSetting = ivZeroSetting;
        this.ivConfirmSetting = ivConfirmSetting;
        this.titleBar = titleBar;
        this.tvLabelOne = tvLabelOne;
        this.tvLabelTwo = tvLabelTwo;
        this.viewLine = viewLine;
    }

    /**
     * Left abstract so the subclass can store the value, mark its dirty bits and request a rebind.
     */
    public abstract void setVm(@Nullable PdaCheckSettingViewModel vm);

    /**
     * Returns the handler as last stored by the subclass's setClick, or null before any call.
     */
    @Nullable
    public PdaCheckSettingActivity.ClickHandler getClick() {
        return mClick;
    }
    public abstract void setClick(@Nullable PdaCheckSettingActivity.ClickHandler click);

    @Nullable
    public PdaCheckSettingViewModel getVm() {
        return mVm;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static PdaCheckSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PdaCheckSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PdaCheckSettingLayoutBinding>inflateInternal(inflater, R.layout.pda_check_setting_layout, root, attachToRoot, component);
    }
    @NonNull
    public static PdaCheckSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PdaCheckSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<PdaCheckSettingLayoutBinding>inflateInternal(inflater, R.layout.pda_check_setting_layout, null, false, component);
    }
    public static PdaCheckSettingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PdaCheckSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from this layout; the result is cast to this binding type.
        return (PdaCheckSettingLayoutBinding)bind(component, view, R.layout.pda_check_setting_layout);
    }

    /**
     * Public so the subclass setters can write them; getVm and getClick read them back.
     */
    @Bindable
    public PdaCheckSettingViewModel mVm;
    @Bindable
    public PdaCheckSettingActivity.ClickHandler mClick;
}
