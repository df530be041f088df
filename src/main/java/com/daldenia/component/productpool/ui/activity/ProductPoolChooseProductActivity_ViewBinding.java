/*
 * Binds the choose-product activity's views. Each constructor looks up six views by id under a
 * root view and stores them in the activity's public fields, and unbind clears them again. The
 * one-argument constructor uses the window's decor view as that root. The findRequired calls throw
 * when an id is missing or the view has the wrong type, so a layout without one of these ids fails
 * at binding time.
 */
package com.daldenia.component.productpool.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.component.productpool.R;

public class ProductPoolChooseProductActivity_ViewBinding implements Unbinder {
  private ProductPoolChooseProductActivity target;

  @UiThread
  public ProductPoolChooseProductActivity_ViewBinding(ProductPoolChooseProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductPoolChooseProductActivity_ViewBinding(ProductPoolChooseProductActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error text when the view cannot be found or cast.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabLayoutDivider = Utils.findRequiredView(source, R.id.tab_layout_divider, "field 'tabLayoutDivider'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPoolChooseProductActivity target = this.target;
    // A second unbind throws instead of clearing the fields again, since target is set to null
    // right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.tabLayout = null;
    target.tabLayoutDivider = null;
    target.viewPager = null;
    target.tv_select_count = null;
    target.commit = null;
  }
}
