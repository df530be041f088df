/*
 * Declares the views and bindable variables for one row of the allocate location list: a
 * selected-state icon, a title text, the PdaLocationInfo row model and an item click listener. The
 * concrete binding implements setVm and setClick to store values in mVm and mClick and to schedule
 * a rebind, and the getters return those fields. The static helpers either inflate
 * R.layout.pda_allocate_location_list_item_layout or bind an existing view of it.
 */
package com.daldenia.app.pda.databinding;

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

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateLocationListActivity;
import com.daldenia.app.pda.model.PdaLocationInfo;

public abstract class PdaAllocateLocationListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView titleText;

  @Bindable
  public PdaLocationInfo mVm;

  @Bindable
  public PdaAllocateLocationListActivity.ItemClickListener mClick;

  /**
   * The implementation binds only titleText and the root click, so selectedIcon is left for other
   * code to change.
   */
  public PdaAllocateLocationListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView selectedIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedIcon = selectedIcon;
    this.titleText = titleText;
  }

  public abstract void setVm(@Nullable PdaLocationInfo vm);

  @Nullable
  public PdaLocationInfo getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable PdaAllocateLocationListActivity.ItemClickListener click);

  @Nullable
  public PdaAllocateLocationListActivity.ItemClickListener getClick() {
    return mClick;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a list container until
   * something adds it to one.
   */
  @NonNull
  public static PdaAllocateLocationListItemLayoutBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewNoAttach(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the list container as parent with attachToParent false gives the row root that
   * container's layout params without adding it.
   */
  @NonNull
  public static PdaAllocateLocationListItemLayoutBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflateViewWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaAllocateLocationListItemLayoutBinding inflateViewWith(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PdaAllocateLocationListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_location_list_item_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PdaAllocateLocationListItemLayoutBinding inflateViewNoAttach(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PdaAllocateLocationListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_location_list_item_layout, null, false, component);
  }

  /**
   * Binds a row view that was already inflated from this layout, using the default binding
   * component.
   */
  public static PdaAllocateLocationListItemLayoutBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaAllocateLocationListItemLayoutBinding bindViewWith(@NonNull View view,
      @Nullable Object component) {
    return (PdaAllocateLocationListItemLayoutBinding)bind(component, view, R.layout.pda_allocate_location_list_item_layout);
  }
}
