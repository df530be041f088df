/*
 * Links ProductPoolMKTFragment's six view fields to the views with matching ids under a root view,
 * and later clears them. The constructor requires each view to exist with the stated type, and
 * fails otherwise. unbind sets every field back to null.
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

public class ProductPoolMKTFragment_ViewBinding implements Unbinder {
    private ProductPoolMKTFragment target;

    @UiThread
    public ProductPoolMKTFragment_ViewBinding(ProductPoolMKTFragment target, View source) {
        this.target = target;

        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", LinearLayout.class);
        target.tvMKTType = Utils.findRequiredViewAsType(source, R.id.mktType, "field 'tvMKTType'", TextView.class);
        target.editProductKeysWord = Utils.findRequiredViewAsType(source, R.id.edit_product_keys_word, "field 'editProductKeysWord'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        target.tvProductSearch = Utils.findRequiredViewAsType(source, R.id.tv_product_search, "field 'tvProductSearch'", TextView.class);
        // initView looks up this same id again and assigns the result to this same field.
        target.mBBSRecyclerView = Utils.findRequiredViewAsType(source, R.id.bbs_recyclerView, "field 'mBBSRecyclerView'", BBSRecyclerView2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductPoolMKTFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tab_layout = null;
        target.tvMKTType = null;
        target.editProductKeysWord = null;
        target.ivClear = null;
        target.tvProductSearch = null;
        target.mBBSRecyclerView = null;
    }
}
