/*
 * Declares the typed binding for the read-only shelf child item. It exposes only rootLayout and a
 * bindable shelf-data vm. The inflate and bind helpers resolve to
 * R.layout.pos_inventory_replay_detail_child_item and cast to this type. The subclass keeps the
 * text views private and fills them from the vm.
 */
package com.quarinex.pandian.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;

/**
 * Unlike the edit variant, no text view is public here, so callers reach only the inner layout and
 * the vm.
 */
public abstract class PosInventoryReplayDetailChildItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // data
    @Bindable
    public PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean vm;

    /**
     * localFieldCount comes from the subclass, which passes 0.
     */
    public PosInventoryReplayDetailChildItemBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setVm(@Nullable PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean Vm);
    @Nullable
    public PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean getVm() {
        return vm;
    }

    @NonNull
    public static PosInventoryReplayDetailChildItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PosInventoryReplayDetailChildItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and no attach, so the caller must add the returned root view
        // itself.
        return (PosInventoryReplayDetailChildItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pos_inventory_replay_detail_child_item, null, false, bindingComponent);
    }
    @NonNull
    public static PosInventoryReplayDetailChildItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PosInventoryReplayDetailChildItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root during inflation.
        return (PosInventoryReplayDetailChildItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pos_inventory_replay_detail_child_item, root, attachToRoot, bindingComponent);
    }
    public static PosInventoryReplayDetailChildItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PosInventoryReplayDetailChildItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Casts the shared bind result to this type for views of this layout.
        return (PosInventoryReplayDetailChildItemBinding)bind(bindingComponent, view, R.layout.pos_inventory_replay_detail_child_item);
    }
}
