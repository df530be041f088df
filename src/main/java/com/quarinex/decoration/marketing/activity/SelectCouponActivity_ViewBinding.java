/*
 * Looks up SelectCouponActivity's views by resource id, stores them in its public fields and
 * connects three of them to click handlers: commit calls setCouponList, the shop row calls
 * selectShop and the search text calls search. Each click goes through DebouncingOnClickListener.
 * unbind clears every bound field and removes those listeners, and it may run only once per
 * binding.
 */
package com.quarinex.decoration.marketing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.component.coupon.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  private View commitClickView;
  private View shopLayoutClickView;
  private View searchClickView;

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has the wrong type.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.tbl_title, "field 'titleBarLayout'", TitleBarLayout.class);
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    View view;
    // One view serves as both the field and the click target, so it is kept here for unbind to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'setCouponList'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", RelativeLayout.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCouponList();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout1, "field 'shopLayout' and method 'selectShop'");
    target.shopLayout = Utils.castView(view, R.id.layout1, "field 'shopLayout'", LinearLayout.class);
    shopLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShop();
      }
    });
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'search'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.bottom = null;
    target.commit = null;
    target.shopLayout = null;
    target.shop = null;
    target.total = null;
    target.et_keyword = null;
    target.tv_search = null;
    target.smartRefreshLayout = null;

    // Removing the listeners means a later click can no longer call into the released activity.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    shopLayoutClickView.setOnClickListener(null);
    shopLayoutClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
