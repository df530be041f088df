/*
 * Describes one department row: it exposes the row's root container and a bindable PdaDepartment,
 * and provides static factories that inflate the row layout or attach to a view already inflated
 * from it. The vm field changes only through the abstract setVm, which the concrete subclass
 * implements to store the value and schedule the row's refresh; getVm returns the stored value.
 * The overloads without a component fall back to DataBindingUtil's default component and all end
 * at R.layout.pda_allocate_department_item_layout.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.model.PdaDepartment;

public abstract class PdaAllocateDepartmentItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Department whose code and name the row shows; null until setVm runs.
   */
  @Bindable
  public PdaDepartment vm;

  /**
   * rootLayout is the row's top-level container, passed in by the subclass from slot 0 of its
   * bindings.
   */
  public PdaAllocateDepartmentItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setVm(@Nullable PdaDepartment vm);

  @Nullable
  public PdaDepartment getVm() {
    return vm;
  }

  @NonNull
  public static PdaAllocateDepartmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, as a list row usually is, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static PdaAllocateDepartmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaAllocateDepartmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PdaAllocateDepartmentItemLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_department_item_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PdaAllocateDepartmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdaAllocateDepartmentItemLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_department_item_layout, null, false, component);
  }

  /**
   * Reuses a view already inflated from the row layout, which suits recycled list rows.
   */
  public static PdaAllocateDepartmentItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaAllocateDepartmentItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PdaAllocateDepartmentItemLayoutBinding)bind(component, view, R.layout.pda_allocate_department_item_layout);
  }
}
