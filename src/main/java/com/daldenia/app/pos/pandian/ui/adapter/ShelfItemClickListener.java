/*
 * Opens the owning list item's detail when a shelf entry is tapped, going from the shelf adapter
 * to its goods adapter and then to the outer adapter's listener.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.view.View;

class ShelfItemClickListener implements View.OnClickListener {
    ShelfDataAdapter shelfAdapter;

    public ShelfItemClickListener(ShelfDataAdapter shelfAdapter) {
        this.shelfAdapter = shelfAdapter;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when no listener was given.
        if (shelfAdapter.goodsAdapter.adapter.getListener() != null) {
            shelfAdapter.goodsAdapter.adapter.getListener().openDetail(shelfAdapter.goodsAdapter.listBean);
        }
    }
}
