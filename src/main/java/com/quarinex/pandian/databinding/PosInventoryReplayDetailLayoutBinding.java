/*
 * Holds typed references to the views of the replay detail screen layout, plus the bound view
 * model and a click-actions object, and offers static ways to inflate that layout or bind an
 * existing view. Every inflate overload ends in inflateInternal with the same layout resource, and
 * both bind overloads pass that same resource, so the returned binding always matches this layout.
 * Storing mVm and mClick is left to abstract setters in a subclass; the getters just return the
 * stored fields.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryReplayDetailActivity;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryReplayDetailViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PosInventoryReplayDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final LinearLayout shelfLayout;

  @NonNull
  public final FrameLayout batchLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView showDateNameText;

  @NonNull
  public final TextView batchNumText;

  @NonNull
  public final TextView countAmountText;

  /**
   * Holds whatever the subclass's setVm last stored, and is null until then.
   */
  @Bindable
  public PosInventoryReplayDetailViewModel mVm;

  /**
   * Holds whatever the subclass's setClick last stored, and is null until then.
   */
  @Bindable
  public PosInventoryReplayDetailActivity.ReplayActions mClick;

  public PosInventoryReplayDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView, LinearLayout shelfLayout,
      FrameLayout batchLayout, ImageView arrowImage, LinearLayout contentLayout,
      LinearLayout headerLayout, TitleBarLayout titleBar, TextView showDateNameText,
      TextView batchNumText, TextView countAmountText) {
    // The local field count sizes the base class's tracking of observable fields that the layout's
    // expressions use.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.shelfLayout = shelfLayout;
    this.batchLayout = batchLayout;
    this.arrowImage = arrowImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.titleBar = titleBar;
    this.showDateNameText = showDateNameText;
    this.batchNumText = batchNumText;
    this.countAmountText = countAmountText;
  }

  public abstract void setVm(@Nullable PosInventoryReplayDetailViewModel vm);

  @Nullable
  public PosInventoryReplayDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable PosInventoryReplayDetailActivity.ReplayActions click);

  @Nullable
  public PosInventoryReplayDetailActivity.ReplayActions getClick() {
    return mClick;
  }

  @NonNull
  public static PosInventoryReplayDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component held by DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PosInventoryReplayDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosInventoryReplayDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a parent given, the parent only supplies layout params, and the
    // caller adds the view itself.
    return ViewDataBinding.<PosInventoryReplayDetailLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_replay_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PosInventoryReplayDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied until the view is added
    // somewhere.
    return ViewDataBinding.<PosInventoryReplayDetailLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_replay_detail_layout, null, false, component);
  }

  public static PosInventoryReplayDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosInventoryReplayDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast returns the binding created for it.
    return (PosInventoryReplayDetailLayoutBinding)bind(component, view, R.layout.pos_inventory_replay_detail_layout);
  }
}
