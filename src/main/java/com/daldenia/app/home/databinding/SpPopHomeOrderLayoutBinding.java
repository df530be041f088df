/*
 * Exposes the three amount labels of the valet-order statistics card and the bindable model vm
 * that fills them. Reads go through getVm, but writes must go through setVm, which the
 * implementation overrides to mark the binding dirty and schedule a rebind. Assigning vm directly
 * changes no label until some other rebind runs. The static inflate and bind factories all reach
 * the runtime with R.layout.sp_pop_home_order_layout.
 */
package com.daldenia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.daldenia.app.home.R;
import com.daldenia.app.home.model.SpPopHomeValetOrder;

/**
 * Binding for layout sp_pop_home_order_layout. Valet-order statistics card: day, week and month amounts of vm.
 */
public abstract class SpPopHomeOrderLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDailyAmt;
    @NonNull
    public final TextView tvWeeklyAmt;
    @NonNull
    public final TextView tvMonthlyAmt;

    /**
     * Public for the data binding runtime; null until setVm is called.
     */
    @Bindable
    public SpPopHomeValetOrder vm;

    /**
     * The three labels arrive in slot order: daily, weekly, monthly.
     */
    public SpPopHomeOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDailyAmt, TextView tvWeeklyAmt, TextView tvMonthlyAmt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDailyAmt = tvDailyAmt;
        this.tvWeeklyAmt = tvWeeklyAmt;
        this.tvMonthlyAmt = tvMonthlyAmt;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind; null is allowed and
     * shows "0" amounts.
     */
    public abstract void setVm(@Nullable SpPopHomeValetOrder vm);

    @Nullable
    public SpPopHomeValetOrder getVm() {
        // Returns the last model passed to setVm, or null.
        return vm;
    }

    @NonNull
    public static SpPopHomeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached root: no parent and not attached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpPopHomeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpPopHomeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is valid because the runtime builds the binding registered for this layout.
        return (SpPopHomeOrderLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sp_pop_home_order_layout, root, attachToRoot, bindingComponent);
    }

    public static SpPopHomeOrderLayoutBinding bind(@NonNull View view) {
        // The view must be the root of sp_pop_home_order_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpPopHomeOrderLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SpPopHomeOrderLayoutBinding) bind(bindingComponent, view, R.layout.sp_pop_home_order_layout);
    }
}
