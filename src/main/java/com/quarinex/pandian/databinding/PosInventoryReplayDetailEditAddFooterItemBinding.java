/*
 * Binds a layout holding one TextView to one String value. The static inflate and bind methods
 * create or attach the binding for R.layout.pos_inventory_replay_detail_edit_add_footer_item, and
 * the constructor keeps the footerText view. A subclass implements setVm to store the string and
 * refresh the view, while getVm just returns whatever is in mVm, which is null until something is
 * stored.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.pandian.R;

public abstract class PosInventoryReplayDetailEditAddFooterItemBinding extends ViewDataBinding {
  @Bindable
  public String mVm;

  @NonNull
  public final TextView footerText;

  public PosInventoryReplayDetailEditAddFooterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }

  /**
   * Abstract, so storing the value and scheduling a refresh are left to the subclass; null is an
   * accepted argument.
   */
  public abstract void setVm(@Nullable String vm);

  @Nullable
  public String getVm() {
    return mVm;
  }

  @NonNull
  public static PosInventoryReplayDetailEditAddFooterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and ends in inflateInternal with no parent and no attach, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosInventoryReplayDetailEditAddFooterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PosInventoryReplayDetailEditAddFooterItemBinding>inflateInternal(inflater, R.layout.pos_inventory_replay_detail_edit_add_footer_item, null, false, component);
  }

  @NonNull
  public static PosInventoryReplayDetailEditAddFooterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosInventoryReplayDetailEditAddFooterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PosInventoryReplayDetailEditAddFooterItemBinding>inflateInternal(inflater, R.layout.pos_inventory_replay_detail_edit_add_footer_item, root, attachToRoot, component);
  }

  public static PosInventoryReplayDetailEditAddFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosInventoryReplayDetailEditAddFooterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout, since the base bind looks up
    // the binding using this layout id.
    return (PosInventoryReplayDetailEditAddFooterItemBinding)bind(component, view, R.layout.pos_inventory_replay_detail_edit_add_footer_item);
  }
}
