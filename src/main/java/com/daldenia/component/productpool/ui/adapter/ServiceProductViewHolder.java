/*
 * Shows one SalableMarketingListItem as a selectable row with package name, member price and an
 * optional struck-through retail price. The constructor inflates the caller's layout into the
 * ViewStub and looks up the row views, including tv_price_old for the old price. bind sets the
 * icon from the host, loads the image, fills name and prices, attaches the tap handler and sets
 * the top spacer. The host and adapter come from the chained setters, and a tap with a host set
 * redraws the row through the adapter.
 */
package com.daldenia.component.productpool.ui.adapter;

import android.graphics.Color;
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
import com.daldenia.component.productpool.model.SalableMarketingListItem;

import host.PTNewProductHost;
import zj.PriceFormatter;

public class ServiceProductViewHolder extends RecyclerView.ViewHolder {

    public ImageView toggleView;
    public ViewStub productViewStub;
    public ImageView picView;
    public TextView nameView;
    public TextView priceView;
    public TextView oldPriceView;
    public View spaceView;

    public PTNewProductHost selectionCallback;
    public RecyclerView.Adapter adapter;

    public ServiceProductViewHolder(View itemView, int layoutId) {
        super(itemView);

        toggleView = itemView.findViewById(R.id.toggle);
        spaceView =  itemView.findViewById(R.id.v_space);
        productViewStub = itemView.findViewById(R.id.product_view);
        productViewStub.setLayoutResource(layoutId);
        // setLayoutResource must precede inflate(), and the lookups after it depend on the
        // inflated layout.
        productViewStub.inflate();

        picView = itemView.findViewById(R.id.pic);
        nameView = itemView.findViewById(R.id.name);
        priceView = itemView.findViewById(R.id.price);
        oldPriceView = itemView.findViewById(R.id.tv_price_old);
    }

    public ServiceProductViewHolder setSelectionCallback(PTNewProductHost mSelectionCallback) {
        this.selectionCallback = mSelectionCallback;
        return this;
    }

    public ServiceProductViewHolder setAdapter(RecyclerView.Adapter mAdapter) {
        this.adapter = mAdapter;
        return this;
    }

    private void setSpaceVisible(int position) {
        if (spaceView == null) {
            return;
        }
        // The spacer shows for position 0 only and is hidden for all other rows.
        if (position == 0) {
            spaceView.setVisibility(View.VISIBLE);
        } else {
            spaceView.setVisibility(View.GONE);
        }
    }

    private void updateSelectState(SalableMarketingListItem info, int position) {
        if (toggleView == null) return;

        // Without a host the icon always shows the unselected state.
        if (selectionCallback == null || !selectionCallback.isSelected(info)) {
            // 未选中
            toggleView.setImageResource(R.drawable.bzui_icon_item_choose_off);
        } else {
            // 选中
            toggleView.setImageResource(R.drawable.productpool_item_selected);
        }

    }

    public void bind(SalableMarketingListItem info, int position) {
        // 刷新选中状态
        updateSelectState(info, position);

        // 加载商品图片
        Glide.with(itemView.getContext())
                .load(info.getSkuPic())
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(picView);

        nameView.setText(info.getPkgName());


        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        priceView.setTextColor(Color.parseColor("#D0021B"));
        // The member price is numeric, so it is turned into a string before being formatted.
        priceView.setText(PriceFormatter.formatPrice("" + info.getOriginalMemPrice()));
        // A retail price of 0, or one equal to the member price, clears the old-price text. Its
        // visibility is left as it was. Any other retail price is shown with a ¥ prefix and struck
        // through. For example, member 80 and retail 100 shows the old price, while member 80 and
        // retail 80 shows nothing.
        if (info.getOriginalRetailPrice() == 0 || info.getOriginalRetailPrice() == info.getOriginalMemPrice()) {
            oldPriceView.setText("");
        } else {
            oldPriceView.setVisibility(View.VISIBLE);
            oldPriceView.setText("¥" + PriceUtils.formatAmount(info.getOriginalRetailPrice()));
            oldPriceView.getPaint().setStrikeThruText(true);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps need both a host and a toggle view.
                if (selectionCallback == null) return;
                if (toggleView == null) return;

                if (selectionCallback.isSelected(info)) {
                    // 取消选中
                    selectionCallback.unselect(info);
                } else {
                    // 选中
                    selectionCallback.select(info);
                }
                // The return values of select and unselect are not checked here. The model is
                // refreshed from the host and the row redrawn on every handled tap.
                info.setSelected(selectionCallback.isSelected(info));
                adapter.notifyItemChanged(position);
            }
        });

        // 调整头部间距
        setSpaceVisible(position);
    }
}
