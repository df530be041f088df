/*
 * Declares the abstract data-binding base for a replay list item. It exposes the layout's image
 * view and XLinearLayout as public fields and holds the bound ListBean in mVm. Static inflate and
 * bind methods inflate or attach R.layout.pos_inventory_replay_item_layout, use the default
 * binding component when none is given, and cast the result to this type. A concrete subclass
 * supplies setVm.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.xlinearlayout.XLinearLayout;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;

public abstract class PosInventoryReplayItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final com.quarinex.component.view.xlinearlayout.XLinearLayout itemLayout;
    @Bindable
    public PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean mVm;

    /**
     * Takes the count of observables the subclass tracks and the two views found by its view
     * mapping.
     */
    public PosInventoryReplayItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , com.quarinex.component.view.xlinearlayout.XLinearLayout itemLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.itemLayout = itemLayout;
    }

    /**
     * A concrete subclass stores the item and schedules a rebind of the item views.
     */
    public abstract void setVm(@Nullable PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean vm);
    @Nullable
    public PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean getVm() {
        return mVm;
    }

    @NonNull
    public static PosInventoryReplayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PosInventoryReplayItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and unattached, so the caller has to add the returned root to a
        // view group.
        return (PosInventoryReplayItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pos_inventory_replay_item_layout, null, false, bindingComponent);
    }
    @NonNull
    public static PosInventoryReplayItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PosInventoryReplayItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PosInventoryReplayItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pos_inventory_replay_item_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Attaches a binding to an already inflated view of this layout instead of inflating a new
     * one.
     */
    public static PosInventoryReplayItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PosInventoryReplayItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PosInventoryReplayItemLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.pos_inventory_replay_item_layout);
    }
}
