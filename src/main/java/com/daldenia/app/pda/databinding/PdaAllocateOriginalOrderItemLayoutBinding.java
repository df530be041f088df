/*
 * Abstract data-binding base for one allocate-order row. The constructor receives each view of the
 * row and keeps it in a public final field, and mVm holds the PdaAllocateBill the row shows.
 * Subclasses implement setVm, which is where the bill reaches the views; getVm only returns what
 * is stored in mVm.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for pda_allocate_original_order_item_layout (the first commit holds only its impl):
 * an allocate order's row, bound to the order as vm. The views stand in the order its impl hands
 * them up; the names of the tagged slots are those its impl reads (billNumberText slot 2,
 * amountText 1, outDeptText 3, inDeptText 4, producerText 5, createTimeText 6, validityTimeText 7,
 * deliverTimeText 8), placed among the id'd labels in name order.
 */
public abstract class PdaAllocateOriginalOrderItemLayoutBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so the views of a binding
     * instance never change after it is built.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDepartment;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivDepartment;
    @NonNull
    public final android.widget.TextView billNumberText;
    @NonNull
    public final android.widget.TextView tvBillNumDesc;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView tvCountDesc;
    @NonNull
    public final android.widget.TextView deliverTimeText;
    @NonNull
    public final android.widget.TextView tvDeliverTimeDesc;
    @NonNull
    public final android.widget.TextView inDeptText;
    @NonNull
    public final android.widget.TextView outDeptText;
    @NonNull
    public final android.widget.TextView producerText;
    @NonNull
    public final android.widget.TextView tvProducerDesc;
    @NonNull
    public final android.widget.TextView tvRemarkDesc;
    @NonNull
    public final android.widget.TextView createTimeText;
    @NonNull
    public final android.widget.TextView tvTimeDesc;
    @NonNull
    public final android.widget.TextView validityTimeText;
    @NonNull
    public final android.widget.TextView tvValidityTimeDesc;

    @Bindable
    protected com.daldenia.app.pda.model.PdaAllocateBill mVm;

    /**
     * Views arrive by position, and most are TextView. Passing two of them in swapped order still
     * compiles: billNumberText would then hold, say, the view meant for tvBillNumDesc. The
     * argument order has to match the field list above.
     */
    protected PdaAllocateOriginalOrderItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clDepartment
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView ivDepartment
            , android.widget.TextView billNumberText
            , android.widget.TextView tvBillNumDesc
            , android.widget.TextView amountText
            , android.widget.TextView tvCountDesc
            , android.widget.TextView deliverTimeText
            , android.widget.TextView tvDeliverTimeDesc
            , android.widget.TextView inDeptText
            , android.widget.TextView outDeptText
            , android.widget.TextView producerText
            , android.widget.TextView tvProducerDesc
            , android.widget.TextView tvRemarkDesc
            , android.widget.TextView createTimeText
            , android.widget.TextView tvTimeDesc
            , android.widget.TextView validityTimeText
            , android.widget.TextView tvValidityTimeDesc) {
        // _localFieldCount sizes the base class's table of observed fields. It comes from the
        // subclass and is not checked here.
        super(_bindingComponent, _root, _localFieldCount);
        this.clDepartment = clDepartment;
        this.rootLayout = rootLayout;
        this.ivDepartment = ivDepartment;
        this.billNumberText = billNumberText;
        this.tvBillNumDesc = tvBillNumDesc;
        this.amountText = amountText;
        this.tvCountDesc = tvCountDesc;
        this.deliverTimeText = deliverTimeText;
        this.tvDeliverTimeDesc = tvDeliverTimeDesc;
        this.inDeptText = inDeptText;
        this.outDeptText = outDeptText;
        this.producerText = producerText;
        this.tvProducerDesc = tvProducerDesc;
        this.tvRemarkDesc = tvRemarkDesc;
        this.createTimeText = createTimeText;
        this.tvTimeDesc = tvTimeDesc;
        this.validityTimeText = validityTimeText;
        this.tvValidityTimeDesc = tvValidityTimeDesc;
    }

    public abstract void setVm(@Nullable com.daldenia.app.pda.model.PdaAllocateBill vm);

    @Nullable
    public com.daldenia.app.pda.model.PdaAllocateBill getVm() {
        // Returns null until a bill has been stored in mVm.
        return mVm;
    }

}
