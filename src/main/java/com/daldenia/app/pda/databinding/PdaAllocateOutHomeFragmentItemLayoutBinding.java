/*
 * Declares the view references and the two bindable variables of the allocate home list item
 * layout, and leaves the variable setters to a subclass. The constructor takes the views in a
 * fixed order and stores the root view as clRoot. The static inflate and bind methods supply the
 * layout resource and, where none is given, the default binding component, then hand off to the
 * data binding runtime, which builds the concrete subclass. Callers set vm and isAllocateIn
 * through the abstract setters and read them back through the getters.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.model.PdaAllocateBill;

public abstract class PdaAllocateOutHomeFragmentItemLayoutBinding extends ViewDataBinding {
    /** The root of the item (the layout's outer ConstraintLayout). */
    @NonNull
    public final View clRoot;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clDepartment;
    @NonNull
    public final ImageView ivDepartment;
    @NonNull
    public final TextView tvCountDesc1;
    @NonNull
    public final TextView tvCountDesc2;
    @NonNull
    public final TextView tvCountDesc3;
    @NonNull
    public final TextView tvCountDesc4;
    @NonNull
    public final TextView tvBillNumDesc;
    @NonNull
    public final TextView tvRemarkDesc;
    @NonNull
    public final TextView tvOrderBillNumDesc;
    @NonNull
    public final View viewPoint1;
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvInDepartment;
    @NonNull
    public final TextView tvOutDepartment;
    /**
     * Boxed, so it may hold null as well as true or false. The getter returns it exactly as
     * stored.
     */
    @Bindable
    public Boolean isAllocateIn;
    /**
     * Holds the PdaAllocateBill shown by this item and may be null.
     */
    @Bindable
    public PdaAllocateBill vm;

    /**
     * The view arguments must arrive in this order, each matching its field. _localFieldCount is
     * passed to the base class as the number of observed fields.
     */
    public PdaAllocateOutHomeFragmentItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clBottom
            , ConstraintLayout clDepartment
            , ImageView ivDepartment
            , TextView tvCountDesc1
            , TextView tvCountDesc2
            , TextView tvCountDesc3
            , TextView tvCountDesc4
            , TextView tvBillNumDesc
            , TextView tvRemarkDesc
            , TextView tvOrderBillNumDesc
            , View viewPoint1
            , TextView tvDepartment
            , TextView tvInDepartment
            , TextView tvOutDepartment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // clRoot is the root passed in, not a separate child view.
        this.clRoot = _root;
        this.clBottom = clBottom;
        this.clDepartment = clDepartment;
        this.ivDepartment = ivDepartment;
        this.tvCountDesc1 = tvCountDesc1;
        this.tvCountDesc2 = tvCountDesc2;
        this.tvCountDesc3 = tvCountDesc3;
        this.tvCountDesc4 = tvCountDesc4;
        this.tvBillNumDesc = tvBillNumDesc;
        this.tvRemarkDesc = tvRemarkDesc;
        this.tvOrderBillNumDesc = tvOrderBillNumDesc;
        this.viewPoint1 = viewPoint1;
        this.tvDepartment = tvDepartment;
        this.tvInDepartment = tvInDepartment;
        this.tvOutDepartment = tvOutDepartment;
    }

    /**
     * Implemented by the subclass; getIsAllocateIn below only reads the field.
     */
    public abstract void setIsAllocateIn(@Nullable Boolean IsAllocateIn);

    @Nullable
    public Boolean getIsAllocateIn() {
        return isAllocateIn;
    }

    public abstract void setVm(@Nullable PdaAllocateBill Vm);

    @Nullable
    public PdaAllocateBill getVm() {
        return vm;
    }

    /**
     * Inflates with no parent and without attaching, using the default binding component. The
     * caller must add the returned root to a parent.
     */
    @NonNull
    public static PdaAllocateOutHomeFragmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * viewGroup supplies layout parameters for the root, and attachToRoot true also adds the root
     * to viewGroup.
     */
    @NonNull
    public static PdaAllocateOutHomeFragmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated. The component is typed as Object and is passed on unchanged.
     */
    @NonNull
    @Deprecated
    public static PdaAllocateOutHomeFragmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PdaAllocateOutHomeFragmentItemLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_out_home_fragment_item_layout, viewGroup, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PdaAllocateOutHomeFragmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PdaAllocateOutHomeFragmentItemLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_out_home_fragment_item_layout, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static PdaAllocateOutHomeFragmentItemLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaAllocateOutHomeFragmentItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime chooses the binding by the layout id, and the result is cast to this type.
        return (PdaAllocateOutHomeFragmentItemLayoutBinding)bind(component, view, R.layout.pda_allocate_out_home_fragment_item_layout);
    }
}
