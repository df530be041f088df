/*
 * Declares the binding for layout pos_inventory_replay_detail_edit_item_layout. It holds six views
 * (two ImageViews, an XLinearLayout and three TextViews) and one GoodsInfoAppListBean in mVm. The
 * static inflate and bind methods create or attach an instance for that layout id. setVm is
 * abstract, so a subclass decides how the bean reaches the views, and getVm returns the last
 * stored bean, or null before one is set.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.xlinearlayout.XLinearLayout;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;

public abstract class PosInventoryReplayDetailEditItemLayoutBinding extends ViewDataBinding {
  @Bindable
  public PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean mVm;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final XLinearLayout shelfLayout;

  @NonNull
  public final TextView shelfLabel;

  @NonNull
  public final TextView tvCountAmount;

  @NonNull
  public final TextView tvStockName;

  /**
   * Only stores the views it is handed; all six fields are final, so each keeps pointing at the
   * same view for the binding's whole life.
   */
  public PosInventoryReplayDetailEditItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, ImageView ivReduce, XLinearLayout shelfLayout,
      TextView shelfLabel, TextView tvCountAmount, TextView tvStockName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivReduce = ivReduce;
    this.shelfLayout = shelfLayout;
    this.shelfLabel = shelfLabel;
    this.tvCountAmount = tvCountAmount;
    this.tvStockName = tvStockName;
  }

  /**
   * Abstract; a null bean is accepted, and how it is shown depends on the implementing subclass.
   */
  public abstract void setVm(
      @Nullable PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean vm);

  @Nullable
  public PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean getVm() {
    return mVm;
  }

  @NonNull
  public static PosInventoryReplayDetailEditItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default-component overloads delegate to the deprecated ones that take the component
    // explicitly, and both forms end in inflateInternal with this layout id.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosInventoryReplayDetailEditItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, and the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<PosInventoryReplayDetailEditItemLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_replay_detail_edit_item_layout, null, false, component);
  }

  @NonNull
  public static PosInventoryReplayDetailEditItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosInventoryReplayDetailEditItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the view is added to root immediately; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<PosInventoryReplayDetailEditItemLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_replay_detail_edit_item_layout, root, attachToRoot, component);
  }

  public static PosInventoryReplayDetailEditItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosInventoryReplayDetailEditItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a layout inflated from
    // pos_inventory_replay_detail_edit_item_layout, since that id drives the lookup.
    return (PosInventoryReplayDetailEditItemLayoutBinding)bind(component, view, R.layout.pos_inventory_replay_detail_edit_item_layout);
  }
}
