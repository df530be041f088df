/*
 * Shows one PTProductResponse.PTProductInfo as a selectable row with price and commission. On each
 * bind it converts the response item into a new ProductInfo. That object is what the host is asked
 * about and what it is given to select or unselect. The constructor inflates the caller's layout
 * into the ViewStub and then looks up the row views. The desc view is used here to show
 * commission. The host and adapter come from the chained setters, and the adapter is needed once a
 * tap changes selection.
 */
package com.daldenia.component.productpool.ui.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.model.PTProductResponse;
import com.daldenia.component.productpool.model.ProductInfo;

import host.PTNewProductHost;
import zj.PriceFormatter;

public class PTProductViewHolder extends RecyclerView.ViewHolder {

    public ImageView toggleView;
    public ViewStub productViewStub;
    public ImageView picView;
    public TextView nameView;
    public TextView priceView;
    public TextView commissionView;
    public View spaceView;

    public PTNewProductHost selectionCallback;
    public RecyclerView.Adapter adapter;

    public PTProductViewHolder(View itemView, int layoutId) {
        super(itemView);

        toggleView = itemView.findViewById(R.id.toggle);
        spaceView = itemView.findViewById(R.id.v_space);
        productViewStub = itemView.findViewById(R.id.product_view);
        // setLayoutResource must come before inflate(), and the view lookups that follow depend on
        // the inflated layout.
        productViewStub.setLayoutResource(layoutId);
        productViewStub.inflate();

        picView = itemView.findViewById(R.id.pic);
        nameView = itemView.findViewById(R.id.name);
        priceView = itemView.findViewById(R.id.price);
        commissionView = itemView.findViewById(R.id.desc);
    }

    public PTProductViewHolder setSelectionCallback(PTNewProductHost mSelectionCallback) {
        this.selectionCallback = mSelectionCallback;
        return this;
    }

    public PTProductViewHolder setAdapter(RecyclerView.Adapter mAdapter) {
        this.adapter = mAdapter;
        return this;
    }

    private void setSpaceVisible(int position) {
        if (spaceView == null) {
            return;
        }
        // Position 0 shows the spacer; all other positions hide it, which also resets recycled
        // holders.
        if (position == 0) {
            spaceView.setVisibility(View.VISIBLE);
        } else {
            spaceView.setVisibility(View.GONE);
        }
    }

    private void updateSelectState(ProductInfo info, int position) {
        if (toggleView == null) return;

        // When no host is set, the row always shows the unselected icon.
        if (selectionCallback == null || !selectionCallback.isSelected(info)) {
            // 未选中
            toggleView.setImageResource(R.drawable.bzui_icon_item_choose_off);
        } else {
            // 选中
            toggleView.setImageResource(R.drawable.productpool_item_selected);
        }

    }

    /**
     * Copies name, SKU id, picture, retail price (as refer price) and commission (as profit) into
     * a new ProductInfo. It always marks the result selected with source 1, whatever the row's
     * state. The host sees a different instance on every bind.
     */
    private ProductInfo toProductInfo(PTProductResponse.PTProductInfo info) {
        ProductInfo productInfo = new ProductInfo();
        productInfo.setSkuName(info.getSkuName());
        productInfo.setSkuId(info.getSkuId());
        productInfo.setSkuPicUrl(info.getPicUrl());
        productInfo.setSkuReferPrice(info.getRetailPrice());
        productInfo.setSelected(true);
        productInfo.setSource(1L);
        productInfo.setProfit(info.getCommission());
        return productInfo;
    }

    public void bind(PTProductResponse.PTProductInfo info, int position) {

        // The same productInfo instance drives both the icon and this bind's click listener.
        ProductInfo productInfo = toProductInfo(info);
        // 刷新选中状态
        updateSelectState(productInfo, position);

        // 加载商品图片
        Glide.with(itemView.getContext())
                .load(info.getPicUrl())
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(picView);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(info.getSkuName());
        nameView.setText(ssb);

        // A null or empty retail price shows grey 12sp placeholder text. Otherwise the formatted
        // price is shown in red at 15sp.
        if (TextUtils.isEmpty(info.getRetailPrice())) {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            priceView.setTextColor(itemView.getContext().getResources().getColor(R.color._999999));
            priceView.setText("价格以门店为准");
        } else {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            priceView.setTextColor(Color.parseColor("#D0021B"));
            priceView.setText(PriceFormatter.formatPrice(info.getRetailPrice()));
        }
        // Commission shows only when non-empty and its parsed long is above zero. For example,
        // "150" is formatted and "0" clears the text. A non-numeric value makes Long.parseLong
        // throw NumberFormatException during bind.
        if (!TextUtils.isEmpty(info.getCommission()) && Long.parseLong(info.getCommission()) > 0) {
            commissionView.setText(PriceFormatter.formatCommission(info.getCommission()));
        } else {
            commissionView.setText("");
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored without a host or a toggle view.
                if (selectionCallback == null) return;
                if (toggleView == null) return;


                boolean operation;
                if (selectionCallback.isSelected(productInfo)) {
                    // 取消选中
                    operation = selectionCallback.unselect(productInfo);
                } else {
                    // 选中
                    operation = selectionCallback.select(productInfo);
                }

                // Only a successful select or unselect writes the host's current state into
                // productInfo and redraws the row at the bound position.
                if (operation) {
                    productInfo.setSelected(selectionCallback.isSelected(productInfo));
                    adapter.notifyItemChanged(position);
                }
            }
        });
        // 调整头部间距
        setSpaceVisible(position);
    }
}
