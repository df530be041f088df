/*
 * Binds a ProductInfo into a selectable list row: picture, name with an optional source tag, store
 * price and commission, plus a click handler that toggles the item in the PTNewProductHost
 * selection. The host from setCallback owns selection state. The adapter from setAdapter is
 * notified to rebind the row once the host accepts a change, so the icon is redrawn from the host
 * rather than kept locally.
 */
package com.daldenia.component.productpool.ui.adapter;

import android.content.Context;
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
import com.daldenia.component.productpool.model.ProductInfo;

import host.PTNewProductHost;

public class BDProductViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public ImageView toggleView;
    public View spaceView;
    public ViewStub productStub;

    public ImageView picView;
    public TextView nameView, priceView, descView;

    public PTNewProductHost callback;

    public RecyclerView.Adapter adapter;

    /**
     * The stub must get its layout before its one-time inflate. The picture, name, price and desc
     * views exist only inside that inflated layout, so they are looked up after it.
     */
    public BDProductViewHolder(View itemView, int viewStubId) {
        super(itemView);
        context = itemView.getContext();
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

    public BDProductViewHolder setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public BDProductViewHolder setCallback(PTNewProductHost callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Only position 0 shows the spacer. Other positions set it GONE so recycled holders drop it.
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

        if (callback != null && callback.isSelected(product)) {
            toggleView.setImageResource(R.drawable.productpool_item_selected);
        } else {
            toggleView.setImageResource(R.drawable.bzui_icon_item_choose_off);
        }
    }

    public void bind(ProductInfo product, int position) {
        // The icon is set before the null check, so a null product still gets an icon. bind then
        // returns without touching the other views or the click listener.
        updateSelectIcon(product, position);
        if (product == null) {
            return;
        }

        //商品图片
        Glide.with(itemView.getContext()).load(product.getSkuPicUrl())
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(picView);

        // Source 1 prefixes the name with getSourceTag and a space, giving tag, space, name. Any
        // other source shows the plain name. ProductInfo built by AllPTProductViewHolder carries
        // source 1.
        if (product.getSource() == 1) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(zj.PriceFormatter.getSourceTag());
            builder.append(" ");
            builder.append(product.getSkuName());
            nameView.setText(builder);
        } else {
            nameView.setText(product.getSkuName());
        }
        // Both branches restyle the view because holders are recycled. An empty refer price shows
        // 12sp grey fixed text; otherwise it shows a 15sp red formatted price.
        if (TextUtils.isEmpty(product.getSkuReferPrice())) {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            priceView.setTextColor(itemView.getContext().getResources().getColor(R.color._999999));
            priceView.setText("价格以门店为准");
        } else {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            priceView.setTextColor(Color.parseColor("#D0021B"));
            priceView.setText(zj.PriceFormatter.formatPrice(product.getSkuReferPrice()));
        }

        // The profit must be a whole-number string for parseLong. "200" shows the formatted
        // commission, while "0" or empty clears the text, so the previous item's value never
        // lingers.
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
                // The toggle is applied only when the host reports success. Then the product's
                // flag copies the host's state and this position is rebound, which redraws the
                // icon.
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
