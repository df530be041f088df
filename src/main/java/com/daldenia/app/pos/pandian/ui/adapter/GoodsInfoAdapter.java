/*
 * Renders the goods rows nested inside one inventory-history list item, binding each goods bean to
 * its layout through data binding. Before binding, it sets display state on the bean from the
 * owning list item: batch visibility, the date label and value, and whether shelf data is kept.
 * Clicks go back through the outer PosInventoryReplayAdapter. The icon toggles shelf visibility
 * and rebinds the whole outer row, the info area opens the owning list item's detail, and
 * non-empty shelf data gets its own nested ShelfDataAdapter.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.quarinex.component.view.xlinearlayout.XLinearLayoutAdapter;
import com.quarinex.pandian.R;
import com.quarinex.pandian.databinding.PosInventoryReplayDetailItemLayoutBinding;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;

import java.util.ArrayList;

import app.inventory2.DateFormatUtils;

class GoodsInfoAdapter extends XLinearLayoutAdapter<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean> {
    /**
     * The outer adapter, the owning list item and its outer row index are read directly by the
     * click listeners and ShelfDataAdapter in this package.
     */
    PosInventoryReplayAdapter adapter;
    PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean listBean;
    int position;

    public GoodsInfoAdapter(PosInventoryReplayAdapter posInventoryReplayAdapter, Context context, int i, ArrayList<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean> arrayList, PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean listBean, int itemPosition) {
        super(context, i, arrayList);
        this.adapter = posInventoryReplayAdapter;
        this.listBean = listBean;
        this.position = itemPosition;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, boolean decided) {
        final PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean goodsInfo = getItem(position);
        // The batch line shows only when the owning item's goods type equals the string "3"; any
        // other value, including null, hides it.
        goodsInfo.setBatchVisible(TextUtils.equals("3",listBean.getGoodsType()) ? View.VISIBLE : View.GONE);

        if (listBean.getProductDateIsResult()) {
            goodsInfo.setShowDateName("生产日期:");
            goodsInfo.setShowDate(DateFormatUtils.formatDotDateOrToday(goodsInfo.getProductDate()));
        }
        // This runs after the production-date check, so when both flags are set the expiry label
        // and date overwrite the production ones.
        if (listBean.getExpireDateIsResult()) {
            goodsInfo.setShowDateName("到期日期:");
            goodsInfo.setShowDate(DateFormatUtils.formatDotDateOrToday(goodsInfo.getExpireDate()));
        }
        PosInventoryReplayDetailItemLayoutBinding posInventoryReplayDetailItemLayoutBinding = DataBindingUtil.bind(convertView);
        posInventoryReplayDetailItemLayoutBinding.setVm(goodsInfo);
        // Shelf data is cleared on the bean itself, so the check below finds null and no nested
        // shelf adapter is built for this row.
        if(listBean.getUseShelfResult()){
            goodsInfo.setShelfData(null);
            goodsInfo.setShelfDataVisible(View.GONE);
        }
        // Toggling refreshes the outer row, which creates a new GoodsInfoAdapter for it and runs
        // getView again.
        posInventoryReplayDetailItemLayoutBinding.icon.setOnClickListener(new ShelfToggleListener(this,goodsInfo));

        posInventoryReplayDetailItemLayoutBinding.infoLayout.setOnClickListener(new ItemClickListener(this));
        if (goodsInfo.getShelfData() != null && goodsInfo.getShelfData().size() > 0) {
            ShelfDataAdapter shelfDataAdapter = new ShelfDataAdapter(this, adapter.getAdapterContext(), R.layout.pos_inventory_replay_detail_child_item, goodsInfo.getShelfData());
            posInventoryReplayDetailItemLayoutBinding.contentLayout.setAdapter(shelfDataAdapter);


        }
        return convertView;
    }

}
