/*
 * Holds the three views of the recheck plan layout (a tab layout, a non-scrolling view pager and a
 * title bar) and offers static ways to inflate that layout or bind an already-inflated view of it.
 * Every path ends in the base-class inflateInternal or bind with this layout's id.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.quarinex.component.view.NoScrollViewPager;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;

public abstract class PosRecheckInventoryPlanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Subclasses pass the views they mapped; _localFieldCount sets how many observable slots the
   * base class tracks.
   */
  public PosRecheckInventoryPlanLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, NoScrollViewPager viewPager,
      TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
  }

  @NonNull
  public static PosRecheckInventoryPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PosRecheckInventoryPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosRecheckInventoryPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the sibling below, with this layout id fixed.
    return ViewDataBinding.<PosRecheckInventoryPlanLayoutBinding>inflateInternal(inflater, R.layout.pos_recheck_inventory_plan_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PosRecheckInventoryPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PosRecheckInventoryPlanLayoutBinding>inflateInternal(inflater, R.layout.pos_recheck_inventory_plan_layout, null, false, component);
  }

  public static PosRecheckInventoryPlanLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosRecheckInventoryPlanLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type.
    return (PosRecheckInventoryPlanLayoutBinding)bind(component, view, R.layout.pos_recheck_inventory_plan_layout);
  }
}
