/*
 * Binds a MKTListModel.ListBean into a selectable row: first cover image, title, optional type
 * tag, floor price, struck-through original price and start time, with a click handler that
 * toggles the item in the PTNewProductHost selection. The host from setCallback holds selection
 * state. After it accepts a change, the adapter from setAdapter rebinds this position so the icon
 * follows the host.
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

import price.PriceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.model.MKTListModel;

import java.util.List;

import host.PTNewProductHost;

public class MKTProductViewHolder extends RecyclerView.ViewHolder {

    public ImageView toggleView;
    public View spaceView;
    public ViewStub productStub;

    public ImageView picView;
    public TextView nameView, typeTagView, priceView, oldPriceView, startTimeView;

    public PTNewProductHost callback;

    public RecyclerView.Adapter adapter;

    /**
     * The layout must be set before the one-time inflate. All six content views, including the
     * tag, old price and start time views, come from the inflated layout, so they are looked up
     * afterwards.
     */
    public MKTProductViewHolder(View itemView, int viewStubId) {
        super(itemView);
        toggleView = itemView.findViewById(R.id.toggle);
        spaceView = itemView.findViewById(R.id.v_space);
        productStub = itemView.findViewById(R.id.product_view);
        productStub.setLayoutResource(viewStubId);
        productStub.inflate();

        picView = itemView.findViewById(R.id.pic);
        nameView = itemView.findViewById(R.id.name);
        typeTagView = itemView.findViewById(R.id.tv_type_tag);
        priceView = itemView.findViewById(R.id.price);
        oldPriceView = itemView.findViewById(R.id.tv_price_old);
        startTimeView = itemView.findViewById(R.id.tv_start_time);
    }

    public MKTProductViewHolder setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public MKTProductViewHolder setCallback(PTNewProductHost callback) {
        this.callback = callback;
        return this;
    }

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

    private void updateSelectIcon(MKTListModel.ListBean product, int position) {
        if (toggleView == null) {
            return;
        }

        if (callback != null && callback.isSelected(product)) {
            toggleView.setImageResource(R.drawable.productpool_item_selected);
        } else {
            toggleView.setImageResource(R.drawable.bzui_icon_item_choose_off);
        }
    }

    public void bind(MKTListModel.ListBean product, int position) {
        updateSelectIcon(product, position);
        //商品图片
        List<String> coverImg = product.getCover_img();
        // Only the first cover image is used. A null or empty list loads null, so Glide shows the
        // placeholder.
        String pic =coverImg != null && !coverImg.isEmpty() ? coverImg.get(0) : null;
        Glide.with(itemView.getContext()).load(pic)
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(picView);

        nameView.setText(product.getTitle());
        String typeName = product.getTypeName();
        // An empty type name hides the tag with GONE so the row collapses around it. A non-empty
        // one makes it visible again, which a recycled row needs.
        if (TextUtils.isEmpty(typeName)) {
            typeTagView.setVisibility(View.GONE);
        } else {
            typeTagView.setVisibility(View.VISIBLE);
            typeTagView.setText(typeName);
        }
        // The floor price drives styling. If empty, 12sp grey fixed text is shown; otherwise a
        // 15sp red formatted price. Both branches restyle because holders are recycled.
        if (TextUtils.isEmpty(product.getFloor_price())) {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            priceView.setTextColor(itemView.getContext().getResources().getColor(R.color._999999));
            priceView.setText("价格以门店为准");
        } else {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            priceView.setTextColor(Color.parseColor("#D0021B"));
            priceView.setText(zj.PriceFormatter.formatPrice(product.getFloor_price()));
        }

        // An empty value or the exact string "0" hides the old price with INVISIBLE, which keeps
        // its space in the layout. Otherwise it shows "¥" followed by PriceUtils.formatAmount of
        // the value, struck through via the text paint.
        if (TextUtils.isEmpty(product.getOriginal_price())  ||
                TextUtils.equals("0",product.getOriginal_price())) {
            oldPriceView.setVisibility(View.INVISIBLE);
        } else {
            oldPriceView.setVisibility(View.VISIBLE);
            String price = "¥"+ PriceUtils.formatAmount(product.getOriginal_price());
            oldPriceView.setText(price);
            oldPriceView.getPaint().setStrikeThruText(true);
        }

        // The start time is formatted first, and the view is hidden whenever the formatted result
        // is empty. So an input the formatter turns into an empty string is treated like having no
        // start time.
        String startTime = zj.PriceFormatter.formatStartTime(product.getStart_time());
        if (TextUtils.isEmpty(startTime)){
            startTimeView.setVisibility(View.GONE);
        } else {
            startTimeView.setVisibility(View.VISIBLE);
            startTimeView.setText(startTime);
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
                // The host decides whether the toggle happened. Only on true does the product copy
                // the host's state and the adapter rebind this position.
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

        // Runs last; only row 0 keeps the spacer visible.
        updateSpaceVisibility(position);

    }
}
