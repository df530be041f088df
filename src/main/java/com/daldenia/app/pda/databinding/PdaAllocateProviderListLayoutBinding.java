/*
 * Declares the views and the single bindable view model of the provider-list layout. It also
 * provides static factories that bind an existing view or inflate
 * R.layout.pda_allocate_provider_list_layout. The plain bind and inflate overloads supply the
 * default DataBindingComponent to deprecated overloads, which call ViewDataBinding and cast the
 * result to this type. setVm is abstract, so tracking and rebinding the view model are left to a
 * concrete subclass.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreProviderListViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

/**
 * Views are final and fixed at construction; only mVm changes, through setVm.
 */
public abstract class PdaAllocateProviderListLayoutBinding extends ViewDataBinding {

    @Bindable
    public PdaCheckToStoreProviderListViewModel mVm;

    @NonNull
    public final BBSRecyclerView2 listView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView ivSearchIcon;

    @NonNull
    public final View viewTop;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * localFieldCount is the number of observable slots the concrete subclass tracks. Each view
     * argument is stored in the field of the same name.
     */
    public PdaAllocateProviderListLayoutBinding(Object obj, View view, int localFieldCount, BBSRecyclerView2 listView, EditText searchInput, FrameLayout flContent, ImageView clearIcon, ImageView ivSearchIcon, View viewTop, View viewBottom, TitleBarLayout titleBar, TextView tvTitle) {
        super(obj, view, localFieldCount);
        this.listView = listView;
        this.searchInput = searchInput;
        this.flContent = flContent;
        this.clearIcon = clearIcon;
        this.ivSearchIcon = ivSearchIcon;
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static PdaAllocateProviderListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no parent layout params.
     */
    @NonNull
    public static PdaAllocateProviderListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns mVm, which stays null until a value is assigned.
     */
    @Nullable
    public PdaCheckToStoreProviderListViewModel getVm() {
        return this.mVm;
    }

    public abstract void setVm(@Nullable PdaCheckToStoreProviderListViewModel pdaCheckToStoreProviderListViewModel);

    /**
     * obj is the binding component, typed as Object in these overloads.
     */
    @Deprecated
    public static PdaAllocateProviderListLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        return (PdaAllocateProviderListLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.pda_allocate_provider_list_layout);
    }

    @Deprecated
    @NonNull
    public static PdaAllocateProviderListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (PdaAllocateProviderListLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.pda_allocate_provider_list_layout, null, false, obj);
    }

    /**
     * With attachToParent true the root is added to viewGroup. Either way, viewGroup supplies its
     * layout params.
     */
    @NonNull
    public static PdaAllocateProviderListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaAllocateProviderListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (PdaAllocateProviderListLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.pda_allocate_provider_list_layout, viewGroup, attachToParent, obj);
    }
}
