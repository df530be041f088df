/*
 * Declares the typed binding for the editable shelf child item: three views and a bindable
 * shelf-data vm. The inflate and bind helpers all resolve to
 * R.layout.pos_inventory_replay_detail_child_edit_item and cast the result to this type. The
 * concrete subclass fills the view fields and turns the vm into text.
 */
package com.quarinex.pandian.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;

/**
 * The abstract setVm lets callers set the vm without knowing the subclass, which also marks the
 * binding dirty.
 */
public abstract class PosInventoryReplayDetailChildEditItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView countAmountView;
    @NonNull
    public final ImageView reduceIcon;
    @NonNull
    public final TextView shelfNoView;
    // data
    @Bindable
    public PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean vm;

    /**
     * The parameter order (reduceIcon, countAmountView, shelfNoView) differs from the field order;
     * the subclass passes bindings slots 3, 2 and 1 in that order.
     */
    public PosInventoryReplayDetailChildEditItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView reduceIcon, TextView countAmountView, TextView shelfNoView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.countAmountView = countAmountView;
        this.reduceIcon = reduceIcon;
        this.shelfNoView = shelfNoView;
    }

    public abstract void setVm(@Nullable PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean Vm);
    @Nullable
    public PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean getVm() {
        return vm;
    }

    @NonNull
    public static PosInventoryReplayDetailChildEditItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes DataBindingUtil's default component to the overload that takes a component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PosInventoryReplayDetailChildEditItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and no attach, so the returned root view has no parent until the
        // caller adds it.
        return (PosInventoryReplayDetailChildEditItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pos_inventory_replay_detail_child_edit_item, null, false, bindingComponent);
    }
    @NonNull
    public static PosInventoryReplayDetailChildEditItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PosInventoryReplayDetailChildEditItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root as it is created.
        return (PosInventoryReplayDetailChildEditItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pos_inventory_replay_detail_child_edit_item, root, attachToRoot, bindingComponent);
    }
    public static PosInventoryReplayDetailChildEditItemBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view of this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PosInventoryReplayDetailChildEditItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (PosInventoryReplayDetailChildEditItemBinding)bind(bindingComponent, view, R.layout.pos_inventory_replay_detail_child_edit_item);
    }
}
