/*
 * Declares the base binding for the allocate-in home layout: it holds the view model and seven
 * views, and each one is assigned once by the constructor. Subclasses implement setVm. The static
 * inflate and bind overloads all use R.layout.pda_allocate_in_home_layout. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated versions that take one
 * explicitly.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInHomeViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaAllocateInHomeLayoutBinding extends ViewDataBinding {

    @Bindable
    public PdaAllocateInHomeViewModel vm;

    @NonNull
    public final BBSRecyclerView2 recyclerView;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView primaryTextView;

    @NonNull
    public final TextView secondaryTextView;

    @NonNull
    public final TextView tertiaryTextView;

    public PdaAllocateInHomeLayoutBinding(
            final Object _bindingComponent,
            final View _root,
            final int _localFieldCount,
            final BBSRecyclerView2 recyclerView,
            final FrameLayout titleLayout,
            final View separatorView,
            final TitleBarLayout titleBar,
            final TextView primaryTextView,
            final TextView secondaryTextView,
            final TextView tertiaryTextView
    ) {
        // _localFieldCount tells ViewDataBinding how many observed values a subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.separatorView = separatorView;
        this.titleBar = titleBar;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryTextView = tertiaryTextView;
    }

    public abstract void setVm(@Nullable final PdaAllocateInHomeViewModel Vm);

    @Nullable
    public PdaAllocateInHomeViewModel getVm() {
        return vm;
    }

    @NonNull
    public static PdaAllocateInHomeLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaAllocateInHomeLayoutBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final Object component
    ) {
        // The cast assumes the layout resource produces a binding of this class.
        return (PdaAllocateInHomeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pda_allocate_in_home_layout, null, false, component);
    }

    @NonNull
    public static PdaAllocateInHomeLayoutBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaAllocateInHomeLayoutBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent,
            @Nullable final Object component
    ) {
        // With attachToParent true, the inflated root is added to parent before the binding is
        // returned.
        return (PdaAllocateInHomeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pda_allocate_in_home_layout, parent, attachToParent, component);
    }

    public static PdaAllocateInHomeLayoutBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaAllocateInHomeLayoutBinding bind(
            @NonNull final View view,
            @Nullable final Object component
    ) {
        // Binds an existing view hierarchy that was already inflated from this layout instead of
        // inflating a new one.
        return (PdaAllocateInHomeLayoutBinding)bind(component, view, R.layout.pda_allocate_in_home_layout);
    }
}
