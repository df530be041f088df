/*
 * Declares the binding for layout pos_inventory_replay_detail_item_layout. It exposes four views
 * (an ImageView, an XLinearLayout, a LinearLayout and a TextView) plus one GoodsInfoAppListBean in
 * mVm. The static inflate and bind methods create or attach an instance for that layout id. setVm
 * is abstract, so a subclass decides how the bean reaches the views, and getVm returns the last
 * stored bean, or null before one is set.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.xlinearlayout.XLinearLayout;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;

public abstract class PosInventoryReplayDetailItemLayoutBinding extends ViewDataBinding {
  @Bindable
  public PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean mVm;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final XLinearLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView label;

  /**
   * Only stores the supplied views; all four fields are final and set here alone, so they refer to
   * the same views for the binding's whole life.
   */
  public PosInventoryReplayDetailItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, XLinearLayout contentLayout, LinearLayout infoLayout,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.label = label;
  }

  /**
   * Abstract; null is an accepted argument, and what it shows depends on the subclass that
   * implements it.
   */
  public abstract void setVm(
      @Nullable PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean vm);

  @Nullable
  public PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean getVm() {
    return mVm;
  }

  @NonNull
  public static PosInventoryReplayDetailItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default-component overloads delegate to the deprecated ones that carry the component
    // explicitly, and both forms end in inflateInternal with this layout id.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosInventoryReplayDetailItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false: the root comes back detached, and the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<PosInventoryReplayDetailItemLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_replay_detail_item_layout, null, false, component);
  }

  @NonNull
  public static PosInventoryReplayDetailItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosInventoryReplayDetailItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the view is added to root at once; with false, root only lends layout
    // parameters to the inflated view.
    return ViewDataBinding.<PosInventoryReplayDetailItemLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_replay_detail_item_layout, root, attachToRoot, component);
  }

  public static PosInventoryReplayDetailItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosInventoryReplayDetailItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from pos_inventory_replay_detail_item_layout, because the
    // base bind looks the binding up by that layout id.
    return (PosInventoryReplayDetailItemLayoutBinding)bind(component, view, R.layout.pos_inventory_replay_detail_item_layout);
  }
}
