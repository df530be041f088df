/*
 * Abstract binding for one row of the pick re-check bill list: it holds nine views of the row
 * layout and two bindable values, a PdaPdaPickBill and a PickAcceptor. All the static bind and
 * inflate methods resolve to the layout pda_pick_repeat_check_bill_list_item_layout through
 * ViewDataBinding, and subclasses supply setVm and setAcceptor.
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
import com.daldenia.app.pick.model.PdaPdaPickBill;
import com.daldenia.app.pick.model.PickAcceptor;

public abstract class PdaPickRepeatCheckBillListItemLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvPrimary;
    @NonNull
    public final android.widget.TextView tvSecondary;
    @NonNull
    public final android.widget.TextView tvThird;
    @NonNull
    public final android.widget.TextView tvFourth;
    @NonNull
    public final android.widget.TextView tvFifth;
    @NonNull
    public final android.widget.TextView tvSixth;
    @NonNull
    public final android.widget.TextView tvSeventh;
    @NonNull
    public final android.widget.TextView tvEighth;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots; the
     * views come from the caller and are kept as final public fields.
     */
    public PdaPickRepeatCheckBillListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView tvPrimary
        , android.widget.TextView tvSecondary
        , android.widget.TextView tvThird
        , android.widget.TextView tvFourth
        , android.widget.TextView tvFifth
        , android.widget.TextView tvSixth
        , android.widget.TextView tvSeventh
        , android.widget.TextView tvEighth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
        this.tvSeventh = tvSeventh;
        this.tvEighth = tvEighth;
    }

    /**
     * Uses the app-wide default component from DataBindingUtil; the view must be the root of this
     * row layout, since ViewDataBinding.bind works from this layout id.
     */
    public static PdaPickRepeatCheckBillListItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaPickRepeatCheckBillListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (PdaPickRepeatCheckBillListItemLayoutBinding) ViewDataBinding.bind(component, view,
                R.layout.pda_pick_repeat_check_bill_list_item_layout);
    }

    @NonNull
    public static PdaPickRepeatCheckBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the row is not added to root, but root still supplies layout
     * parameters, which suits list rows that the list adds itself.
     */
    @NonNull
    public static PdaPickRepeatCheckBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing an explicit component lets layout expressions use that component's adapters instead
     * of the default one.
     */
    @Deprecated
    @NonNull
    public static PdaPickRepeatCheckBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PdaPickRepeatCheckBillListItemLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.pda_pick_repeat_check_bill_list_item_layout, root, attachToRoot, component);
    }

    /**
     * With a null root the inflater applies no parent layout parameters to the row view.
     */
    @Deprecated
    @NonNull
    public static PdaPickRepeatCheckBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PdaPickRepeatCheckBillListItemLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.pda_pick_repeat_check_bill_list_item_layout, null, false, component);
    }

    /**
     * The vm variable has the bill type; getVm returns the mBill field.
     */
    public abstract void setVm(@Nullable com.daldenia.app.pick.model.PdaPdaPickBill Vm);
    @Nullable
    public com.daldenia.app.pick.model.PdaPdaPickBill getVm() {
        return mBill;
    }
    public abstract void setAcceptor(@Nullable com.daldenia.app.pick.model.PickAcceptor Acceptor);
    @Nullable
    public com.daldenia.app.pick.model.PickAcceptor getAcceptor() {
        return mAcceptor;
    }

    @Bindable
    public PdaPdaPickBill mBill;
    @Bindable
    public PickAcceptor mAcceptor;

}
