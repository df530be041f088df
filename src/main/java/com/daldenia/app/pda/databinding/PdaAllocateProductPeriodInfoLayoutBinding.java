/*
 * Declares the views and the two bindable variables of the period-info page layout. It also
 * provides static factories that bind an existing view or inflate
 * R.layout.pda_allocate_product_period_info_layout. The plain bind and inflate overloads pass the
 * default DataBindingComponent to deprecated overloads, which call ViewDataBinding and cast the
 * result to this type. Both variables are set through abstract setters, so a concrete subclass
 * decides how their changes are tracked and rebound.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateProductPeriodInfoActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductPeriodInfoViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

/**
 * Views are final and fixed at construction; mContext and mVm change only through setContext and
 * setVm.
 */
public abstract class PdaAllocateProductPeriodInfoLayoutBinding extends ViewDataBinding {

    @Bindable
    public PdaAllocateProductPeriodInfoActivity mContext;

    @Bindable
    public PdaAllocateProductPeriodInfoViewModel mVm;

    @NonNull
    public final BBSRecyclerView2 recyclerView;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final RelativeLayout listTitleLayout;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView tvBatchNum;

    @NonNull
    public final TextView clickView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvProductDate;

    /**
     * localFieldCount is the number of observable slots the concrete subclass tracks. Each view
     * argument is stored in the field of the same name.
     */
    public PdaAllocateProductPeriodInfoLayoutBinding(Object obj, View view, int localFieldCount, BBSRecyclerView2 recyclerView, FrameLayout flBottom, FrameLayout flContent, RelativeLayout listTitleLayout, TitleBarLayout titleBar, TextView tvBatchNum, TextView clickView, TextView tvCount, TextView tvProductDate) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.flBottom = flBottom;
        this.flContent = flContent;
        this.listTitleLayout = listTitleLayout;
        this.titleBar = titleBar;
        this.tvBatchNum = tvBatchNum;
        this.clickView = clickView;
        this.tvCount = tvCount;
        this.tvProductDate = tvProductDate;
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static PdaAllocateProductPeriodInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no parent layout params.
     */
    @NonNull
    public static PdaAllocateProductPeriodInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PdaAllocateProductPeriodInfoActivity getContext() {
        // Null until setContext stores an activity.
        return this.mContext;
    }

    @Nullable
    public PdaAllocateProductPeriodInfoViewModel getVm() {
        return this.mVm;
    }

    /**
     * The implementation stores the activity, marks it dirty and requests a rebind; the click
     * handler reads it when a tap happens.
     */
    public abstract void setContext(@Nullable PdaAllocateProductPeriodInfoActivity pdaAllocateProductPeriodInfoActivity);

    /**
     * The implementation stores the view model, marks it dirty and requests a rebind, which
     * re-reads its observables.
     */
    public abstract void setVm(@Nullable PdaAllocateProductPeriodInfoViewModel pdaAllocateProductPeriodInfoViewModel);

    @Deprecated
    public static PdaAllocateProductPeriodInfoLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is the binding component, typed as Object in these overloads.
        return (PdaAllocateProductPeriodInfoLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.pda_allocate_product_period_info_layout);
    }

    @Deprecated
    @NonNull
    public static PdaAllocateProductPeriodInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (PdaAllocateProductPeriodInfoLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.pda_allocate_product_period_info_layout, null, false, obj);
    }

    /**
     * With attachToParent true the root is added to viewGroup. Either way, viewGroup supplies its
     * layout params.
     */
    @NonNull
    public static PdaAllocateProductPeriodInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaAllocateProductPeriodInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (PdaAllocateProductPeriodInfoLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.pda_allocate_product_period_info_layout, viewGroup, attachToParent, obj);
    }
}
