/*
 * Declares the typed binding for the inventory replay screen layout. It holds final references to
 * its views and three bindable variables: a history view model, a replay view model and a
 * click-action handler. Their setters are abstract, and the getters only read the fields. The
 * static inflate and bind methods all resolve to R.layout.pos_inventory_replay_layout. Overloads
 * without a component pass DataBindingUtil's default component.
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
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryReplayActivity;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryHistoryViewModel;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryReplayViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PosInventoryReplayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView countAmountText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView goodsNoText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final TextView subGroupText;

  @NonNull
  public final TextView systemStockText;

  @NonNull
  public final TextView taskStateText;

  @NonNull
  public final TitleBarLayout titleBar;

  @Bindable
  public PosInventoryHistoryViewModel mVmhis;

  @Bindable
  public PosInventoryReplayViewModel mVm;

  @Bindable
  public PosInventoryReplayActivity.ReplayActions mClick;

  /**
   * The parameter order differs from the field order, with recyclerView first and the text views
   * last. Callers must pass views in this parameter order, or views of the same type, such as the
   * six TextViews, end up in the wrong fields without any error.
   */
  public PosInventoryReplayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BBSRecyclerView2 recyclerView, FrameLayout frameContainer, ImageView imageView,
      LinearLayout listLayout, TitleBarLayout titleBar, TextView countAmountText,
      TextView goodsNoText, TextView locationText, TextView subGroupText,
      TextView systemStockText, TextView taskStateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countAmountText = countAmountText;
    this.imageView = imageView;
    this.frameContainer = frameContainer;
    this.goodsNoText = goodsNoText;
    this.listLayout = listLayout;
    this.locationText = locationText;
    this.recyclerView = recyclerView;
    this.subGroupText = subGroupText;
    this.systemStockText = systemStockText;
    this.taskStateText = taskStateText;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by a subclass; getVmhis below reads the mVmhis field directly.
   */
  public abstract void setVmhis(@Nullable PosInventoryHistoryViewModel vmhis);

  @Nullable
  public PosInventoryHistoryViewModel getVmhis() {
    return mVmhis;
  }

  public abstract void setVm(@Nullable PosInventoryReplayViewModel vm);

  @Nullable
  public PosInventoryReplayViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable PosInventoryReplayActivity.ReplayActions click);

  @Nullable
  public PosInventoryReplayActivity.ReplayActions getClick() {
    return mClick;
  }

  /**
   * Behaves like LayoutInflater.inflate with a parent. When attachToRoot is false, the parent
   * supplies only layout params and the view is not added.
   */
  @NonNull
  public static PosInventoryReplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosInventoryReplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PosInventoryReplayLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_replay_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no layout params from a parent are applied to
   * the root.
   */
  @NonNull
  public static PosInventoryReplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosInventoryReplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PosInventoryReplayLayoutBinding>inflateInternal(inflater, R.layout.pos_inventory_replay_layout, null, false, component);
  }

  /**
   * Binds an existing view that was already inflated from this layout. The result is cast to this
   * type, so a view bound to a different layout's binding makes the cast fail.
   */
  public static PosInventoryReplayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosInventoryReplayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PosInventoryReplayLayoutBinding)bind(component, view, R.layout.pos_inventory_replay_layout);
  }
}
