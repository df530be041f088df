/*
 * Holds typed references to the nine views of the pos_recheck_batch_item layout, which has no
 * bindable variables, plus static ways to inflate or bind it. The overloads without a component
 * fill in DataBindingUtil's default component and delegate to ViewDataBinding.inflateInternal with
 * this layout's id, while bind wraps an existing view. The constructor sets the view fields once,
 * and they are final.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.pandian.R;

public abstract class PosRecheckBatchItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout batchEditLayout;

  @NonNull
  public final LinearLayout batchLayout;

  @NonNull
  public final ConstraintLayout childPdbLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateName;

  @NonNull
  public final TextView tvTitleAmount;

  /**
   * The parameter order decides which view goes to which field, so a subclass must pass the views
   * in exactly this order.
   */
  public PosRecheckBatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout batchEditLayout, LinearLayout batchLayout, ConstraintLayout childPdbLayout,
      LinearLayout dateLayout, TextView tvAmount, TextView tvBatch, TextView tvDate,
      TextView tvDateName, TextView tvTitleAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchEditLayout = batchEditLayout;
    this.batchLayout = batchLayout;
    this.childPdbLayout = childPdbLayout;
    this.dateLayout = dateLayout;
    this.tvAmount = tvAmount;
    this.tvBatch = tvBatch;
    this.tvDate = tvDate;
    this.tvDateName = tvDateName;
    this.tvTitleAmount = tvTitleAmount;
  }

  @NonNull
  public static PosRecheckBatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosRecheckBatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<PosRecheckBatchItemBinding>inflateInternal(inflater, R.layout.pos_recheck_batch_item, root, attachToRoot, component);
  }

  @NonNull
  public static PosRecheckBatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosRecheckBatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and without layout parameters taken from a
    // parent.
    return ViewDataBinding.<PosRecheckBatchItemBinding>inflateInternal(inflater, R.layout.pos_recheck_batch_item, null, false, component);
  }

  public static PosRecheckBatchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosRecheckBatchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view, and the cast narrows
    // it to this type.
    return (PosRecheckBatchItemBinding)bind(component, view, R.layout.pos_recheck_batch_item);
  }
}
