/*
 * Flips one goods bean's shelf visibility between VISIBLE and GONE, then refreshes the outer
 * history row at the goods adapter's stored position. That rebinds the whole row, including this
 * nested list.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.view.View;

import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;

class ShelfToggleListener implements View.OnClickListener {
    final GoodsInfoAdapter goodsAdapter;
    final PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean goods;

    public ShelfToggleListener(GoodsInfoAdapter adapter, PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean goods) {
        this.goodsAdapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        goods.setShelfDataVisible(goods.getShelfDataVisible() == View.VISIBLE ? View.GONE : View.VISIBLE);
        goodsAdapter.adapter.notifyItemChanged(goodsAdapter.position);
    }
}
