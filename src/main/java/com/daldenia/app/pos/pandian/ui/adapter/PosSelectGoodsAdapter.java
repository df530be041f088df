/*
 * Lists goods matches in a RecyclerView using plain view holders instead of data binding, with
 * footer and load-more disabled. Each row shows the goods name and a summary line, and tapping a
 * row hands that goods result to the contract view's showGoodsDetail.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodsInfoResponse;
import com.daldenia.app.pos.pandian.ui.mvp.PosSelectGoodsContract;

import io.reactivex.annotations.NonNull;

public class PosSelectGoodsAdapter extends KWRecyclerLoadMoreAdapter<PosInventoryGoodsInfoResponse.ResultBean> {

    private PosSelectGoodsContract.View contractView;

    public PosSelectGoodsAdapter(Context context, PosSelectGoodsContract.View contractView) {
        super(context);
        this.contractView = contractView;
    }

    @Override
    public boolean isFooterEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout.
        return new GoodsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.pos_select_goods_item, parent, false));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The base class binding runs first; this adapter then fills only GoodsViewHolder rows.
        super.onBindItemViewHolder(viewHolder, position);
        if (viewHolder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) viewHolder).bindGoods((PosInventoryGoodsInfoResponse.ResultBean) getData().get(position));
        }
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView contentText;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            contentText = itemView.findViewById(R.id.tv_content);
        }

        public void bindGoods(PosInventoryGoodsInfoResponse.ResultBean result) {
            nameText.setText(result.getGoodsName());
            String goodsNo =  result.getGoodsNo();
            // The summary is a slash and the base unit, then the bar code, then the goods number
            // only when it is non-empty. Unit "box", bar code "690123" and a null goods number
            // give "/box | 690123"; with goods number "G7" it becomes "/box | 690123 | G7".
            contentText.setText("/"+result.getBaseUnit()+" | "+result.getBarCode()+( TextUtils.isEmpty(goodsNo)?"":" | "+goodsNo));
            // The listener is set again on each bind, so a recycled holder reports the goods it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contractView.showGoodsDetail(result);
                }
            });
        }
    }
}
