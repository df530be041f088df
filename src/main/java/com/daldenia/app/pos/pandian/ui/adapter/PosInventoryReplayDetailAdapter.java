/*
 * Drives the editable detail list of goods for one inventory-history item, with one extra footer
 * row after the goods. Each goods row binds its bean through data binding and forwards edits
 * (count, removal, shelf number and shelf count) to the activity's ReplayActions listener. Adding
 * a blank shelf entry and toggling shelf visibility are done in place on the bean, followed by a
 * rebind of that row. Shelf entries are shown by an anonymous nested XLinearLayoutAdapter whose
 * remove action reports both the goods index and the shelf index. The footer offers navigation to
 * batch selection only when the adapter was created editable.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter;
import com.quarinex.component.view.xlinearlayout.XLinearLayoutAdapter;
import com.quarinex.pandian.R;
import com.quarinex.pandian.databinding.PosInventoryReplayDetailChildEditItemBinding;
import com.quarinex.pandian.databinding.PosInventoryReplayDetailEditAddFooterItemBinding;
import com.quarinex.pandian.databinding.PosInventoryReplayDetailEditItemLayoutBinding;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryReplayDetailActivity;

import java.util.ArrayList;

public class PosInventoryReplayDetailAdapter extends JPRecyclerViewLoadMoreAdapter<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean> {

    /**
     * Affects only the footer: its label text and whether tapping it navigates.
     */
    private boolean editable;
    private PosInventoryReplayDetailActivity.ReplayActions listener;
    /**
     * The footer's type, distinct from ITEM_TYPE, which getItemType returns for the one position
     * past the data.
     */
    private static int FOOTER_TYPE = 100;
    private static final int ITEM_TYPE = 0x2001F;

    public PosInventoryReplayDetailAdapter(Context context, boolean editable, PosInventoryReplayDetailActivity.ReplayActions listener) {
        super(context);
        this.editable = editable;
        this.listener = listener;

    }

    /**
     * The base footer stays off because the extra footer row comes from getItemCount and
     * getItemType instead.
     */
    @Override
    public boolean isFooterEnabled() {
        return false;
    }


    @Override
    public int getItemType(int position) {
        // The footer sits at index dataSize. With 3 goods, positions 0 to 2 are goods and 3 is the
        // footer; with no goods, position 0 is the footer alone.
        if (position == getDataSize()) {
            return FOOTER_TYPE;
        }

        return ITEM_TYPE;
    }

    @Override
    public int getItemCount() {
        // One more than the data size to hold the footer row, even when the data is empty.
        return getDataSize() + 1;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getLayoutRes(int viewType) {
        if (viewType == ITEM_TYPE) {
            return R.layout.pos_inventory_replay_detail_edit_item_layout;
        } else if (viewType == FOOTER_TYPE) {
            return R.layout.pos_inventory_replay_detail_edit_add_footer_item;
        }

        return super.getLayoutRes(viewType);
    }


    @Override
    public void bindItem(ViewDataBinding binding, final int position) {

        if (binding instanceof PosInventoryReplayDetailEditItemLayoutBinding) {
            final PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean goods = (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean) getData().get(position);

            PosInventoryReplayDetailEditItemLayoutBinding posInventoryReplayDetailEditItemLayoutBinding = (PosInventoryReplayDetailEditItemLayoutBinding) binding;

            posInventoryReplayDetailEditItemLayoutBinding.setVm(goods);
            posInventoryReplayDetailEditItemLayoutBinding.shelfLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A goods bean may arrive with no shelf list, so one is created before the
                    // first add.
                    if (goods.getShelfData() == null) {
                        goods.setShelfData(new ArrayList<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean>());
                    }
                    // The new entry starts with an empty shelf number and a count of "0", and the
                    // rebind makes it appear in the nested shelf list.
                    goods.getShelfData().add(new PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean("","0"));
                    notifyItemChanged(position);
                }
            });

            posInventoryReplayDetailEditItemLayoutBinding.tvCountAmount.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.editGoodsCount(goods);
                    }
                }
            });

            posInventoryReplayDetailEditItemLayoutBinding.ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips between VISIBLE and GONE; any other stored value becomes VISIBLE.
                    goods.setShelfDataVisible(goods.getShelfDataVisible() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    notifyItemChanged(position);
                }
            });

            posInventoryReplayDetailEditItemLayoutBinding.ivReduce.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        // Removal is left to the listener, which receives the bind-time index of
                        // this goods row.
                        listener.removeGoods(position);
                    }
                }
            });
            // A null shelf list clears the nested adapter and an empty one has no entries, so
            // neither renders any.
            if (goods.getShelfData()!=null){
                    // Copied because the nested getView parameter named position hides the goods
                    // index, and the remove action needs both.
                    final int goodPosition = position;
                    XLinearLayoutAdapter<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean> adapter =
                    new XLinearLayoutAdapter<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean>(
                            mContext, R.layout.pos_inventory_replay_detail_child_edit_item,goods.getShelfData()) {

                            @Override
                        public View getView(final int position, View convertView, ViewGroup parent, boolean decided) {
                            final PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean item = getItem(position);
                            PosInventoryReplayDetailChildEditItemBinding binding = DataBindingUtil.bind(convertView);
                            binding.setVm(item);
                            // Shelf number and count edits pass the shelf bean itself to the
                            // listener, not an index.
                            binding.shelfNoView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (listener!=null){
                                        listener.editShelfNo(item);
                                    }
                                }
                            });

                            binding.countAmountView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (listener!=null){
                                        listener.editShelfCount(item);
                                    }
                                }
                            });
                            binding.reduceIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener!=null){
                                        // Sends the goods index first and the shelf index second,
                                        // so the listener can find the entry inside that goods'
                                        // shelf list.
                                        listener.removeShelfData(goodPosition, position);
                                    }
                                }
                            });
                            return convertView;
                        }
                    };
                posInventoryReplayDetailEditItemLayoutBinding.shelfLayout.setAdapter(adapter);
            } else {
                posInventoryReplayDetailEditItemLayoutBinding.shelfLayout.setAdapter(null);
            }
        } else if (binding instanceof PosInventoryReplayDetailEditAddFooterItemBinding) {
            PosInventoryReplayDetailEditAddFooterItemBinding posInventoryReplayDetailEditAddFooterItemBinding = (PosInventoryReplayDetailEditAddFooterItemBinding) binding;
            // A non-editable list shows an empty footer label, and the click below also ignores
            // taps then.
            posInventoryReplayDetailEditAddFooterItemBinding.setVm(editable ? "+选择期效批号" : "");
            posInventoryReplayDetailEditAddFooterItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both checks must pass: a read-only adapter, or an editable one without a
                    // listener, does nothing on tap.
                    if (listener != null && editable) {
                        listener.navigateToExpiryBatch();
                    }
                }
            });
        }
    }
}
