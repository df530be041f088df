/*
 * Declares the view fields of the pda_check_home_item_item_layout row and its bindable PdaBill,
 * with static helpers to inflate the layout or bind an existing view. A subclass supplies setVm
 * and the code that fills the views from the bill. The overloads that take no component argument
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.model.PdaBill;

public abstract class PdaCheckHomeItemItemLayoutBinding extends ViewDataBinding {
    /**
     * A view from the layout passed in by the subclass, separate from the _root constructor
     * argument and from the root parent parameter of the inflate overloads.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvBuildMan;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView tvBillNumber;
    @NonNull
    public final View secondDividerView;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvProvider;
    @NonNull
    public final TextView seventhTextView;
    @NonNull
    public final TextView tvTime;

    /**
     * Set through the subclass's setVm; getVm returns it, and it is null until then.
     */
    @Bindable
    public PdaBill mVm;

    public PdaCheckHomeItemItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , View dividerView
        , TextView tvAmount
        , TextView tvBuildMan
        , TextView thirdTextView
        , TextView tvBillNumber
        , View secondDividerView
        , TextView tvState
        , TextView tvProvider
        , TextView seventhTextView
        , TextView tvTime
    ) {
        // _localFieldCount tells the base class how many observed fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.dividerView = dividerView;
        this.tvAmount = tvAmount;
        this.tvBuildMan = tvBuildMan;
        this.thirdTextView = thirdTextView;
        this.tvBillNumber = tvBillNumber;
        this.secondDividerView = secondDividerView;
        this.tvState = tvState;
        this.tvProvider = tvProvider;
        this.seventhTextView = seventhTextView;
        this.tvTime = tvTime;
    }

    public abstract void setVm(@Nullable PdaBill vm);

    @Nullable
    public PdaBill getVm() {
        return mVm;
    }

    @NonNull
    public static PdaCheckHomeItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaCheckHomeItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<PdaCheckHomeItemItemLayoutBinding>inflateInternal(inflater, R.layout.pda_check_home_item_item_layout, null, false, component);
    }

    @NonNull
    public static PdaCheckHomeItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root here is a parent ViewGroup, unrelated to the root field; with attachToRoot false it
        // is not given the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaCheckHomeItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PdaCheckHomeItemItemLayoutBinding>inflateInternal(inflater, R.layout.pda_check_home_item_item_layout, root, attachToRoot, component);
    }

    public static PdaCheckHomeItemItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaCheckHomeItemItemLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the data binding library which binding class to build for view.
        return (PdaCheckHomeItemItemLayoutBinding)bind(component, view, R.layout.pda_check_home_item_item_layout);
    }
}
