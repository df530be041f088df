/*
 * Binds one row of the send-product bill list. The row's views are exposed as final fields, and
 * the class holds three bindable values: the bill item and the first and bottom position flags.
 * Its inflate and bind factories tie it to the pda_pick_send_product_bill_list_item_layout
 * resource. The setters are abstract, so storing a value and scheduling a rebind happen in the
 * concrete subclass. The getters here only read back what those setters stored.
 */
package com.daldenia.app.pick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PdaPickBillInfo;

public abstract class PdaPickSendProductBillListItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView goodsNameView;
    @NonNull
    public final TextView locationDescText;
    @NonNull
    public final View lineView;
    /**
     * These hold the last values passed to the setters and stay null until a setter runs; the
     * subclass reads them at binding time.
     */
    @Bindable
    public Boolean mIsBottom;
    @Bindable
    public Boolean mIsFirst;
    @Bindable
    public PdaPickBillInfo mVm;
    
    /**
     * The parameters take goodsNameView before descView, unlike the field order above, so callers
     * must pass the views in this parameter order.
     */
    public PdaPickSendProductBillListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, LinearLayout contentLayout, TextView goodsNameView,
        TextView descView, TextView locationDescText, View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.goodsNameView = goodsNameView;
        this.descView = descView;
        this.locationDescText = locationDescText;
        this.lineView = lineView;
    }
    public abstract void setIsBottom(@Nullable Boolean IsBottom);
    @Nullable
    public Boolean getIsBottom() {
        return mIsBottom;
    }
    public abstract void setIsFirst(@Nullable Boolean IsFirst);
    @Nullable
    public Boolean getIsFirst() {
        return mIsFirst;
    }
    public abstract void setVm(@Nullable PdaPickBillInfo Vm);
    @Nullable
    public PdaPickBillInfo getVm() {
        return mVm;
    }
    /**
     * Uses the process-wide default binding component; the row is inflated without a parent and is
     * not attached anywhere.
     */
    @NonNull
    public static PdaPickSendProductBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PdaPickSendProductBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaPickSendProductBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<PdaPickSendProductBillListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_send_product_bill_list_item_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static PdaPickSendProductBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PdaPickSendProductBillListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_send_product_bill_list_item_layout, null, false, component);
    }
    public static PdaPickSendProductBillListItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PdaPickSendProductBillListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this row layout for the result to be this binding type and
        // pass the cast.
        return (PdaPickSendProductBillListItemLayoutBinding)bind(component, view, R.layout.pda_pick_send_product_bill_list_item_layout);
    }
}
