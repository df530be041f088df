/*
 * Binds the pda_shift_location_list_item_layout layout to a typed object exposing its location
 * text view and the bound info response. The inflate overloads resolve to inflateInternal with
 * that layout id, and the bind overloads to the library bind with the same id. Both use the
 * default component when none is given. setInfo is implemented by the subclass, which stores the
 * value and schedules a rebind so the text follows the response.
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
import com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationResp;

public abstract class PdaShiftLocationListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationText;

  /**
   * Read by getInfo. Setting it directly rather than through setInfo leaves the dirty flags
   * untouched, so the text is not refreshed.
   */
  @Bindable
  public PdaShiftQueryByLocationResp info;

  /**
   * The subclass takes the text view from the mapped bindings array.
   */
  public PdaShiftLocationListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationText = locationText;
  }

  public abstract void setInfo(@Nullable PdaShiftQueryByLocationResp info);

  @Nullable
  public PdaShiftQueryByLocationResp getInfo() {
    return info;
  }

  @NonNull
  public static PdaShiftLocationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters to the inflated view.
   */
  @NonNull
  public static PdaShiftLocationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaShiftLocationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdaShiftLocationListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaShiftLocationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdaShiftLocationListItemLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_list_item_layout, null, false, component);
  }

  public static PdaShiftLocationListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaShiftLocationListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PdaShiftLocationListItemLayoutBinding)bind(component, view, R.layout.pda_shift_location_list_item_layout);
  }
}
