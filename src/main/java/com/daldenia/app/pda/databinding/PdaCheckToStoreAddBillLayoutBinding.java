/*
 * Holds typed references to every view in the add-bill layout of the check-to-store flow, plus
 * three bindable variables: a permission state, the screen's view model and a click handler. An
 * instance comes from an inflate overload, which inflates
 * R.layout.pda_check_to_store_add_bill_layout, or from bind on a root view that is already
 * inflated. Every path goes through ViewDataBinding with either the default binding component or a
 * given one. The view fields are fixed when the binding is built, while the variables are supplied
 * later through the abstract setters and read back through the getters.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreAddBillActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreAddBillViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import permission.PdaPermissionState;

public abstract class PdaCheckToStoreAddBillLayoutBinding extends ViewDataBinding {
  /**
   * Every view field below is final and marked non-null, so it is assigned exactly once in the
   * constructor and refers to the same view object for the whole life of this binding.
   */
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText input;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView orderBillArrow;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View supplierArrow;

  @NonNull
  public final View deptArrow;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View remarkDivider;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final FrameLayout remarkLayout;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView supplierLabel;

  @NonNull
  public final TextView supplierText;

  @NonNull
  public final TextView labelZ;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView totalCountUnit;

  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView totalMoneyLabel;

  @NonNull
  public final TextView countUnit;

  @NonNull
  public final TextView textH;

  @NonNull
  public final TextView deptText;

  @NonNull
  public final TextView deptLabel;

  @NonNull
  public final TextView totalMoneyText;

  @NonNull
  public final TextView orderBillText;

  @NonNull
  public final TextView orderBillLabel;

  @NonNull
  public final LinearLayout billNumberLayout;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final TextView textQ;

  @NonNull
  public final TextView billNumberLabel;

  @NonNull
  public final TextView billNumberText;

  @NonNull
  public final LinearLayout footerBar;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View footerShadow;

  /**
   * Backing field for the permission variable; getPersmission returns whatever was last stored
   * here, and it is null until a value is set.
   */
  @Bindable
  public PdaPermissionState mPersmission;

  /**
   * Backing field for the view model variable; it is null until setVm supplies one, which getVm
   * then returns.
   */
  @Bindable
  public PdaCheckToStoreAddBillViewModel mVm;

  /**
   * Backing field for the click handler variable, read back by getClick and null until one is set.
   */
  @Bindable
  public PdaCheckToStoreAddBillActivity.AddBillClickHandler mClick;

  /**
   * The views arrive in a fixed positional order, so a caller must pass them in exactly this order
   * or the fields will refer to the wrong widgets. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  public PdaCheckToStoreAddBillLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView, ConstraintLayout rootLayout,
      EditText input, FrameLayout frameContainer, ImageView backIcon, ImageView scanIcon,
      ImageView searchIcon, ImageView addIcon, ImageView deleteIcon, ImageView clearIcon,
      ImageView orderBillArrow, ImageView moreIcon, ImageView closeIcon, View dividerTop,
      View supplierArrow, View deptArrow, View dividerRight, View remarkDivider, View shadowView,
      View bottomBar, View statusBar, FrameLayout remarkLayout, TitleBarLayout titleBar,
      TextView supplierLabel, TextView supplierText, TextView labelZ, TextView footerText, TextView countLabel,
      TextView totalCountUnit, TextView totalCountText, TextView countText, TextView totalMoneyLabel, TextView countUnit,
      TextView textH, TextView deptText, TextView deptLabel, TextView totalMoneyText, TextView orderBillText,
      TextView orderBillLabel, LinearLayout billNumberLayout, TextView remarkText, TextView remarkLabel, TextView textQ,
      TextView billNumberLabel, TextView billNumberText, LinearLayout footerBar, View footerDivider,
      View footerShadow) {
    // The binding component, root view and observable-field count go to ViewDataBinding before any
    // view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.input = input;
    this.frameContainer = frameContainer;
    this.backIcon = backIcon;
    this.scanIcon = scanIcon;
    this.searchIcon = searchIcon;
    this.addIcon = addIcon;
    this.deleteIcon = deleteIcon;
    this.clearIcon = clearIcon;
    this.orderBillArrow = orderBillArrow;
    this.moreIcon = moreIcon;
    this.closeIcon = closeIcon;
    this.dividerTop = dividerTop;
    this.supplierArrow = supplierArrow;
    this.deptArrow = deptArrow;
    this.dividerRight = dividerRight;
    this.remarkDivider = remarkDivider;
    this.shadowView = shadowView;
    this.bottomBar = bottomBar;
    this.statusBar = statusBar;
    this.remarkLayout = remarkLayout;
    this.titleBar = titleBar;
    this.supplierLabel = supplierLabel;
    this.supplierText = supplierText;
    this.labelZ = labelZ;
    this.footerText = footerText;
    this.countLabel = countLabel;
    this.totalCountUnit = totalCountUnit;
    this.totalCountText = totalCountText;
    this.countText = countText;
    this.totalMoneyLabel = totalMoneyLabel;
    this.countUnit = countUnit;
    this.textH = textH;
    this.deptText = deptText;
    this.deptLabel = deptLabel;
    this.totalMoneyText = totalMoneyText;
    this.orderBillText = orderBillText;
    this.orderBillLabel = orderBillLabel;
    this.billNumberLayout = billNumberLayout;
    this.remarkText = remarkText;
    this.remarkLabel = remarkLabel;
    this.textQ = textQ;
    this.billNumberLabel = billNumberLabel;
    this.billNumberText = billNumberText;
    this.footerBar = footerBar;
    this.footerDivider = footerDivider;
    this.footerShadow = footerShadow;
  }

  /**
   * This setter is abstract, so a concrete subclass decides how storing the permission state
   * reaches the views; the getter below only reads the stored field.
   */
  public abstract void setPersmission(@Nullable PdaPermissionState persmission);

  @Nullable
  public PdaPermissionState getPersmission() {
    return mPersmission;
  }

  public abstract void setVm(@Nullable PdaCheckToStoreAddBillViewModel vm);

  @Nullable
  public PdaCheckToStoreAddBillViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable PdaCheckToStoreAddBillActivity.AddBillClickHandler click);

  @Nullable
  public PdaCheckToStoreAddBillActivity.AddBillClickHandler getClick() {
    return mClick;
  }

  /**
   * The shortest entry point: it takes DataBindingUtil's default component and delegates to the
   * two-argument overload, which inflates with no parent and does not attach.
   */
  @NonNull
  public static PdaCheckToStoreAddBillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given parent, where attachToRoot decides whether the new view is added to
   * it; the default component is filled in and the call passes to the four-argument overload.
   */
  @NonNull
  public static PdaCheckToStoreAddBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaCheckToStoreAddBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that takes a parent ends here; inflateInternal inflates the layout
    // resource through the binding component and returns the binding typed as this class.
    return ViewDataBinding.<PdaCheckToStoreAddBillLayoutBinding>inflateInternal(inflater, R.layout.pda_check_to_store_add_bill_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaCheckToStoreAddBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated view gets no layout parameters from a
    // parent and is left for the caller to attach.
    return ViewDataBinding.<PdaCheckToStoreAddBillLayoutBinding>inflateInternal(inflater, R.layout.pda_check_to_store_add_bill_layout, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout, using the default component.
   */
  public static PdaCheckToStoreAddBillLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaCheckToStoreAddBillLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for the view against this layout id, and the cast assumes
    // the view is the root of pda_check_to_store_add_bill_layout.
    return (PdaCheckToStoreAddBillLayoutBinding)bind(component, view, R.layout.pda_check_to_store_add_bill_layout);
  }
}
