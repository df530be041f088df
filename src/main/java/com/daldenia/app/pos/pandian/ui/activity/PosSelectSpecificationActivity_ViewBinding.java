/*
 * Binds the views of a specification-selection screen into fields of
 * PosSelectSpecificationActivity and sends clicks on the number field, the confirm button and the
 * cancel button to its single onButtonClick handler. The constructor looks views up by id, so it
 * must run after the layout is set, and it fails on any required id that is missing. unbind nulls
 * every bound field, detaches the three click listeners, and may run only once.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;

public class PosSelectSpecificationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private PosSelectSpecificationActivity target;

  /**
   * The three clicked views are kept here only so unbind can remove their listeners.
   */
  private View viewEtNum;

  private View viewTvEnsure;

  private View viewTvCancle;

  @UiThread
  public PosSelectSpecificationActivity_ViewBinding(PosSelectSpecificationActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosSelectSpecificationActivity_ViewBinding(final PosSelectSpecificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_attr_1 = Utils.findRequiredViewAsType(source, R.id.tv_attr_1, "field 'tv_attr_1'", TextView.class);
    target.tv_attr_2 = Utils.findRequiredViewAsType(source, R.id.tv_attr_2, "field 'tv_attr_2'", TextView.class);
    target.llChuwei = Utils.findRequiredViewAsType(source, R.id.ll_chuwei, "field 'llChuwei'", LinearLayout.class);
    target.tvChuwei = Utils.findRequiredViewAsType(source, R.id.tv_chuwei, "field 'tvChuwei'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    // et_num is both a bound field and a click target, so it is found once as a plain View and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.et_num, "field 'et_num' and method 'onButtonClick'");
    target.et_num = Utils.castView(view, R.id.et_num, "field 'et_num'", TextView.class);
    viewEtNum = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread, so rapid taps do not call onButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    // tv_ensure and tv_cancle have no activity field, so onButtonClick must tell the three views
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onButtonClick'");
    viewTvEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onButtonClick'");
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosSelectSpecificationActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvContent = null;
    target.tv_attr_1 = null;
    target.tv_attr_2 = null;
    target.llChuwei = null;
    target.tvChuwei = null;
    target.tv_stock = null;
    target.et_num = null;
    target.bottom_layout = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views stop
    // referencing the activity.
    viewEtNum.setOnClickListener(null);
    viewEtNum = null;
    viewTvEnsure.setOnClickListener(null);
    viewTvEnsure = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
  }
}
