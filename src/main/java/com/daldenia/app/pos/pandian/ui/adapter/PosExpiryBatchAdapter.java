/*
 * Lists the expiry-date and batch-number records of a stock count, and always ends with one add
 * row. getItemCount adds one to the data size, and getContentItemViewType gives FOOTER_TYPE to the
 * position just past the data. The create and bind methods then pick the footer holder or the
 * batch holder by that type. Batch rows show the batch number, a production or expiry date and,
 * unless read-only, the stock amount, and they hand the tapped record to the contract view. The
 * base adapter's footer, empty view and load-more are off, so the add row is the only row after
 * the data.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosInventoryExpiryBatchInfoResponse;
import com.daldenia.app.pos.pandian.ui.mvp.PosExpiryBatchContract;

import app.inventory2.DateFormatUtils;

/**
 * 期效批号的adapter
 */
public class PosExpiryBatchAdapter extends KWRecyclerLoadMoreAdapter<PosInventoryExpiryBatchInfoResponse.ResultBean> {
    /**
     * 尾部的类型，是一个特殊的值
     */
    private static int FOOTER_TYPE = 100;
    /**
     * Gets row taps through showBatchDetail and add-row taps through showEmptyState.
     */
    private PosExpiryBatchContract.View contractView;
    /**
     * When true, batch rows keep their stock and bottom areas in place but make them invisible.
     */
    private boolean isReadOnly;

    public PosExpiryBatchAdapter(Context context, PosExpiryBatchContract.View contractView, boolean isReadOnly) {
        super(context);
        this.contractView = contractView;
        this.isReadOnly = isReadOnly;
    }

    @Override
    public int getItemCount() {
        // The count is one row more than the data, so an empty list still shows the add row alone.
        int count = getDataSize();
        count += 1; //多显示一个类型
        return count;
    }

    /**
     * 增加了一个类型
     */
    @Override
    public int getContentItemViewType(int position) {
        // With three records, the add row is position 3, and positions 0 to 2 keep the base type
        // and become batch rows.
        if (position == getDataSize()) {
            return FOOTER_TYPE;
        } else {
            return super.getContentItemViewType(position);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only batch holders read getData(), so the add-row position, which equals the data size,
        // never indexes the list.
        if (holder instanceof BatchViewHolder) {
            BatchViewHolder viewHolder = (BatchViewHolder) holder;
            PosInventoryExpiryBatchInfoResponse.ResultBean bean = getData().get(position);
            viewHolder.bind(bean);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            footerHolder.bind();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == FOOTER_TYPE) {
            holder = new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.pos_item_add_footer, parent, false));
        } else {
            holder = new BatchViewHolder(LayoutInflater.from(context).inflate(R.layout.pos_expiry_item, parent, false));
        }
        return holder;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView addButton;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            addButton = (TextView) itemView.findViewById(R.id.tv_btn);
        }

        public void bind() {
            // The add row has no visibility check, so it shows in every mode, read-only included.
            addButton.setText("+选择期效批号");
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping add calls showEmptyState on the contract view.
                    contractView.showEmptyState();
                }
            });
        }
    }

    public class BatchViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout batchLayout;
        public LinearLayout dateLayout;
        public TextView dateText;
        public TextView dateNameText;
        public TextView batchText;
        public TextView stockText;
        public LinearLayout bottomLayout;
        public View divider;

        public BatchViewHolder(@NonNull View itemView) {
            super(itemView);
            batchLayout = (LinearLayout) itemView.findViewById(R.id.ll_batch);
            dateLayout = (LinearLayout) itemView.findViewById(R.id.ll_date);

            //日期或者生产日期或者到期日期
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            //日期或者生产日期或者到期日期
            dateNameText = (TextView) itemView.findViewById(R.id.tv_date_name);
            //批号
            batchText = (TextView) itemView.findViewById(R.id.tv_batch);
            //期效批号账面
            stockText = (TextView) itemView.findViewById(R.id.tv_stock);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            divider = itemView.findViewById(R.id.v_line);
        }

        public void bind(PosInventoryExpiryBatchInfoResponse.ResultBean bean) {
            // INVISIBLE rather than GONE keeps the space these views take when the adapter is
            // read-only.
            stockText.setVisibility(isReadOnly ? View.INVISIBLE : View.VISIBLE);
            bottomLayout.setVisibility(isReadOnly ? View.INVISIBLE : View.VISIBLE);
            // The divider is set visible on every bind, so no recycled row shows without it.
            divider.setVisibility(View.VISIBLE);

            batchText.setText(bean.getBatchNum());
            stockText.setText(bean.getAmount());
            // Each bind replaces the listener, so a recycled row reports the record it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contractView.showBatchDetail(bean);
                }
            });
            // The else-if gives the production date priority: with both flags "1", only the
            // production date and the label 生产日期 are shown. When neither flag is "1", the date
            // texts stay as a recycled row left them, but the date layout is hidden.
            if (TextUtils.equals("1", bean.getProductDateIs())) {
                dateText.setText(DateFormatUtils.formatSlashDate(bean.getProductDate()));
                dateNameText.setText("生产日期");
            } else if (TextUtils.equals("1", bean.getExpireDateIs())) {
                dateText.setText(DateFormatUtils.formatSlashDate(bean.getExpireDate()));
                dateNameText.setText("到期日期");
            }

            // The flag hides the batch text itself; batchLayout is not touched here.
            batchText.setVisibility(TextUtils.equals("1", bean.getBatchNumIs()) ? View.VISIBLE : View.GONE);
            dateLayout.setVisibility(TextUtils.equals("1", bean.getProductDateIs()) || TextUtils.equals("1", bean.getExpireDateIs()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isFooterViewEnabled() {
        return false;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }
}
