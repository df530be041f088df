/*
 * Declares the views of the outgoing-allocation home layout (a title container, tab strip, title
 * bar and view pager) plus one bindable PdaAllocateOutHomeViewModel whose setter a subclass
 * provides. Factories pass DataBindingUtil's default component, unless one is given, to
 * inflateInternal or bind with this layout's id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeViewModel;

public abstract class PdaAllocateOutgoingHomeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flTitleLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * This is public and non-final so the subclass setVm can store into it; getVm returns it
     * without any rebind and may return null.
     */
    @Bindable
    public PdaAllocateOutHomeViewModel mVm;

    /**
     * Views must be passed in this parameter order; _localFieldCount sets how many observable
     * fields the base class can watch.
     */
    public PdaAllocateOutgoingHomeLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout flTitleLayout, TabLayout tabLayout,
        TitleBarLayout titleBar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTitleLayout = flTitleLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static PdaAllocateOutgoingHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, so the result has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaAllocateOutgoingHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent supplies layout params; attachToRoot true also adds the root view to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaAllocateOutgoingHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns the binding built for the new tree.
        return ViewDataBinding.<PdaAllocateOutgoingHomeLayoutBinding>inflateInternal(inflater, com.daldenia.app.pda.R.layout.pda_allocate_outgoing_home_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PdaAllocateOutgoingHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with no parent and no attachment.
        return ViewDataBinding.<PdaAllocateOutgoingHomeLayoutBinding>inflateInternal(inflater, com.daldenia.app.pda.R.layout.pda_allocate_outgoing_home_layout, null, false, bindingComponent);
    }

    public static PdaAllocateOutgoingHomeLayoutBinding bind(@NonNull View view) {
        // Binds an already inflated tree of this layout through the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaAllocateOutgoingHomeLayoutBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast relies on the base bind returning this binding type for this layout id.
        return (PdaAllocateOutgoingHomeLayoutBinding)bind(bindingComponent, view, com.daldenia.app.pda.R.layout.pda_allocate_outgoing_home_layout);
    }

    @Nullable
    public PdaAllocateOutHomeViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable PdaAllocateOutHomeViewModel vm);
}
