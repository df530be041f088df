/*
 * Connects the search field, clear icon, search and commit buttons and product list of a
 * ProductPoolBDProductFragment layout to its fields, and clears them on unbind.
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

public class ProductPoolBDProductFragment_ViewBinding implements Unbinder {
  private ProductPoolBDProductFragment target;

  @UiThread
  public ProductPoolBDProductFragment_ViewBinding(ProductPoolBDProductFragment target,
      View source) {
    this.target = target;

    // The lookup fails when the id is missing from source or has another view type, and the quoted
    // field name appears in the message.
    target.editProductKeysWord = Utils.findRequiredViewAsType(source, R.id.edit_product_keys_word, "field 'editProductKeysWord'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvProductSearch = Utils.findRequiredViewAsType(source, R.id.tv_product_search, "field 'tvProductSearch'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_productmanage, "field 'tvCommit'", TextView.class);
    target.mBBSRecyclerView = Utils.findRequiredViewAsType(source, R.id.bbs_recyclerView, "field 'mBBSRecyclerView'", BBSRecyclerView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPoolBDProductFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding reference is dropped first, then each bound field is nulled so the fragment
    // holds no views after unbind.
    this.target = null;

    target.editProductKeysWord = null;
    target.ivClear = null;
    target.tvProductSearch = null;
    target.tvCommit = null;
    target.mBBSRecyclerView = null;
  }
}
