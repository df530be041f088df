/*
 * Declares the binding for one row of an in- or out-location list. It holds the row's description
 * TextView and the bound PdaShiftLocationInfo. Its static inflate and bind helpers create or
 * attach the concrete binding for the pda_shift_product_in_or_out_location_list_item_layout
 * resource.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.model.PdaShiftLocationInfo;

public abstract class PdaShiftProductInOrOutLocationListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationDescText;

  /**
   * Written by the concrete setVm and read back by getVm; the binding variable is named vm while
   * this field is named location.
   */
  @Bindable
  public PdaShiftLocationInfo location;

  public PdaShiftProductInOrOutLocationListItemLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView locationDescText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationDescText = locationDescText;
  }

  /**
   * The concrete class stores the value in location, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable PdaShiftLocationInfo vm);

  @Nullable
  public PdaShiftLocationInfo getVm() {
    return location;
  }

  @NonNull
  public static PdaShiftProductInOrOutLocationListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaShiftProductInOrOutLocationListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaShiftProductInOrOutLocationListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixes which resource is inflated; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<PdaShiftProductInOrOutLocationListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_product_in_or_out_location_list_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PdaShiftProductInOrOutLocationListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<PdaShiftProductInOrOutLocationListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_product_in_or_out_location_list_item_layout, null, false, component);
  }

  public static PdaShiftProductInOrOutLocationListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaShiftProductInOrOutLocationListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this row layout.
    return (PdaShiftProductInOrOutLocationListItemLayoutBinding)bind(component, view, R.layout.pda_shift_product_in_or_out_location_list_item_layout);
  }
}
