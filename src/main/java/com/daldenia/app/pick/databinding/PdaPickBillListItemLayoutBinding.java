/*
 * Declares the abstract binding for a pick-bill list item. It holds the nine views of that item
 * layout as public final fields, plus three bindable variables: a bill, a page view model and an
 * acceptor, whose setters are left to a subclass. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.pda_pick_bill_list_item_layout, so the
 * concrete binding returned is whichever one the data binding setup maps to that layout. The
 * shorter overloads pass DataBindingUtil.getDefaultComponent() as the binding component.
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

public abstract class PdaPickBillListItemLayoutBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.daldenia.app.pick.model.PdaPdaPickBill vm;
    @Bindable
    protected com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillListViewModel pageVm;
    @Bindable
    protected com.daldenia.app.pick.model.PickAcceptor acceptor;

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.TextView tvBillNumber;
    @NonNull
    public final android.widget.TextView tvReceiveDept;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvStore;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvRemark;

    /**
     * Receives views that the subclass has already looked up, and stores each one unchanged;
     * _localFieldCount is passed straight to ViewDataBinding as the number of observed fields.
     */
    public PdaPickBillListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               androidx.constraintlayout.widget.ConstraintLayout root
                                               , android.widget.TextView tvBillNumber
                                               , android.widget.TextView tvReceiveDept
                                               , android.widget.TextView tvStatus
                                               , android.widget.TextView tvTime
                                               , android.widget.TextView tvCount
                                               , android.widget.TextView tvStore
                                               , android.widget.TextView tvAmount
                                               , android.widget.TextView tvRemark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tvBillNumber = tvBillNumber;
        this.tvReceiveDept = tvReceiveDept;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvCount = tvCount;
        this.tvStore = tvStore;
        this.tvAmount = tvAmount;
        this.tvRemark = tvRemark;
    }

    //getters
    @Nullable
    public com.daldenia.app.pick.model.PdaPdaPickBill getVm() {
        // Returns the last bill stored by the subclass setter, or null before any value is set;
        // the other two getters behave the same way.
        return vm;
    }
    @Nullable
    public com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillListViewModel getPageVm() {
        return pageVm;
    }
    @Nullable
    public com.daldenia.app.pick.model.PickAcceptor getAcceptor() {
        return acceptor;
    }

    //setters
    public abstract void setVm(@Nullable com.daldenia.app.pick.model.PdaPdaPickBill Vm);
    /**
     * Implemented by the subclass; the getters above only return what these setters store in the
     * protected fields.
     */
    public abstract void setPageVm(@Nullable com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillListViewModel PageVm);
    public abstract void setAcceptor(@Nullable com.daldenia.app.pick.model.PickAcceptor Acceptor);

    @NonNull
    public static PdaPickBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component set on DataBindingUtil, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PdaPickBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PdaPickBillListItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaPickBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PdaPickBillListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_bill_list_item_layout, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PdaPickBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the item view comes back
        // unattached and without layout params from a parent.
        return ViewDataBinding.<PdaPickBillListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_bill_list_item_layout, null, false, bindingComponent);
    }
    @Deprecated
    public static PdaPickBillListItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding that ViewDataBinding.bind resolves for this layout id to this type.
        return (PdaPickBillListItemLayoutBinding)bind(bindingComponent, view, R.layout.pda_pick_bill_list_item_layout);
    }
}
