/*
 * Shows one B2bProductInfo as a selectable list row and toggles its selection on tap. The
 * constructor inflates a caller-chosen product layout into the row's ViewStub, then finds the
 * picture, name, price and desc views inside it. bind sets the selection icon from the
 * PTNewProductHost, loads the image, fills name and price, attaches the tap handler and sets the
 * top spacer. The host and adapter are set through the chained setters. The adapter must be set
 * before a tap that changes selection, because the handler redraws the row through it.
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
import com.daldenia.component.productpool.model.B2bProductInfo;

import host.PTNewProductHost;
import zj.PriceFormatter;

public class PTNewProductViewHolder extends RecyclerView.ViewHolder {

    public ImageView toggleView;
    public ViewStub productViewStub;
    public ImageView picView;
    public TextView nameView;
    public TextView priceView;
    public TextView descView;
    public View spaceView;

    public PTNewProductHost selectionCallback;
    public RecyclerView.Adapter adapter;

    public PTNewProductViewHolder(View itemView, int layoutId) {
        super(itemView);

        toggleView = itemView.findViewById(R.id.toggle);
        spaceView =  itemView.findViewById(R.id.v_space);
        productViewStub = itemView.findViewById(R.id.product_view);
        // The layout must be set before inflate(). The lookups below find views in the inflated
        // layout, so they have to follow inflate().
        productViewStub.setLayoutResource(layoutId);
        productViewStub.inflate();

        picView = itemView.findViewById(R.id.pic);
        nameView = itemView.findViewById(R.id.name);
        priceView = itemView.findViewById(R.id.price);
        descView = itemView.findViewById(R.id.desc);
    }

    public PTNewProductViewHolder setSelectionCallback(PTNewProductHost mSelectionCallback) {
        this.selectionCallback = mSelectionCallback;
        return this;
    }

    public PTNewProductViewHolder setAdapter(RecyclerView.Adapter mAdapter) {
        this.adapter = mAdapter;
        return this;
    }

    private void setSpaceVisible(int position) {
        if (spaceView == null) {
            return;
        }
        // Only the first row shows the spacer. Every other row sets it to GONE, so a recycled
        // holder that was once at position 0 loses it.
        if (position == 0) {
            spaceView.setVisibility(View.VISIBLE);
        } else {
            spaceView.setVisibility(View.GONE);
        }
    }

    private void updateSelectState(B2bProductInfo info, int position) {
        if (toggleView == null) return;

        // With no host, the row always shows the unselected icon.
        if (selectionCallback == null || !selectionCallback.isSelected(info)) {
            // 未选中
            toggleView.setImageResource(R.drawable.bzui_icon_item_choose_off);
        } else {
            // 选中
            toggleView.setImageResource(R.drawable.productpool_item_selected);
        }

    }


    public void bind(B2bProductInfo info, int position) {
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
        // A null or empty showPrice shows grey 12sp placeholder text; any other value shows a red
        // 15sp formatted price. Size and colour are set in both branches because a recycled view
        // keeps whatever the previous row left.
        if (TextUtils.isEmpty(info.getShowPrice())) {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            priceView.setTextColor(itemView.getContext().getResources().getColor(R.color._999999));
            priceView.setText("价格以门店为准");
        } else {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            priceView.setTextColor(Color.parseColor("#D0021B"));
            priceView.setText(PriceFormatter.formatPrice(info.getShowPrice()));
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until a host is set and the layout has a toggle view.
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
                // Only when the host reports that select or unselect took effect does the row copy
                // the host's new state into the model and redraw. The position used is the one
                // captured when bind ran.
                if (operation) {
                    info.setSelected(selectionCallback.isSelected(info));
                    adapter.notifyItemChanged(position);
                }
            }
        });

        // 调整头部间距
        setSpaceVisible(position);
    }
}
