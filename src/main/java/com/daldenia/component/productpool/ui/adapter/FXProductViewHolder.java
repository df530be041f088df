/*
 * Binds a ProductInfo into a selectable list row showing its picture, name, store price and
 * commission, and toggles the item in the PTNewProductHost selection on click. The host given to
 * setCallback owns selection state. Once it accepts a change, the adapter from setAdapter rebinds
 * this position, so the icon is redrawn from the host's answer.
 */
package com.daldenia.component.productpool.ui.adapter;

import android.graphics.Color;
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
import com.daldenia.component.productpool.model.ProductInfo;

import host.PTNewProductHost;

public class FXProductViewHolder extends RecyclerView.ViewHolder {

    public ImageView toggleView;
    public View spaceView;
    public ViewStub productStub;

    public ImageView picView;
    public TextView nameView, priceView, descView;

    public PTNewProductHost callback;

    public RecyclerView.Adapter adapter;

    /**
     * The layout id is set before the single allowed inflate. The picture, name, price and desc
     * views are found afterwards because they belong to the inflated layout.
     */
    public FXProductViewHolder(View itemView, int viewStubId) {
        super(itemView);
        toggleView = itemView.findViewById(R.id.toggle);
        spaceView = itemView.findViewById(R.id.v_space);
        productStub = itemView.findViewById(R.id.product_view);
        productStub.setLayoutResource(viewStubId);
        productStub.inflate();

        picView = itemView.findViewById(R.id.pic);
        nameView = itemView.findViewById(R.id.name);
        priceView = itemView.findViewById(R.id.price);
        descView = itemView.findViewById(R.id.desc);
    }

    public FXProductViewHolder setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public FXProductViewHolder setCallback(PTNewProductHost callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Row 0 shows the top spacer. Other rows hide it with GONE so a holder recycled from row 0
     * loses the gap.
     */
    private void updateSpaceVisibility(int position) {
        if (spaceView == null) {
            return;
        }

        if (position == 0) {
            spaceView.setVisibility(View.VISIBLE);
        } else {
            spaceView.setVisibility(View.GONE);
        }
    }

    private void updateSelectIcon(ProductInfo product, int position) {
        if (toggleView == null) {
            return;
        }

        // No host means the unselected icon.
        if (callback != null && callback.isSelected(product)) {
            toggleView.setImageResource(R.drawable.productpool_item_selected);
        } else {
            toggleView.setImageResource(R.drawable.bzui_icon_item_choose_off);
        }
    }

    public void bind(ProductInfo product, int position) {
        updateSelectIcon(product, position);
        //商品图片
        Glide.with(itemView.getContext()).load(product.getSkuPicUrl())
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(picView);


        //商品名称
        nameView.setText(product.getSkuName());

        // Size, color and text are set in both branches because recycled rows keep earlier
        // styling. An empty refer price shows 12sp grey fixed text; a value shows a 15sp red
        // formatted price.
        if (TextUtils.isEmpty(product.getSkuReferPrice())) {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            priceView.setTextColor(itemView.getContext().getResources().getColor(R.color._999999));
            priceView.setText("价格以门店为准");
        } else {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            priceView.setTextColor(Color.parseColor("#D0021B"));
            priceView.setText(zj.PriceFormatter.formatPrice(product.getSkuReferPrice()));
        }

        // The profit must parse as a whole number. "80" shows the formatted commission, while "0"
        // or empty clears the text.
        if (!TextUtils.isEmpty(product.getProfit()) && Long.parseLong(product.getProfit()) > 0) {
            descView.setText(zj.PriceFormatter.formatCommission(product.getProfit()));
        } else {
            descView.setText("");
        }

        //切换选中状态
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null) {
                    return;
                }
                if (toggleView == null) {
                    return;
                }
                // Only a true result from the host updates the product's flag and rebinds this
                // position. False leaves everything as it was. setAdapter must be called before
                // such a click.
                boolean handle = false;
                if (callback.isSelected(product)) {
                    handle = callback.removeSelected(product);
                } else {
                    handle = callback.addSelected(product);
                }
                if (handle) {
                    product.setSelected(callback.isSelected(product));
                    adapter.notifyItemChanged(position);
                }
            }
        });

        updateSpaceVisibility(position);

    }
}
