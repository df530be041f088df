/*
 * Declares the view references, bindable variables and factory methods for the
 * pos_recheck_entry_item_layout layout. It exposes fifteen final views and four variables: an
 * input model, a recheck item, the entry view model and a click-action handler. Each variable sits
 * in a public @Bindable field with a plain getter and an abstract setter that a concrete subclass
 * must implement. The inflate overloads without a component fill in DataBindingUtil's default
 * component and delegate to inflateInternal with this layout's id, and bind wraps an existing
 * view.
 */
package com.quarinex.pandian.databinding;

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

import com.quarinex.component.view.xlinearlayout.XLinearLayout;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosRecheckInputModel;
import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse;
import com.daldenia.app.pos.pandian.ui.activity.PosRecheckInventoryEntryActivity;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryEntryViewModel;

public abstract class PosRecheckEntryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final XLinearLayout xContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView valueText5;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * The getters return these fields as they stand and are null until set; writing a field directly
   * skips the subclass's setter.
   */
  @Bindable
  public PosRecheckInputModel mInfo;

  @Bindable
  public PosRecheckTaskResponse.RecheckItem mMainInfo;

  @Bindable
  public PosRecheckInventoryEntryViewModel mMainVm;

  @Bindable
  public PosRecheckInventoryEntryActivity.EntryClickActions mClick;

  /**
   * topLayout is the second parameter but is assigned last, so callers must follow the parameter
   * order, not the field order.
   */
  public PosRecheckEntryItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, LinearLayout topLayout, ImageView icon,
      XLinearLayout xContainer, TextView titleText, LinearLayout contentLayout, TextView nameText,
      TextView codeText, TextView countText, ConstraintLayout rootLayout, TextView valueText1,
      TextView valueText2, TextView valueText3, TextView valueText4, TextView valueText5) {
    // _localFieldCount passes through unchanged and tells the base class how many observed fields
    // the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.icon = icon;
    this.xContainer = xContainer;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.codeText = codeText;
    this.countText = countText;
    this.rootLayout = rootLayout;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.topLayout = topLayout;
  }

  /**
   * Declared abstract, so every concrete binding must define what storing an input model does.
   */
  public abstract void setInfo(@Nullable PosRecheckInputModel Info);

  @Nullable
  public PosRecheckInputModel getInfo() {
    return mInfo;
  }

  public abstract void setMainInfo(@Nullable PosRecheckTaskResponse.RecheckItem MainInfo);

  @Nullable
  public PosRecheckTaskResponse.RecheckItem getMainInfo() {
    return mMainInfo;
  }

  public abstract void setMainVm(@Nullable PosRecheckInventoryEntryViewModel MainVm);

  @Nullable
  public PosRecheckInventoryEntryViewModel getMainVm() {
    return mMainVm;
  }

  public abstract void setClick(@Nullable PosRecheckInventoryEntryActivity.EntryClickActions Click);

  @Nullable
  public PosRecheckInventoryEntryActivity.EntryClickActions getClick() {
    return mClick;
  }

  @NonNull
  public static PosRecheckEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so inflation behaves like the four-argument overload with no
    // custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosRecheckEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only takes layout parameters from
    // it.
    return ViewDataBinding.<PosRecheckEntryItemLayoutBinding>inflateInternal(inflater, R.layout.pos_recheck_entry_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PosRecheckEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosRecheckEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned detached.
    return ViewDataBinding.<PosRecheckEntryItemLayoutBinding>inflateInternal(inflater, R.layout.pos_recheck_entry_item_layout, null, false, component);
  }

  public static PosRecheckEntryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosRecheckEntryItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create, and the cast narrows it to this
    // type.
    return (PosRecheckEntryItemLayoutBinding)bind(component, view, R.layout.pos_recheck_entry_item_layout);
  }
}
