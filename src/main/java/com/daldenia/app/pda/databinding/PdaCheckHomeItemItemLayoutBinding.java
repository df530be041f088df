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

/**
 * Typed access to pda_check_home_item_item_layout, with eleven views as fields and a PdaBill as
 * the bindable vm.
 */
public abstract class PdaCheckHomeItemItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final View secondDividerView;
    @NonNull
    public final TextView fifthTextView;
    @NonNull
    public final TextView sixthTextView;
    @NonNull
    public final TextView seventhTextView;
    @NonNull
    public final TextView eighthTextView;

    @Bindable
    public PdaBill vm;

    /**
     * Views are assigned once here and stay fixed for the life of the binding. _localFieldCount is
     * how many observable fields the subclass tracks.
     */
    public PdaCheckHomeItemItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , View dividerView
        , TextView firstTextView
        , TextView secondTextView
        , TextView thirdTextView
        , TextView fourthTextView
        , View secondDividerView
        , TextView fifthTextView
        , TextView sixthTextView
        , TextView seventhTextView
        , TextView eighthTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.secondDividerView = secondDividerView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
    }

    public abstract void setVm(@Nullable PdaBill vm);

    /**
     * Returns the last PdaBill passed to setVm, or null before any call.
     */
    @Nullable
    public PdaBill getVm() {
        return vm;
    }

    @NonNull
    public static PdaCheckHomeItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaCheckHomeItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller is responsible for adding the
        // returned root to a parent.
        return ViewDataBinding.<PdaCheckHomeItemItemLayoutBinding>inflateInternal(inflater, R.layout.pda_check_home_item_item_layout, null, false, component);
    }

    @NonNull
    public static PdaCheckHomeItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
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
        // The view must come from pda_check_home_item_item_layout, since the cast assumes that
        // layout's binding.
        return (PdaCheckHomeItemItemLayoutBinding)bind(component, view, R.layout.pda_check_home_item_item_layout);
    }
}
