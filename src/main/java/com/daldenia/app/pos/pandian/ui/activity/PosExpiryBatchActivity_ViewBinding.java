/*
 * Wires the activity's three view fields and the debounced click handler of the date text to views
 * looked up by id, and clears them again on unbind.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public class PosExpiryBatchActivity_ViewBinding implements Unbinder {
  private PosExpiryBatchActivity target;

  private View tvTimeView;

  @UiThread
  public PosExpiryBatchActivity_ViewBinding(PosExpiryBatchActivity target) {
    // The window's decor view is the root that all lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosExpiryBatchActivity_ViewBinding(final PosExpiryBatchActivity target, View source) {
    this.target = target;

    View view;
    // This lookup fails if the layout lacks the view; the message names both the field and the
    // click method it serves.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onTypeClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    // Clicks are debounced before they reach onTypeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTypeClick(clicked);
      }
    });
    target.mBBSRecyclerView = Utils.findRequiredViewAsType(source, R.id.bbs_recyclerView, "field 'mBBSRecyclerView'", BBSRecyclerView2.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosExpiryBatchActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.mBBSRecyclerView = null;
    target.titleBar = null;

    // Removing the listener stops the view from holding a reference to the activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
