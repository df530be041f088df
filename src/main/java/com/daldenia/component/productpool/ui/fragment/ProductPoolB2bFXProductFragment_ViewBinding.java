/*
 * Connects the views of a ProductPoolB2bFXProductFragment layout to its fields and later clears
 * them again, as a ButterKnife Unbinder. The constructor resolves each view by id from the source
 * view and casts it to the field's type. unbind reverses this, and it may run only once per
 * binding.
 */
package com.daldenia.component.productpool.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenia.component.productpool.R;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public class ProductPoolB2bFXProductFragment_ViewBinding implements Unbinder {
  private ProductPoolB2bFXProductFragment target;

  @UiThread
  public ProductPoolB2bFXProductFragment_ViewBinding(ProductPoolB2bFXProductFragment target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is absent from source or has another view
    // type, and the quoted field name goes into the failure message, so each id must exist in the
    // inflated layout.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", LinearLayout.class);
    target.tvPinglei = Utils.findRequiredViewAsType(source, R.id.pinglei, "field 'tvPinglei'", TextView.class);
    target.tvPingpai = Utils.findRequiredViewAsType(source, R.id.pingpai, "field 'tvPingpai'", TextView.class);
    target.editProductKeysWord = Utils.findRequiredViewAsType(source, R.id.edit_product_keys_word, "field 'editProductKeysWord'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvProductSearch = Utils.findRequiredViewAsType(source, R.id.tv_product_search, "field 'tvProductSearch'", TextView.class);
    target.mBBSRecyclerView = Utils.findRequiredViewAsType(source, R.id.bbs_recyclerView, "field 'mBBSRecyclerView'", BBSRecyclerView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPoolB2bFXProductFragment target = this.target;
    // A second unbind call throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before it clears the fields, so the fragment is no
    // longer reachable through this object.
    this.target = null;

    target.tab_layout = null;
    target.tvPinglei = null;
    target.tvPingpai = null;
    target.editProductKeysWord = null;
    target.ivClear = null;
    target.tvProductSearch = null;
    target.mBBSRecyclerView = null;
  }
}
