/*
 * Links ProductPoolPTNewProductFragment's seven view fields to the views with matching ids under a
 * root view. The constructor requires each view to exist with the stated type, and fails
 * otherwise. unbind clears all seven fields and can succeed only once.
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

public class ProductPoolPTNewProductFragment_ViewBinding implements Unbinder {
    private ProductPoolPTNewProductFragment target;

    @UiThread
    public ProductPoolPTNewProductFragment_ViewBinding(ProductPoolPTNewProductFragment target, View source) {
        this.target = target;

        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", LinearLayout.class);
        // tvPinglei and tvPingpai are bound by their own ids, pinglei and pingpai.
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
        ProductPoolPTNewProductFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are nulled in the same order they were bound.
        target.tab_layout = null;
        target.tvPinglei = null;
        target.tvPingpai = null;
        target.editProductKeysWord = null;
        target.ivClear = null;
        target.tvProductSearch = null;
        target.mBBSRecyclerView = null;
    }
}
