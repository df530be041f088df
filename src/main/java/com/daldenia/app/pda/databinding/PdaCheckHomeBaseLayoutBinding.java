/*
 * Declares the view fields and the vm variable for the pda_check_home_base_layout screen and gives
 * static ways to inflate that layout or bind an existing view. The binding logic, setVm included,
 * is left to a subclass. The inflate and bind overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckHomeBaseViewModel;

public abstract class PdaCheckHomeBaseLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTitleLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final com.quarinex.component.view.titlebar.TitleBarLayout titleBarLayout;
    @NonNull
    public final com.quarinex.component.view.NoScrollViewPager viewPager;

    /**
     * Written by the subclass's setVm; getVm only returns it, so it is null until a view model is
     * set.
     */
    @Bindable
    public PdaCheckHomeBaseViewModel vm;

    public PdaCheckHomeBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flTitleLayout
        , TabLayout tabLayout
        , com.quarinex.component.view.titlebar.TitleBarLayout titleBarLayout
        , com.quarinex.component.view.NoScrollViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTitleLayout = flTitleLayout;
        this.tabLayout = tabLayout;
        this.titleBarLayout = titleBarLayout;
        this.viewPager = viewPager;
    }

    public abstract void setVm(@Nullable PdaCheckHomeBaseViewModel vm);

    @Nullable
    public PdaCheckHomeBaseViewModel getVm() {
        return vm;
    }

    @NonNull
    public static PdaCheckHomeBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaCheckHomeBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PdaCheckHomeBaseLayoutBinding>inflateInternal(inflater, R.layout.pda_check_home_base_layout, null, false, component);
    }

    @NonNull
    public static PdaCheckHomeBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root is an optional parent ViewGroup; with attachToRoot true the inflated view is added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaCheckHomeBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PdaCheckHomeBaseLayoutBinding>inflateInternal(inflater, R.layout.pda_check_home_base_layout, root, attachToRoot, component);
    }

    public static PdaCheckHomeBaseLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaCheckHomeBaseLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the data binding library which binding class to build for view.
        return (PdaCheckHomeBaseLayoutBinding)bind(component, view, R.layout.pda_check_home_base_layout);
    }
}
