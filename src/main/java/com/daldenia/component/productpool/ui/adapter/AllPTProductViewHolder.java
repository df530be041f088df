/*
 * Binds one item from a PT product response into a selectable list row. bind converts the item to
 * a ProductInfo, draws its picture, name, price and commission, and installs a click handler that
 * toggles the item in the PTNewProductHost selection. Selection state lives in the host given to
 * setCallback, and this row only queries it or asks it to change. Once the host accepts a change,
 * the adapter from setAdapter is told to rebind the row, which redraws the icon from the host's
 * state.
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

public class AllPTProductViewHolder extends RecyclerView.ViewHolder {

    public ImageView toggleView;
    public View spaceView;
    public ViewStub productStub;

    public ImageView picView;
    public TextView nameView, priceView, descView;

    public PTNewProductHost callback;

    public RecyclerView.Adapter adapter;

    /**
     * The stub's layout id must be set before inflate, and a ViewStub inflates only once. The pic,
     * name, price and desc views are looked up afterwards because they live in the inflated
     * layout.
     */
    public AllPTProductViewHolder(View itemView, int viewStubId) {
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

    public AllPTProductViewHolder setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public AllPTProductViewHolder setCallback(PTNewProductHost callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Builds a new ProductInfo on every bind, marked selected with source 1. Source 1 is the value
     * BDProductViewHolder checks to prefix its source tag. The retail price becomes the refer
     * price and the commission becomes the profit.
     */
    private ProductInfo toProductInfo(PTProductResponse.PTProductInfo ptProductInfo) {
        ProductInfo productInfo = new ProductInfo();
        productInfo.setSkuName(ptProductInfo.getSkuName());
        productInfo.setSkuId(ptProductInfo.getSkuId());
        productInfo.setSkuPicUrl(ptProductInfo.getPicUrl());
        productInfo.setSkuReferPrice(ptProductInfo.getRetailPrice());
        productInfo.setSelected(true);
        productInfo.setSource(1L);
        productInfo.setProfit(ptProductInfo.getCommission());
        return productInfo;
    }

    /**
     * Only row 0 shows the top spacer. Every other row sets it GONE explicitly, so a holder
     * recycled from position 0 does not keep it.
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

        // With no host set, the icon shows as unselected.
        if (callback != null && callback.isSelected(product)) {
            toggleView.setImageResource(R.drawable.productpool_item_selected);
        } else {
            toggleView.setImageResource(com.daldenia.component.productpool.R.drawable.bzui_icon_item_choose_off);
        }
    }

    public void bind(PTProductResponse.PTProductInfo ptProduct, int position) {
        ProductInfo product = toProductInfo(ptProduct);
        updateSelectIcon(product, position);
        //商品图片
        Glide.with(itemView.getContext()).load(ptProduct.getPicUrl())
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(picView);


        //商品名称
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(product.getSkuName());
        nameView.setText(builder);

        // Both branches set size, color and text because recycled holders keep the previous item's
        // styling. An empty retail price gives 12sp grey fixed text; any other value gives a 15sp
        // red formatted price.
        if (TextUtils.isEmpty(ptProduct.getRetailPrice())) {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            priceView.setTextColor(itemView.getContext().getResources().getColor(R.color._999999));
            priceView.setText("价格以门店为准");
        } else {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            priceView.setTextColor(Color.parseColor("#D0021B"));
            priceView.setText(zj.PriceFormatter.formatPrice(ptProduct.getRetailPrice()));
        }

        // The commission must be a whole-number string to reach parseLong. For example, "150"
        // shows the formatted commission, while "0" or an empty value clears the text.
        if (!TextUtils.isEmpty(ptProduct.getCommission()) && Long.parseLong(ptProduct.getCommission()) > 0) {
            descView.setText(zj.PriceFormatter.formatCommission(ptProduct.getCommission()));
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
                // The host's result gates the update. For an unselected item, true from
                // addSelected copies the host state onto the product and rebinds this position;
                // false leaves the row unchanged. setAdapter must have been called before a click
                // the host accepts.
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
