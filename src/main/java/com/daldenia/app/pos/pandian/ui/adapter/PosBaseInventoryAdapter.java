/*
 * Shows inventory entries in a RecyclerView, where each row is either one product detail or a
 * group of detail rows whose amounts are summed. Flags passed to the constructor decide which
 * parts appear: the bill number, the delete button and edit icons, masked stock, and storage
 * location versus shelf. Batch-managed goods get a nested list with one line per batch showing its
 * number, amount and date. Taps are handed to the contract view as a delete by position, a product
 * detail, a product entry or the whole entry; footer and load-more are turned off.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.quarinex.component.util.ScreenUtils;
import com.quarinex.component.view.xlinearlayout.XLinearAdapter;
import com.quarinex.component.view.xlinearlayout.XLinearLayout;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.app.pos.pandian.ui.mvp.PosBaseInventoryContract;
import com.daldenia.app.pos.pandian.util.NotNullBigDecimal;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.inventory2.DateFormatUtils;

public class PosBaseInventoryAdapter extends KWRecyclerLoadMoreAdapter<PosBaseInventoryBeans> {

    /**
     * Receives every tap from the rows; the adapter itself never changes its data.
     */
    private PosBaseInventoryContract.View contractView;
    private boolean editable;
    /**
     * The flags are fixed at construction, so changing a display mode needs a new adapter.
     */
    private boolean showBillNumber;
    private boolean hideStock;
    private boolean showLocation;
    private boolean showShelf;

    public PosBaseInventoryAdapter(Context context, PosBaseInventoryContract.View contractView, boolean editable, boolean hideStock, boolean showLocation, boolean showShelf, boolean showBillNumber) {
        super(context);
        this.contractView = contractView;
        this.editable = editable;
        this.hideStock = hideStock;
        this.showLocation = showLocation;
        this.showShelf = showShelf;
        this.showBillNumber = showBillNumber;
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The base class binds first; only item rows are filled here, other holder types are left
        // to it.
        super.onBindItemViewHolder(holder, position);
        if (holder instanceof ItemViewHolder) {
            PosBaseInventoryBeans data = this.getData().get(position);
            // The current adapter position is stored on the bean so the delete callback later
            // reports the row's index at bind time.
            data.setPosition(position);
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.bindData(data);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.pos_inventory_entry_item,
                parent, false));
    }

    /**
     * Footer and load-more are both off, so only item rows are created.
     */
    @Override
    public boolean isFooterEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * Looks up all child views once per holder; bindData then only sets text, visibility and
     * listeners.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup rootView;
        public ViewGroup billNumberLayout;
        public LinearLayout llPdbRight;
        public TextView tvBillNumber;
        public TextView tvName;
        public TextView tvContent;
        public TextView tvAttrName1;
        public TextView tvAttrName2;
        public TextView tvAttrValue1;
        public TextView tvAttrValue2;
        public ImageView ivExpand;
        public ImageView ivEdit;
        public XLinearLayout<PosProductDetailBean> llInventoryChild;
        public LinearLayout llIsSku;
        public LinearLayout llCw;
        public LinearLayout llHj;
        public TextView tvReduce;
        public TextView tvNum;
        public TextView tvStockTotal;
        public TextView tvChuwei;
        public TextView tvHuojia;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            billNumberLayout = itemView.findViewById(R.id.bill_number_layout);
            tvBillNumber = itemView.findViewById(R.id.tv_bill_number);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAttrName1 = itemView.findViewById(R.id.tv_attr_name_1);
            tvAttrName2 = itemView.findViewById(R.id.tv_attr_name_2);
            tvAttrValue1 = itemView.findViewById(R.id.tv_attr_value_1);
            tvAttrValue2 = itemView.findViewById(R.id.tv_attr_value_2);
            tvStockTotal = itemView.findViewById(R.id.tv_stock_total);
            tvNum = itemView.findViewById(R.id.tv_num);
            ivExpand = itemView.findViewById(R.id.iv_expand);
            ivEdit = itemView.findViewById(R.id.iv_common_edit);
            tvReduce = itemView.findViewById(R.id.tv_reduce);
            llInventoryChild = itemView.findViewById(R.id.ll_inventory_child);
            llIsSku = itemView.findViewById(R.id.ll_is_sku);
            llPdbRight = itemView.findViewById(R.id.ll_pdb_right);
            llCw = itemView.findViewById(R.id.ll_cw);
            llHj = itemView.findViewById(R.id.ll_hj);
            tvChuwei = itemView.findViewById(R.id.tv_chuwei);
            tvHuojia = itemView.findViewById(R.id.tv_huojia);
            rootView = itemView.findViewById(R.id.root_view);
        }

        /**
         * Picks one detail bean, pdb, to supply name, attributes and location: the entry's single
         * bean if set, otherwise the first of its list, otherwise a blank bean.
         */
        public void bindData(PosBaseInventoryBeans inventoryBeans) {
            final PosProductDetailBean pdb;
            PosProductDetailBean pdb2;
            // A null single bean means the entry is a group of detail rows, such as batches of the
            // same goods.
            if (inventoryBeans.getPosProductDetailBean() == null) {
                List<PosProductDetailBean> pdbs = inventoryBeans.getPosProductDetailBeans();
                if (pdbs != null && pdbs.size() > 0) {
                    pdb2 = pdbs.get(0);
                    // The summed amount goes into tvNum as plain text, while stock is taken from
                    // the first row only.
                    BigDecimal amount = BigDecimal.ZERO;
                    for (PosProductDetailBean detailBean : pdbs) {
                        if (detailBean != null) {
                            // Each amount is added at full precision, so rows of 1.5 and 2.5
                            // show a total of 4.
                            amount = amount.add(toBigDecimal(detailBean.getAmount()));
                        }
                    }
                    // Grouped rows show the count in dark text and single rows in blue, so the two
                    // kinds can be told apart.
                    tvNum.setTextColor(Color.parseColor("#121212"));
                    tvNum.setText(amount.toPlainString());
                    // With hideStock set, stock is masked as "***" in both branches.
                    tvStockTotal.setText(hideStock ? "***" : pdb2.getStockAmount());
                    pdb = pdb2;
                } else {
                    // An empty or null list leaves a blank bean, and the count and stock texts are
                    // not set in this case.
                    pdb = new PosProductDetailBean();
                }
            } else {
                pdb2 = inventoryBeans.getPosProductDetailBean();
                tvNum.setTextColor(Color.parseColor("#1C6EFF"));
                tvNum.setText(pdb2.getAmount() + "");
                tvStockTotal.setText(hideStock ? "***" : pdb2.getStockAmount() + "");
                pdb = pdb2;
            }

            // A selected entry gets the highlighted rounded background, others the plain one.
            rootView.setBackgroundResource(inventoryBeans.isSelect() ?
                    R.drawable.pos_white_round_bg_xz : R.drawable.pos_white_round_bg);

            billNumberLayout.setVisibility(showBillNumber ? View.VISIBLE : View.GONE);
            tvBillNumber.setText(pdb.getBillNumber());

            tvReduce.setVisibility(editable ? View.VISIBLE : View.GONE);
            tvName.setText(pdb.getGoodsName());

            tvContent.setText(pdb.buildDisplayStr());

            // Spu flag "3" shows the two attribute group and value pairs; any other value hides
            // that block.
            if (TextUtils.equals("3", pdb.getSpuFlag())) {
                llIsSku.setVisibility(View.VISIBLE);
                tvAttrName1.setText(pdb.getSubGroupName1());
                tvAttrValue1.setText(pdb.getAttrName1());
                tvAttrName2.setText(pdb.getSubGroupName2());
                tvAttrValue2.setText(pdb.getAttrName2());
            } else {
                llIsSku.setVisibility(View.GONE);
            }

            tvChuwei.setText(pdb.getLocationCode() + "  " + pdb.getLocationName());
            tvHuojia.setText(pdb.getGoodsShelf());
            llCw.setVisibility(showLocation ? View.VISIBLE : View.GONE);
            // The shelf row appears only when location is hidden and showShelf is true;
            // showLocation true and showShelf true gives location only, and both false gives
            // neither.
            llHj.setVisibility(showLocation || !showShelf ? View.GONE : View.VISIBLE);
            // The delete tap passes the position stored at bind time, with true as the second
            // argument.
            tvReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contractView.onItemDeleted(inventoryBeans.getPosition(), true);
                }
            });


            // Batch flag "1" makes the row expandable: the child list starts open with its icon,
            // and the row edit icon is made invisible so it keeps its space.
            if (TextUtils.equals("1", pdb.getBatchGoodsIs())) {
                ivExpand.setVisibility(View.VISIBLE);
                ivExpand.setImageResource(R.drawable.pos_icon_xs);
                ivEdit.setVisibility(View.INVISIBLE);
                llInventoryChild.setVisibility(View.VISIBLE);
                // The nested adapter is built from the entry's detail list, one line per batch.
                llInventoryChild.setAdapter(new XLinearAdapter<PosProductDetailBean>(context,
                        R.layout.pos_expiry_batch_item,
                        (ArrayList<PosProductDetailBean>) inventoryBeans.getPosProductDetailBeans()) {
                    @Override
                    public View bindView(int position, View view, ViewGroup parent,
                                  boolean isLastRow) {
                        int dataSize = this.getDataSize();
                        // Every batch line but the last gets 10dp of bottom padding; with three
                        // lines, positions 0 and 1 get 10dp and position 2 gets none.
                        int bottomPadding = position == dataSize - 1 ? 0 : ScreenUtils.dip2px(PosBaseInventoryAdapter.this.context,
                                10);
                        view.setPadding(0, 0, 0, bottomPadding);
                        final PosProductDetailBean detail = getData().get(position);
                        LinearLayout llDate = view.findViewById(R.id.ll_date);
                        LinearLayout llBatch = view.findViewById(R.id.ll_batch);
                        TextView tvDate = view.findViewById(R.id.tv_date);
                        TextView tvDateName = view.findViewById(R.id.tv_date_name);
                        TextView tvBatch = view.findViewById(R.id.tv_batch);
                        TextView tvAmount = view.findViewById(R.id.tv_amount);
                        LinearLayout llChildPdb = view.findViewById(R.id.ll_child_pdb);
                        ImageView ivBatchEdit = view.findViewById(R.id.iv_batch_edit);
                        ivBatchEdit.setVisibility(editable ? View.VISIBLE : View.GONE);
                        tvBatch.setText(detail.getBatchNum());
                        // Each batch amount goes through toBigDecimal and is shown as plain text.
                        tvAmount.setText(toBigDecimal(detail.getAmount()).toPlainString());
                        if (TextUtils.equals("1", detail.getExpireDateIs())) {
                            tvDate.setText(DateFormatUtils.formatDotDate(detail.getExpireDate()));
                            tvDateName.setText("到期日期");
                        }
                        // The production date check runs second, so when both date flags are "1"
                        // the production date and its label replace the expiry date.
                        if (TextUtils.equals("1", detail.getProductDateIs())) {
                            tvDate.setText(DateFormatUtils.formatDotDate(detail.getProductDate()));
                            tvDateName.setText("生产日期");
                        }
                        // INVISIBLE rather than GONE keeps the batch and date columns in place
                        // when a line lacks them.
                        llBatch.setVisibility(TextUtils.equals("1", detail.getBatchNumIs()) ?
                                View.VISIBLE : View.INVISIBLE);
                        llDate.setVisibility(TextUtils.equals("1", detail.getProductDateIs()) || TextUtils.equals
                                ("1", detail.getExpireDateIs()) ? View.VISIBLE : View.INVISIBLE);
                        // Tapping a batch line opens that single detail, not the whole entry.
                        llChildPdb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                contractView.showProductDetail(detail);
                            }
                        });
                        return view;
                    }
                });
            } else {
                // Non-batch rows hide the child list and show the edit icon only when editable.
                ivExpand.setVisibility(View.INVISIBLE);
                ivEdit.setVisibility(editable ? View.VISIBLE : View.GONE);
                llInventoryChild.setVisibility(View.GONE);
            }
            llPdbRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A grouped entry toggles its child list and flips the arrow icon to match; a
                    // single entry opens its product entry screen instead.
                    if (inventoryBeans.getPosProductDetailBeans() != null) {
                        llInventoryChild.setVisibility(llInventoryChild.getVisibility() == View.VISIBLE ?
                                View.GONE : View.VISIBLE);
                        ivExpand.setImageResource(llInventoryChild.getVisibility() == View.VISIBLE ?
                                R.drawable.pos_icon_xs : R.drawable.pos_icon_xx);
                    } else {
                        contractView.showProductEntry(inventoryBeans.getPosProductDetailBean());
                    }
                }
            });

            // Tapping elsewhere on the row hands the whole entry to the contract view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contractView.showInventoryBean(inventoryBeans);
                }
            });

        }

        /**
         * Amount strings are wrapped in NotNullBigDecimal before being summed or shown.
         */
        public BigDecimal toBigDecimal(String numStr) {
            return new NotNullBigDecimal(numStr);
        }

    }

}
