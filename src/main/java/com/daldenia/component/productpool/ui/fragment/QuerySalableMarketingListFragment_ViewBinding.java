/*
 * Binds the fragment's annotated view fields from a root view and routes clicks on the search text
 * view to target.search through a debouncing listener. The constructor requires each view to exist
 * with the declared type and fails through Butter Knife's utilities if one does not. It keeps the
 * search view so that unbind can remove the listener later. unbind nulls its target first and then
 * the fragment's view fields, so a second call throws IllegalStateException.
 */
package com.daldenia.component.productpool.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenia.component.productpool.R;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;

public class QuerySalableMarketingListFragment_ViewBinding implements Unbinder {
  private QuerySalableMarketingListFragment target;

  private View searchView;

  @UiThread
  public QuerySalableMarketingListFragment_ViewBinding(final QuerySalableMarketingListFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a failed lookup reports which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.tv_product_search, "field 'search' and method 'search'");
    target.search = Utils.castView(view, R.id.tv_product_search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.edit_product_keys_word, "field 'searchEdit'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // mBBSRecyclerView is assigned here and assigned again in the fragment's initView.
    target.mBBSRecyclerView = Utils.findRequiredViewAsType(source, R.id.bbs_recyclerView, "field 'mBBSRecyclerView'", BBSRecyclerView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuerySalableMarketingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast at the check above.
    this.target = null;

    target.search = null;
    target.searchEdit = null;
    target.ivClear = null;
    target.smartRefreshLayout = null;
    // With this field null, the fragment's search() returns early.
    target.mBBSRecyclerView = null;

    // Removing the click listener releases the view's reference to the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
