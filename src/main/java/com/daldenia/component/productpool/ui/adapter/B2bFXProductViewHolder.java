/*
 * Binds a B2bProductInfo into a selectable list row showing its picture, name and a refer price
 * range, and toggles the item in the PTNewProductHost selection on click. The host given to
 * setCallback owns selection state, and the model object itself is passed to it. After the host
 * accepts a change, the adapter from setAdapter rebinds this position, which redraws the icon from
 * the host.
 */
package com.daldenia.component.productpool.ui.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.model.B2bProductInfo;

import host.PTNewProductHost;

public class B2bFXProductViewHolder extends RecyclerView.ViewHolder {

    public ImageView toggleView;
    public View spaceView;
    public ViewStub productStub;

    public ImageView picView;
    public TextView nameView, price1View, price2View;

    public PTNewProductHost callback;

    public RecyclerView.Adapter adapter;

    /**
     * The layout id must be set before the single allowed inflate. The picture, name and price
     * views are found afterwards because they belong to the inflated layout.
     */
    public B2bFXProductViewHolder(View itemView, int viewStubId) {
        super(itemView);
        toggleView = itemView.findViewById(R.id.toggle);
        spaceView = itemView.findViewById(R.id.v_space);
        productStub = itemView.findViewById(R.id.product_view);
        productStub.setLayoutResource(viewStubId);
        productStub.inflate();

        picView = itemView.findViewById(R.id.pic);
        nameView = itemView.findViewById(R.id.name);
        price1View = itemView.findViewById(R.id.tv_price_1);
        price2View = itemView.findViewById(R.id.tv_price_2);
    }

    public B2bFXProductViewHolder setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public B2bFXProductViewHolder setCallback(PTNewProductHost callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Row 0 shows the top spacer. Other rows hide it with GONE, so a holder recycled from the
     * first position does not keep the gap.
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

    private void updateSelectIcon(B2bProductInfo product, int position) {
        if (toggleView == null) {
            return;
        }

        // Without a host, the icon always shows as unselected.
        if (callback != null && callback.isSelected(product)) {
            toggleView.setImageResource(R.drawable.productpool_item_selected);
        } else {
            toggleView.setImageResource(com.daldenia.component.productpool.R.drawable.bzui_icon_item_choose_off);
        }
    }

    public void bind(B2bProductInfo product, int position) {
        updateSelectIcon(product, position);
        //商品图片
        Glide.with(itemView.getContext()).load(product.getPicUrl())
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(picView);
        //商品名称
        nameView.setText(product.getSkuName());

        // Both bounds go through formatReferPrice and are joined by a wave dash. For example, a
        // low and a high refer price render as the formatted low value, then "～", then the
        // formatted high value, in price2View.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(zj.PriceFormatter.formatReferPrice(product.getReferPrice()));
        builder.append("～");
        builder.append(zj.PriceFormatter.formatReferPrice(product.getReferPriceMax()));
        price2View.setText(builder);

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
                // The host's boolean decides the outcome. On true from addSelected or
                // removeSelected, the product takes the host's current state and this position is
                // rebound. On false, nothing changes. setAdapter must have been called before such
                // a click.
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
