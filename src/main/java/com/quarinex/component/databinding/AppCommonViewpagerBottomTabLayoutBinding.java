/*
 * Binds the app_common_viewpager_bottom_tab_layout layout to typed references for its divider
 * view, tab layout and pager. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. bind wraps a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.quarinex.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.quarinex.component.R;
import com.quarinex.component.view.NoScrollViewPager;

public abstract class AppCommonViewpagerBottomTabLayoutBinding extends ViewDataBinding {

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  public AppCommonViewpagerBottomTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View horizontalLine, TabLayout tabLayout,
      NoScrollViewPager viewPager) {
    // _localFieldCount goes to ViewDataBinding unchanged. The three views are stored as final
    // references, so they stay the same for the life of this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalLine = horizontalLine;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AppCommonViewpagerBottomTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent through the component overload, which passes a null root and
    // attachToRoot false. The caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppCommonViewpagerBottomTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppCommonViewpagerBottomTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root at once. With false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<AppCommonViewpagerBottomTabLayoutBinding>inflateInternal(inflater, R.layout.app_common_viewpager_bottom_tab_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppCommonViewpagerBottomTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppCommonViewpagerBottomTabLayoutBinding>inflateInternal(inflater, R.layout.app_common_viewpager_bottom_tab_layout, null, false, component);
  }

  public static AppCommonViewpagerBottomTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppCommonViewpagerBottomTabLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view passed in is the root of an
    // app_common_viewpager_bottom_tab_layout inflation.
    return (AppCommonViewpagerBottomTabLayoutBinding)bind(component, view, R.layout.app_common_viewpager_bottom_tab_layout);
  }
}
