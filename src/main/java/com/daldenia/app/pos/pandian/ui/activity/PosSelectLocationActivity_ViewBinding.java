/*
 * Looks up the title bar and the list by id in a root view, assigns them to
 * PosSelectLocationActivity's public fields, and sets them back to null in unbind.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public class PosSelectLocationActivity_ViewBinding implements Unbinder {
  private PosSelectLocationActivity target;

  @UiThread
  public PosSelectLocationActivity_ViewBinding(PosSelectLocationActivity target) {
    // The decor view is the root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosSelectLocationActivity_ViewBinding(PosSelectLocationActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.mBBSRecyclerView = Utils.findRequiredViewAsType(source, R.id.bbs_recyclerView, "field 'mBBSRecyclerView'", BBSRecyclerView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosSelectLocationActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mBBSRecyclerView = null;
  }
}
