/*
 * Declares the typed view handles and the two bindable variables for the scan screen layout, plus
 * static factories that inflate or bind it. The constructor only stores the views passed in by a
 * concrete subclass. That subclass implements setVm and setClick so that setting a variable marks
 * it dirty and schedules a rebind. Callers get an instance from inflate or bind rather than by
 * constructing it.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * 收货
 */
public abstract class PdaAllocateInProductScanLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.daldenia.component.ui.view.bbsview.BBSRecyclerView2 recyclerView;

    @NonNull
    public final android.widget.EditText searchEdit;

    @NonNull
    public final android.widget.FrameLayout titleLayout;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.ImageView searchIcon;

    @NonNull
    public final android.widget.LinearLayout bottomLayout;

    @NonNull
    public final android.view.View spaceView;

    @NonNull
    public final android.view.View searchSpaceView;

    @NonNull
    public final com.quarinex.component.view.titlebar.TitleBarLayout titleBar;

    @NonNull
    public final android.widget.TextView searchText;

    @NonNull
    public final android.widget.TextView confirmText;

    @NonNull
    public final android.widget.TextView backText;

    /**
     * This field is public, but writing it directly skips the dirty flags and the property
     * notification, so no view updates; use setVm instead.
     */
    @Bindable
    public com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInProductScanViewModel mVm;
    /**
     * Assign this through setClick, because that is what rewires the click listeners.
     */
    @Bindable
    public com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler mClick;

    public PdaAllocateInProductScanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.daldenia.component.ui.view.bbsview.BBSRecyclerView2 recyclerView
        , android.widget.EditText searchEdit
        , android.widget.FrameLayout titleLayout
        , android.widget.ImageView backButton
        , android.widget.ImageView searchIcon
        , android.widget.LinearLayout bottomLayout
        , android.view.View spaceView
        , android.view.View searchSpaceView
        , com.quarinex.component.view.titlebar.TitleBarLayout titleBar
        , android.widget.TextView searchText
        , android.widget.TextView confirmText
        , android.widget.TextView backText
        ) {
        // _localFieldCount sizes the table of observed objects; the concrete subclass passes 4,
        // one for each observable read through vm.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.titleLayout = titleLayout;
        this.backButton = backButton;
        this.searchIcon = searchIcon;
        this.bottomLayout = bottomLayout;
        this.spaceView = spaceView;
        this.searchSpaceView = searchSpaceView;
        this.titleBar = titleBar;
        this.searchText = searchText;
        this.confirmText = confirmText;
        this.backText = backText;
    }
    /**
     * The implementation marks the vm bit, so every observable under the new vm is re-read and
     * re-registered.
     */
    public abstract void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInProductScanViewModel Vm);
    @Nullable
    public com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInProductScanViewModel getVm() {
        return mVm;
    }
    public abstract void setClick(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler Click);
    @Nullable
    public com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler getClick() {
        return mClick;
    }

    /**
     * These overloads fill in the DataBindingUtil default component and delegate to the deprecated
     * variants, which do the real inflation.
     */
    @NonNull
    public static PdaAllocateInProductScanLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PdaAllocateInProductScanLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must already be the root of pda_allocate_in_product_scan_layout for a binding of
     * this type to be returned.
     */
    public static PdaAllocateInProductScanLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PdaAllocateInProductScanLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id maps to the generated subclass of this type.
        return (PdaAllocateInProductScanLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.daldenia.app.pda.R.layout.pda_allocate_in_product_scan_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PdaAllocateInProductScanLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout params from the XML are not applied, and the view is
        // returned unattached.
        return (PdaAllocateInProductScanLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.daldenia.app.pda.R.layout.pda_allocate_in_product_scan_layout, null, false, component);
    }
    @Deprecated
    public static PdaAllocateInProductScanLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (PdaAllocateInProductScanLayoutBinding)ViewDataBinding.bind(component, view, com.daldenia.app.pda.R.layout.pda_allocate_in_product_scan_layout);
    }
}
