/*
 * Declares typed handles for the pda_allocate_out_detail_item_layout row: a root ConstraintLayout,
 * an icon, a LinearLayout container, eleven text views and four dividers. It also holds four
 * bindable variables: a department type string, two Boolean flags and a PdaAllocateDetailItem.
 * Static inflate and bind overloads create or attach the row through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with that layout id, and cast the
 * result to this type. The setters are abstract, so storing a value and scheduling the rebind
 * falls to a subclass, while the getters just return the stored fields.
 */
package com.daldenia.app.pda.databinding;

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

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.model.PdaAllocateDetailItem;

public abstract class PdaAllocateOutDetailItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerFourth;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvEighth;

  @NonNull
  public final TextView tvEleventh;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvNinth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSeventh;

  @NonNull
  public final TextView tvSixth;

  @NonNull
  public final TextView tvTenth;

  @NonNull
  public final TextView tvThird;

  @Bindable
  public String mDeptType;

  /**
   * A boxed Boolean, so it can be null as well as true or false; getIsFirst returns null until a
   * value is set.
   */
  @Bindable
  public Boolean mIsFirst;

  /**
   * Also boxed and null until set, so anything reading it must treat null as a third state.
   */
  @Bindable
  public Boolean mIsShowDelete;

  @Bindable
  public PdaAllocateDetailItem mVm;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments follow the order
   * root, icon, container, texts, dividers, and each lands in its same-named field.
   */
  public PdaAllocateOutDetailItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView ivIcon, LinearLayout llContainer,
      TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth,
      TextView tvSixth, TextView tvSeventh, TextView tvEighth, TextView tvNinth, TextView tvTenth,
      TextView tvEleventh, View dividerFirst, View dividerSecond, View dividerThird,
      View dividerFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
    this.tvSeventh = tvSeventh;
    this.tvEighth = tvEighth;
    this.tvNinth = tvNinth;
    this.tvTenth = tvTenth;
    this.tvEleventh = tvEleventh;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
  }

  /**
   * Each setter is abstract here, so assigning a value, including null, is handled by the
   * implementing subclass.
   */
  public abstract void setDeptType(@Nullable String deptType);

  @Nullable
  public String getDeptType() {
    return mDeptType;
  }

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  public abstract void setIsShowDelete(@Nullable Boolean isShowDelete);

  @Nullable
  public Boolean getIsShowDelete() {
    return mIsShowDelete;
  }

  public abstract void setVm(@Nullable PdaAllocateDetailItem vm);

  @Nullable
  public PdaAllocateDetailItem getVm() {
    return mVm;
  }

  @NonNull
  public static PdaAllocateOutDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the row comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaAllocateOutDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaAllocateOutDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A deprecated form that takes an explicit component; it inflates with no parent and without
    // attaching.
    return (PdaAllocateOutDetailItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_allocate_out_detail_item_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PdaAllocateOutDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PdaAllocateOutDetailItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pda_allocate_out_detail_item_layout, root, attachToRoot, component);
  }

  public static PdaAllocateOutDetailItemLayoutBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaAllocateOutDetailItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PdaAllocateOutDetailItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.pda_allocate_out_detail_item_layout);
  }
}
