/*
 * Lists a product's expiry-date and batch-number entries during stock counting, and always ends
 * the list with one add row. getItemCount reports one more than the data size, and
 * getContentItemViewType gives FOOTER_TYPE to the position just past the data.
 * onCreateItemViewHolder and onBindItemViewHolder then choose the footer holder or the item holder
 * by that type. Item rows show the batch, the book stock, the counted amount and a production or
 * expiry date, and they send taps back to the contract view with the row's bean and position. The
 * constructor flags decide what is hidden. The base adapter's footer, empty view and load-more are
 * switched off, so the add row is the only row after the data.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.app.pos.pandian.ui.mvp.PosCommodityDetailContract;
import com.daldenia.app.pos.pandian.util.NotNullBigDecimal;

import java.math.BigDecimal;

import app.inventory2.DateFormatUtils;

/**
 * 商品的期效批号的adapter，包含列表的加号
 */
public class PosCommodityDetailAdapter extends KWRecyclerLoadMoreAdapter<PosProductDetailBean> {
    /**
     * 尾部的类型，是一个特殊的值
     */
    private static int FOOTER_TYPE = 100;
    /**
     * 是否隐藏批号
     */
    private boolean isExpireBatchHidden;

    /**
     * Receives add-row taps, minus-icon taps and amount taps from every row.
     */
    private PosCommodityDetailContract.View contractView;
    private boolean isReadOnly;

    /**
     * 隐藏账面
     */
    private boolean isStockHidden;

    public PosCommodityDetailAdapter(Context context, PosCommodityDetailContract.View contractView, boolean isExpireBatchHidden, boolean isReadOnly, boolean isStockHidden) {
        super(context);
        this.contractView = contractView;
        this.isExpireBatchHidden = isExpireBatchHidden;
        this.isReadOnly = isReadOnly;
        this.isStockHidden = isStockHidden;
    }

    @Override
    public int getItemCount() {
        // The count is always at least one: an empty list still shows the add row at position 0.
        int count = getDataSize();
        count += 1; //多显示一个类型
        return count;
    }

    /**
     * 增加了一个类型
     */
    @Override
    public int getContentItemViewType(int position) {
        // The first position past the data is the add row; with two entries that is position 2.
        // Earlier positions keep the base type, which onCreateItemViewHolder turns into item rows.
        if (position == getDataSize()) {
            return FOOTER_TYPE;
        } else {
            return super.getContentItemViewType(position);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Only item holders index into getData(), so the add-row position, which equals the
            // data size, is never used as a list index.
            PosProductDetailBean bean = getData().get(position);
            itemHolder.bind(bean, position);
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
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.pos_commodity_item, parent, false));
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
            // When batches are hidden, the whole add row is set to GONE rather than removed, so
            // getItemCount still counts it.
            itemView.setVisibility(isExpireBatchHidden ? View.GONE : View.VISIBLE);
            addButton.setText("+选择期效批号");
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the add button calls showLoading on the contract view.
                    contractView.showLoading();
                }
            });
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout batchLayout;
        public LinearLayout dateLayout;
        public TextView dateText;
        public TextView dateNameText;
        public TextView batchText;
        public TextView stockNameText;
        public TextView stockText;
        public TextView amountText;
        public ImageView reduceIcon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            batchLayout = (LinearLayout) itemView.findViewById(R.id.ll_batch);
            dateLayout = (LinearLayout) itemView.findViewById(R.id.ll_date);


            //日期或者生产日期或者到期日期
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            //日期或者生产日期或者到期日期
            dateNameText = (TextView) itemView.findViewById(R.id.tv_date_name);
            //批号
            batchText = (TextView) itemView.findViewById(R.id.tv_batch);
            stockNameText = (TextView) itemView.findViewById(R.id.tv_stock_name);
            //账面
            stockText = (TextView) itemView.findViewById(R.id.tv_stock);
            //盘点数量
            amountText = (TextView) itemView.findViewById(R.id.tv_amount);
            //盘点数量减少
            reduceIcon = (ImageView) itemView.findViewById(R.id.iv_reduce);
        }

        public void bind(PosProductDetailBean bean, int position) {
            batchText.setText(bean.getBatchNum());
            // With stock hidden, the value is cleared to an empty string, and the value and its
            // label are also hidden on the next lines.
            stockText.setText(isStockHidden ? "" : bean.getStockAmount());

            stockNameText.setVisibility(isStockHidden ? View.GONE : View.VISIBLE);
            stockText.setVisibility(isStockHidden ? View.GONE : View.VISIBLE);

            // The amount string becomes a decimal and is shown as a whole number. intValue drops
            // any fraction, so "3.7" shows as 3.
            amountText.setText("" + toDecimal(bean.getAmount()).intValue());

            // The minus icon hides together with batches, but its listener is still set. The
            // listener passes the position from bind time, so rows must be rebound after entries
            // move for that index to match.
            reduceIcon.setVisibility(isExpireBatchHidden ? View.GONE : View.VISIBLE);
            reduceIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contractView.showItemCount(position);
                }
            });
            amountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the amount opens the detail for this bean and passes the same
                    // bind-time position.
                    contractView.showCommodityDetail(bean, position);
                }
            });

            // The two date checks are independent. When both flags are "1", the expiry date
            // overwrites the production date, so the row shows 到期日期. When neither flag is "1", the
            // texts keep whatever a recycled row last showed, but the date layout is hidden
            // further down.
            if (TextUtils.equals("1", bean.getProductDateIs())) {
                dateText.setText(DateFormatUtils.formatDotDateOrToday(bean.getProductDate()));
                dateNameText.setText("生产日期:");
            }
            if (TextUtils.equals("1", bean.getExpireDateIs())) {
                dateText.setText(DateFormatUtils.formatDotDateOrToday(bean.getExpireDate()));
                dateNameText.setText("到期日期:");
            }
            batchLayout.setVisibility(TextUtils.equals("1", bean.getBatchNumIs()) ? View.VISIBLE : View.GONE);
            // The date row shows if either date flag is "1"; the batch row on the line above
            // depends only on its own flag.
            dateLayout.setVisibility(TextUtils.equals("1", bean.getProductDateIs()) || TextUtils.equals("1", bean.getExpireDateIs()) ? View.VISIBLE : View.GONE);
        }

        public BigDecimal toDecimal(String value) {
            return new NotNullBigDecimal(value);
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
