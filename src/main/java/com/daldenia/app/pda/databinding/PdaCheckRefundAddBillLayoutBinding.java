/*
 * Holds typed references to the views of the pda_check_refund_add_bill_layout screen, among them
 * the title bar, app bar, BBSRecyclerView2 list, empty text, remark input and footer texts. It
 * also exposes two bindable variables: a click handler nested in PdaCheckRefundAddBillActivity and
 * a PdaCheckRefundAddBillViewModel. Instances come from the static inflate and bind methods, which
 * resolve the layout through ViewDataBinding with the default or a given component. The abstract
 * setters leave assigning the variables to a concrete subclass, while the getters only return the
 * stored fields.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckRefundAddBillViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaCheckRefundAddBillLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvBillState;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final TextView tvOrderAll;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView emptyText;

  /**
   * Typed as BBSRecyclerView2, so the layout's view in this role must be that class or a subclass,
   * or the cast made when the binding is built fails.
   */
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The only EditText among the fields, so it is the one view here typed for text entry.
   */
  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final View spacer1;

  @NonNull
  public final View spacer2;

  @NonNull
  public final TextView tvMyData;

  @NonNull
  public final TextView tvReimbursement;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tvEnsureIndent;

  @NonNull
  public final TextView tvEvaluateIndent;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView totalText;

  /**
   * Click handler type nested in PdaCheckRefundAddBillActivity; null until setClick assigns it,
   * and getClick returns it unchanged.
   */
  @Bindable
  public com.daldenia.app.pda.check.ui.activity.PdaCheckRefundAddBillActivity.ClickHandler mClick;

  /**
   * View model for the screen; like mClick, it starts null and is read back by getVm.
   */
  @Bindable
  public PdaCheckRefundAddBillViewModel mVm;

  /**
   * The view parameters follow an order different from the field declarations, so a subclass
   * passing views by position must match this list. Many adjacent parameters share the type
   * TextView or View, so a swap between them would still compile.
   */
  public PdaCheckRefundAddBillLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout,
      AppBarLayout appBar, BBSRecyclerView2 recyclerView, TextView emptyText, TextView submitText,
      EditText remarkInput, FrameLayout footerLayout, View divider1, View divider2, View divider3,
      View divider4, TextView totalText, View spacer1, View spacer2, TextView priceText,
      TextView quantityText, TitleBarLayout titleBar, TextView tvEnsureIndent, TextView tvOrderAll,
      TextView tvEvaluateIndent, TextView tvReimbursement, TextView tvWeek, TextView tvBillState,
      TextView tvMyData, TextView statusText, TextView remarkText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tvWeek = tvWeek;
    this.tvBillState = tvBillState;
    this.coordinatorLayout = coordinatorLayout;
    this.footerLayout = footerLayout;
    this.tvOrderAll = tvOrderAll;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.remarkInput = remarkInput;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.tvMyData = tvMyData;
    this.tvReimbursement = tvReimbursement;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.remarkText = remarkText;
    this.statusText = statusText;
    this.submitText = submitText;
    this.tvEnsureIndent = tvEnsureIndent;
    this.tvEvaluateIndent = tvEvaluateIndent;
    this.tipText = tipText;
    this.titleBar = titleBar;
    this.totalText = totalText;
  }

  /**
   * Abstract, so the concrete binding decides how the handler reaches the views.
   */
  public abstract void setClick(
      @Nullable com.daldenia.app.pda.check.ui.activity.PdaCheckRefundAddBillActivity.ClickHandler click);

  @Nullable
  public com.daldenia.app.pda.check.ui.activity.PdaCheckRefundAddBillActivity.ClickHandler getClick() {
    return mClick;
  }

  /**
   * Abstract like setClick; getVm below only returns whatever the subclass stored in mVm.
   */
  public abstract void setVm(@Nullable PdaCheckRefundAddBillViewModel vm);

  @Nullable
  public PdaCheckRefundAddBillViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * parent at inflate time.
   */
  @NonNull
  public static PdaCheckRefundAddBillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaCheckRefundAddBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PdaCheckRefundAddBillLayoutBinding)inflateInternal(inflater, R.layout.pda_check_refund_add_bill_layout, null, false, component);
  }

  /**
   * Uses the default component; root supplies layout params and, when attachToRoot is true, also
   * receives the inflated tree.
   */
  @NonNull
  public static PdaCheckRefundAddBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaCheckRefundAddBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (PdaCheckRefundAddBillLayoutBinding)inflateInternal(inflater, R.layout.pda_check_refund_add_bill_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static PdaCheckRefundAddBillLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the one-argument bind passes the
   * default one.
   */
  @Deprecated
  public static PdaCheckRefundAddBillLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PdaCheckRefundAddBillLayoutBinding)bind(component, view, R.layout.pda_check_refund_add_bill_layout);
  }
}
