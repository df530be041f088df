/*
 * Declares the binding for the repeat check bill detail fragment. It exposes one recycler view and
 * two bindable variables, a tab number and the detail view model. The setters are abstract and the
 * getters return mTab and mVm as stored. The static inflate and bind helpers cast
 * ViewDataBinding's result for this fragment's layout and default to DataBindingUtil's default
 * component.
 */
package com.daldenia.app.pick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pick.R;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillDetailViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaPickRepeatCheckBillDetailFragmentLayoutBinding extends ViewDataBinding {
    /**
     * A boxed Integer, so the tab can be null as well as a number.
     */
    @Bindable
    public Integer mTab;
    @NonNull
    public final BBSRecyclerView2 recyclerView;
    @Bindable
    public PdaPickRepeatCheckBillDetailViewModel mVm;

    /**
     * Only the recycler view is passed in. _localFieldCount comes from the implementation, which
     * uses those slots to watch LiveData.
     */
    public PdaPickRepeatCheckBillDetailFragmentLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BBSRecyclerView2 recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Abstract: whether setting the tab triggers a rebind is left to the implementation.
     */
    public abstract void setTab(@Nullable Integer tab);
    @Nullable
    public Integer getTab() {
        return mTab;
    }

    /**
     * Abstract: the implementation stores the model and decides which dirty bits it marks.
     */
    public abstract void setVm(@Nullable PdaPickRepeatCheckBillDetailViewModel vm);
    @Nullable
    public PdaPickRepeatCheckBillDetailViewModel getVm() {
        return mVm;
    }

    /**
     * Inflates detached from any parent, for callers that attach the root themselves.
     */
    @NonNull
    public static PdaPickRepeatCheckBillDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaPickRepeatCheckBillDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PdaPickRepeatCheckBillDetailFragmentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pda_pick_repeat_check_bill_detail_fragment_layout, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PdaPickRepeatCheckBillDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PdaPickRepeatCheckBillDetailFragmentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pda_pick_repeat_check_bill_detail_fragment_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * The parent supplies layout params; with attachToRoot true, the root is also added to it.
     */
    @NonNull
    public static PdaPickRepeatCheckBillDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaPickRepeatCheckBillDetailFragmentLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PdaPickRepeatCheckBillDetailFragmentLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.pda_pick_repeat_check_bill_detail_fragment_layout);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static PdaPickRepeatCheckBillDetailFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
