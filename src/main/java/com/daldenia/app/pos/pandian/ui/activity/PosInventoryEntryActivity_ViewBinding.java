/*
 * Binds the five clickable views of the entry screen to its onClick through debouncing listeners
 * and keeps references to them so unbind can detach every one. Views are looked up under the given
 * root, which the one-argument constructor takes from the window's decor view.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quarinex.pandian.R;

import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

public class PosInventoryEntryActivity_ViewBinding implements Unbinder {
  private PosInventoryEntryActivity target;

  private View scanView;

  private View continueScanView;

  private View submitView;

  private View locationView;

  private View remarkView;

  @UiThread
  public PosInventoryEntryActivity_ViewBinding(PosInventoryEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosInventoryEntryActivity_ViewBinding(final PosInventoryEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the string only names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.iv_scan_1, "method 'onClick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continu_scan, "method 'onClick'");
    continueScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cw, "method 'onClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark, "method 'onClick'");
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosInventoryEntryActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are detached and references dropped so the views no longer hold the activity
    // through their click handlers.
    scanView.setOnClickListener(null);
    scanView = null;
    continueScanView.setOnClickListener(null);
    continueScanView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
  }
}
