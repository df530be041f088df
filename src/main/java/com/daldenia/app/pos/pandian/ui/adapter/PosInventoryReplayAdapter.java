/*
 * Binds the inventory-history list: each item's layout gets the list bean as its view model, and
 * items with goods get a nested GoodsInfoAdapter. Footer, empty view and load-more are disabled,
 * and every position uses one item type. The showValidity flag is shared by all rows. Until any
 * row's image is tapped, binding forces the validity section visible for items with goods and
 * hidden otherwise. After the first tap, binding leaves each bean's own validity state alone so
 * toggles survive rebinds.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter;
import com.quarinex.pandian.R;
import com.quarinex.pandian.databinding.PosInventoryReplayItemLayoutBinding;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryReplayActivity;

public class PosInventoryReplayAdapter extends JPRecyclerViewLoadMoreAdapter<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean> {
    private boolean showValidity = true;
    /**
     * Applied to every bound item as VISIBLE or GONE for its local section.
     */
    private boolean localVisibleFlag = false;
    private PosInventoryReplayActivity.ReplayActions listener;
    private static final int ITEM_TYPE = 0x2001F;

    public PosInventoryReplayAdapter(Context context, PosInventoryReplayActivity.ReplayActions listener, boolean localVisibleFlag) {
        super(context);
        this.listener = listener;
        this.localVisibleFlag = localVisibleFlag;
    }

    /**
     * Package access lets the nested goods and shelf click listeners reach this same listener.
     */
    PosInventoryReplayActivity.ReplayActions getListener() {
        return listener;
    }

    /**
     * Exposes the base context so GoodsInfoAdapter can create its nested ShelfDataAdapter.
     */
    public Context getAdapterContext() {
        return mContext;
    }

    @Override
    public boolean isFooterEnabled() {
        return false;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    public int getItemType(int position) {
        // With a single type, getLayoutRes always picks the item layout for rows of this adapter.
        return ITEM_TYPE;
    }


    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getLayoutRes(int viewType) {
        if (viewType == ITEM_TYPE) {
            return R.layout.pos_inventory_replay_item_layout;
        }

        return super.getLayoutRes(viewType);
    }


    @Override
    public void bindItem(ViewDataBinding binding, final int position) {

        if (binding instanceof PosInventoryReplayItemLayoutBinding) {
            final PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean listBean = (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean) getData().get(position);
            // This is set on every bind, so the constructor flag overrides any earlier value on
            // the bean.
            listBean.setLocalVisible(localVisibleFlag ? View.VISIBLE : View.GONE);

            PosInventoryReplayItemLayoutBinding posInventoryReplayItemLayoutBinding = (PosInventoryReplayItemLayoutBinding) binding;

            posInventoryReplayItemLayoutBinding.setVm(listBean);
            if (listBean.getGoodsInfoAppList() != null && listBean.getGoodsInfoAppList().size() > 0) {
                if (showValidity) {
                    listBean.setValidityPeriodVisible(View.VISIBLE);
                    showValidity = true;
                }

                GoodsInfoAdapter goodsInfoAdapter = new GoodsInfoAdapter(this, mContext, R.layout.pos_inventory_replay_detail_item_layout, listBean.getGoodsInfoAppList(), listBean, position);
                posInventoryReplayItemLayoutBinding.itemLayout.setAdapter(goodsInfoAdapter);

            } else {
                if (showValidity) {
                    listBean.setValidityPeriodVisible(View.GONE);
                    showValidity = true;
                }
            }

            posInventoryReplayItemLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.openDetail(listBean);
                    }
                }
            });

            posInventoryReplayItemLayoutBinding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the shared flag stops bindItem from resetting validity visibility,
                    // so the flip below is what the rebind shows; without it, notifyItemChanged
                    // would restore the default state.
                    showValidity = false;
                    listBean.setValidityPeriodVisible(listBean.getValidityPeriodVisible() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    notifyItemChanged(position);
                }
            });
        }
    }

}
