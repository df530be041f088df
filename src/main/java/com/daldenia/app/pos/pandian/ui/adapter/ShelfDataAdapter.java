/*
 * Binds each shelf entry of a goods row in the history list to its child layout, and a tap on any
 * entry opens the same detail as the owning list item. It keeps the GoodsInfoAdapter it belongs to
 * so its click listener can reach the outer adapter's listener and list bean.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.quarinex.component.view.xlinearlayout.XLinearLayoutAdapter;
import com.quarinex.pandian.databinding.PosInventoryReplayDetailChildItemBinding;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;

import java.util.ArrayList;

class ShelfDataAdapter extends XLinearLayoutAdapter<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean> {
    GoodsInfoAdapter goodsAdapter;

    public ShelfDataAdapter(GoodsInfoAdapter goodsAdapter, Context context, int i, ArrayList<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean> arrayList) {
        super(context, i, arrayList);
        this.goodsAdapter = goodsAdapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, boolean decided) {

        final PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean shelfData = getItem(position);
        PosInventoryReplayDetailChildItemBinding be = DataBindingUtil.bind(convertView);
        be.setVm(shelfData);
        // A new listener is created for each bound view, and it does not depend on which shelf
        // entry was tapped.
        be.rootLayout.setOnClickListener(new ShelfItemClickListener(this));

        return convertView;
    }
}
