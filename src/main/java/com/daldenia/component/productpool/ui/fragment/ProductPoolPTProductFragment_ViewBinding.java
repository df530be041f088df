/*
 * Links ProductPoolPTProductFragment's eight view fields to the views with matching ids under a
 * root view. This includes a SmartRefreshLayout found by the srl_layout id. The constructor
 * requires each view to exist with the stated type, and fails otherwise. unbind sets every field
 * back to null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductPoolPTProductFragment_ViewBinding implements Unbinder {
    private ProductPoolPTProductFragment target;

    @UiThread
    public ProductPoolPTProductFragment_ViewBinding(ProductPoolPTProductFragment target, View source) {
        this.target = target;

        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", LinearLayout.class);
        target.tvPinglei = Utils.findRequiredViewAsType(source, R.id.pinglei, "field 'tvPinglei'", TextView.class);
        target.tvPingpai = Utils.findRequiredViewAsType(source, R.id.pingpai, "field 'tvPingpai'", TextView.class);
        target.editProductKeysWord = Utils.findRequiredViewAsType(source, R.id.edit_product_keys_word, "field 'editProductKeysWord'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        target.tvProductSearch = Utils.findRequiredViewAsType(source, R.id.tv_product_search, "field 'tvProductSearch'", TextView.class);
        // The only field here with no counterpart in the other two binders. It has to be a
        // SmartRefreshLayout, or the lookup fails.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mBBSRecyclerView = Utils.findRequiredViewAsType(source, R.id.bbs_recyclerView, "field 'mBBSRecyclerView'", BBSRecyclerView2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductPoolPTProductFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tab_layout = null;
        target.tvPinglei = null;
        target.tvPingpai = null;
        target.editProductKeysWord = null;
        target.ivClear = null;
        target.tvProductSearch = null;
        // The refresh layout is cleared along with the other views, so the fragment keeps no
        // reference to it after unbinding.
        target.smartRefreshLayout = null;
        target.mBBSRecyclerView = null;
    }
}
