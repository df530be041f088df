/*
 * Shows one SPProductInfo as a selectable row with name, store price and barcode, and toggles
 * selection on tap. The constructor inflates the caller's layout into the ViewStub, then finds the
 * picture, name, barcode (tv_barcode) and price (tv_price) views. bind sets the icon from the
 * host, loads the image, fills the texts, routes taps to handleClick and sets the top spacer. The
 * host and adapter come from the chained setters, and the adapter must be set before a tap changes
 * selection.
 */
package com.daldenia.component.productpool.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.model.SPProductInfo;

import host.PTNewProductHost;
import zj.PriceFormatter;

public class SPProductViewHolder extends RecyclerView.ViewHolder {

    public ImageView toggleView;
    public ViewStub productViewStub;
    public ImageView picView;
    public TextView nameView;
    public TextView barcodeView;
    public TextView priceView;
    public View spaceView;

    public PTNewProductHost selectionCallback;
    public RecyclerView.Adapter adapter;

    public SPProductViewHolder(View itemView, int layoutId) {
        super(itemView);

        toggleView = itemView.findViewById(R.id.toggle);
        spaceView =  itemView.findViewById(R.id.v_space);
        productViewStub = itemView.findViewById(R.id.product_view);
        // The layout must be set before inflate(), and the lookups below read views from that
        // layout.
        productViewStub.setLayoutResource(layoutId);
        productViewStub.inflate();

        picView = itemView.findViewById(R.id.pic);
        nameView = itemView.findViewById(R.id.name);
        barcodeView = itemView.findViewById(R.id.tv_barcode);
        priceView = itemView.findViewById(R.id.tv_price);
    }

    public SPProductViewHolder setSelectionCallback(PTNewProductHost mSelectionCallback) {
        this.selectionCallback = mSelectionCallback;
        return this;
    }

    public SPProductViewHolder setAdapter(RecyclerView.Adapter mAdapter) {
        this.adapter = mAdapter;
        return this;
    }

    private void setSpaceVisible(int position) {
        if (spaceView == null) {
            return;
        }
        // Only position 0 keeps the spacer visible, so recycled rows lose it.
        if (position == 0) {
            spaceView.setVisibility(View.VISIBLE);
        } else {
            spaceView.setVisibility(View.GONE);
        }
    }

    private void updateSelectState(SPProductInfo info, int position) {
        if (toggleView == null) return;

        // No host means the unselected icon is always shown.
        if (selectionCallback == null || !selectionCallback.isSelected(info)) {
            // 未选中
            toggleView.setImageResource(R.drawable.bzui_icon_item_choose_off);
        } else {
            // 选中
            toggleView.setImageResource(R.drawable.productpool_item_selected);
        }

    }


    /**
     * The suppression covers the concatenated barcode label.
     */
    @SuppressLint("SetTextI18n")
    public void bind(SPProductInfo info, int position) {
        // 刷新选中状态
        updateSelectState(info, position);

        // 加载商品图片
        Glide.with(itemView.getContext())
                .load(info.getPicUrl())
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(picView);

        nameView.setText(info.getSkuName());
        // The store price is always formatted, with no placeholder for an empty value as in the
        // other rows.
        priceView.setText(PriceFormatter.formatPrice(info.getStorePrice()));
        barcodeView.setText("商品条码：" + info.getBarCode());
        // The lambda captures this bind's item and position, so a later tap acts on them even if
        // the row has since moved.
        itemView.setOnClickListener(view -> handleClick(info, position, view));

        // 调整头部间距
        setSpaceVisible(position);
    }

    /**
     * Ignores taps without a host or toggle view. Otherwise it flips the host's selection. Only
     * when the host reports success does it copy the host's state into the item and redraw the row
     * through the adapter.
     */
    private void handleClick(SPProductInfo info, int position, View view) {
        if (selectionCallback == null) return;
        if (toggleView == null) return;

        boolean operation;
        if (selectionCallback.isSelected(info)) {
            // 取消选中
            operation = selectionCallback.unselect(info);
        } else {
            // 选中
            operation = selectionCallback.select(info);
        }
        if (operation) {
            info.setSelected(selectionCallback.isSelected(info));
            adapter.notifyItemChanged(position);
        }
    }
}
