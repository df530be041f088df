/*
 * Shows inventory count sheets as a list and, whenever at least one sheet exists, appends one
 * extra warning row after them. getItemCount adds that row, getItemViewType marks the final
 * position as TYPE_WARNING, and onCreateItemViewHolder inflates a plain warning layout for it.
 * Every other position gets an InventoryViewHolder, which onBindItemViewHolder fills from
 * getData(). Tapping a sheet row hands its bean to the contract view. Footer and load-more are
 * switched off, so the list is not paged here.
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
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosCheckInventoryResponse;
import com.daldenia.app.pos.pandian.ui.mvp.PosCheckInventoryContract;

/**
 * 查看盘点单的adapter
 */
public class PosCheckInventoryAdapter extends KWRecyclerLoadMoreAdapter<PosCheckInventoryResponse.ResultBean> {
    private static final int TYPE_NORMAL = 0;
    public static final int TYPE_WARNING = 1;
    /**
     * True only when the flag string passed in is exactly "1"; any other value, including null,
     * leaves it false.
     */
    private boolean hasPandianFlag;

    /**
     * 是否显示去盘点
     */
    private boolean showGotoPandian;
    /**
     * Receives the tapped sheet through showInventoryDetail.
     */
    private PosCheckInventoryContract.View contractView;

    public PosCheckInventoryAdapter(Context context, PosCheckInventoryContract.View contractView, String hasPandianFlag, boolean showGotoPandian) {
        super(context);
        this.contractView = contractView;
        this.hasPandianFlag = TextUtils.equals("1", hasPandianFlag);
        this.showGotoPandian = showGotoPandian;
    }

    @Override
    public int getItemCount() {
        // The warning row is added on top of the base count, but only when there is data. With no
        // data the count is forced to zero, so not even the warning row appears. For example,
        // three sheets with a base count of three give four rows.
        int count = super.getItemCount();
        if (getDataSize() > 0) {
            count++; //有数据的时候就显示一个预警列表
        } else {
            count = 0;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The data check mirrors getItemCount. With data, the last position is the warning row,
        // such as index 3 of four rows for three sheets; every earlier position is a normal sheet
        // row.
        if (getDataSize() > 0 && position == (getItemCount() - 1)) {
            return TYPE_WARNING;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check skips the warning holder, which has no bean. Data positions match
        // list indices because the warning row always comes last.
        if (holder instanceof InventoryViewHolder) {
            InventoryViewHolder inventoryViewHolder = (InventoryViewHolder) holder;
            PosCheckInventoryResponse.ResultBean bean = getData().get(position);
            inventoryViewHolder.bind(bean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_WARNING) {
            // The warning row uses a generic holder and is never bound, so it shows its layout
            // exactly as inflated.
            return RecyclerViewHolder.createViewHolder(context, parent, R.layout.pos_check_inventory_warning_item);
        } else {
            View contentView = LayoutInflater.from(context).inflate(R.layout.pos_check_inventory_item, parent, false);
            holder = new InventoryViewHolder(contentView);
        }
        return holder;
    }

    public class InventoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * 盘点单编号
         */
        public TextView billNumberText;
        /**
         * 盘点人员
         */
        public TextView countManText;
        /**
         * 最近提交时间
         */
        public TextView lastCommitText;
        /**
         * 盘点商品数
         */
        public TextView commodityText;
        /**
         * 盘点数量数
         */
        public TextView checkNumText;

        public TextView remarkText;
        public TextView gotoPandianText;

        public InventoryViewHolder(View itemView) {
            super(itemView);
            billNumberText = (TextView) itemView.findViewById(R.id.tv_inventory_num);
            countManText = (TextView) itemView.findViewById(R.id.tv_inventory_person);
            lastCommitText = (TextView) itemView.findViewById(R.id.tv_last_commit);
            commodityText = (TextView) itemView.findViewById(R.id.tv_check_commodity);
            checkNumText = (TextView) itemView.findViewById(R.id.tv_check_num);

            remarkText = (TextView) itemView.findViewById(R.id.tv_remark);
            gotoPandianText = (TextView) itemView.findViewById(R.id.tv_goto_pandian);
        }

        public void bind(PosCheckInventoryResponse.ResultBean bean) {
            billNumberText.setText(bean.getBillNumber());
            countManText.setText(bean.getCountManName());
            lastCommitText.setText(bean.getUpdateTime());
            // String concatenation turns the two count values into text.
            commodityText.setText("" + bean.getYpsp());
            checkNumText.setText("" + bean.getYpsl());

            remarkText.setText(bean.getRemark());
            // The go-to-count label depends only on the constructor flag, so it is the same on
            // every row.
            gotoPandianText.setVisibility(showGotoPandian ? View.VISIBLE : View.GONE);

            // A new listener is set on each bind and replaces the previous one, so a recycled row
            // reports the bean it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contractView.showInventoryDetail(bean);
                }
            });
        }
    }

    @Override
    public boolean isFooterViewEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }
}
