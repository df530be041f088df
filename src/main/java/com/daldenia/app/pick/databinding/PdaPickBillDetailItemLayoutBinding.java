/*
 * Base type for the binding of the pda_pick_bill_detail_item_layout layout. It exposes eleven
 * views of a bill detail row: the root, three icons, the content container, the title, subtitle
 * and amount texts, and three dividers. It also holds two bindable variables, a Boolean isLast and
 * a PdaPickBillInfo vm. The static factories inflate the layout or bind an existing view through
 * ViewDataBinding's inflateInternal and bind, then cast the result. The setters are abstract, so a
 * concrete subclass decides how values reach the views.
 */
package com.daldenia.app.pick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PdaPickBillInfo;

public abstract class PdaPickBillDetailItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView amountText;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final ImageView iconLeft;
  @NonNull
  public final ImageView iconRight;
  @NonNull
  public final ImageView iconStatus;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View divider;
  @NonNull
  public final View secondDivider;
  @NonNull
  public final View thirdDivider;
  /**
   * Protected, so other classes change these only through setIsLast and setVm and read them
   * through the getters.
   */
  @Bindable
  protected Boolean isLast;
  @Bindable
  protected PdaPickBillInfo vm;

  /**
   * The view arguments arrive in a fixed order and are stored by name, so a caller must keep that
   * order when passing the views. _localFieldCount goes to ViewDataBinding as the number of
   * observable slots.
   */
  public PdaPickBillDetailItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView iconLeft, ImageView iconRight,
      LinearLayout contentLayout, ImageView iconStatus, TextView titleText, TextView subtitleText,
      TextView amountText, View divider, View secondDivider, View thirdDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.contentLayout = contentLayout;
    this.iconStatus = iconStatus;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.divider = divider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @NonNull
  public static PdaPickBillDetailItemLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed
    // process-wide.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaPickBillDetailItemLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PdaPickBillDetailItemLayoutBinding)inflateInternal(inflater, R.layout.pda_pick_bill_detail_item_layout, root, attachToRoot, component);
  }

  public static PdaPickBillDetailItemLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaPickBillDetailItemLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (PdaPickBillDetailItemLayoutBinding)bind(component, view, R.layout.pda_pick_bill_detail_item_layout);
  }

  @NonNull
  public static PdaPickBillDetailItemLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaPickBillDetailItemLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller adds the returned root to a
    // hierarchy.
    return (PdaPickBillDetailItemLayoutBinding)inflateInternal(inflater, R.layout.pda_pick_bill_detail_item_layout, null, false, component);
  }

  public abstract void setIsLast(@Nullable Boolean isLast);

  public abstract void setVm(@Nullable PdaPickBillInfo vm);

  @Nullable
  public Boolean getIsLast() {
    return isLast;
  }

  @Nullable
  public PdaPickBillInfo getVm() {
    return vm;
  }
}
