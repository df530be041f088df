/*
 * Opens the detail of the list item that owns a goods row when that row's info area is tapped, and
 * does nothing when no listener was given.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    GoodsInfoAdapter goodsAdapter;

    public ItemClickListener( GoodsInfoAdapter adapter) {
        goodsAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (goodsAdapter.adapter.getListener() != null) {
            goodsAdapter.adapter.getListener().openDetail(goodsAdapter.listBean);
        }
    }
}
