/*
 * Shows one TopicProductInfo as a row with an image, a large price, an optional struck-through
 * compare price, an activity tag and a name. The constructor inflates the caller's layout into the
 * ViewStub and looks up the row views. The compare price is drawn in the view found under
 * R.id.desc. bind draws the selection icon from the host, and it sets no click listener and does
 * not touch the spacer. The activity tag text comes from resolveTypeLabel.
 */
package com.daldenia.component.productpool.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.daldenia.component.productpool.model.TopicProductInfo;

import host.PTNewProductHost;

public class TopicProductViewHolder extends RecyclerView.ViewHolder {

    public ImageView toggleView;
    public ViewStub productViewStub;
    public ImageView picView;
    public TextView nameView;
    public TextView priceView;
    public TextView oldPriceView;
    public TextView typeTagView;
    public TextView descView;
    public TextView combView;
    public View spaceView;

    public PTNewProductHost selectionCallback;
    public RecyclerView.Adapter adapter;

    public TopicProductViewHolder(View itemView, int layoutId) {
        super(itemView);

        toggleView = itemView.findViewById(R.id.toggle);
        spaceView =  itemView.findViewById(R.id.v_space);
        productViewStub = itemView.findViewById(R.id.product_view);
        productViewStub.setLayoutResource(layoutId);
        // The layout must be set before inflate(); the lookups below find views in the inflated
        // layout.
        productViewStub.inflate();

        picView = itemView.findViewById(R.id.pic);
        nameView = itemView.findViewById(R.id.name);
        combView = itemView.findViewById(R.id.comb);
        oldPriceView = itemView.findViewById(R.id.tv_price_old);
        typeTagView = itemView.findViewById(R.id.tv_type_tag);
        priceView = itemView.findViewById(R.id.price);
        descView = itemView.findViewById(R.id.desc);
    }

    public TopicProductViewHolder setSelectionCallback(PTNewProductHost mSelectionCallback) {
        this.selectionCallback = mSelectionCallback;
        return this;
    }

    public TopicProductViewHolder setAdapter(RecyclerView.Adapter mAdapter) {
        this.adapter = mAdapter;
        return this;
    }

    private void setSpaceVisible(int position) {
        if (spaceView == null) {
            return;
        }
        // Only the first position shows the spacer; other positions set it to GONE.
        if (position == 0) {
            spaceView.setVisibility(View.VISIBLE);
        } else {
            spaceView.setVisibility(View.GONE);
        }
    }

    private void updateSelectState(TopicProductInfo info, int position) {
        if (toggleView == null) return;

        // With no host, the unselected icon is shown.
        if (selectionCallback == null || !selectionCallback.isSelected(info)) {
            // 未选中
            toggleView.setImageResource(R.drawable.bzui_icon_item_choose_off);
        } else {
            // 选中
            toggleView.setImageResource(R.drawable.productpool_item_selected);
        }

    }


    public void bind(TopicProductInfo info, int position) {
        // 刷新选中状态
        updateSelectState(info, position);

        // The icon is updated before this check. For a null item the rest of the row keeps
        // whatever a previous bind left.
        if (info == null) {
            return;
        }

        // 加载商品图片
        Glide.with(itemView.getContext())
                .load(info.getPicurl())
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(picView);


        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        SpannableStringBuilder priceText=new SpannableStringBuilder("¥" + PriceUtils.formatAmount(info.getShowPrice())); //生成Spanned
        // Span 0..1 covers only the leading ¥, drawn at 14dp, while the digits use the 18sp text
        // size. For example, "¥12.50" shows a smaller ¥.
        priceText.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(priceText);
        priceView.setTextColor(Color.parseColor("#D0021B"));
        // The compare price shows only when it differs from the show price. It uses 13sp digits,
        // an 11dp ¥, grey colour and a strike-through. Equal prices hide the view.
        if (info.getShowPrice() != info.getDeleteLinePrice()) {
            descView.setVisibility(View.VISIBLE);
            descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            SpannableStringBuilder oldPriceText = new SpannableStringBuilder("¥" + PriceUtils.formatAmount(info.getDeleteLinePrice())); //生成Spanned
            oldPriceText.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            descView.setText(oldPriceText);
            descView.getPaint().setAntiAlias(true);
            descView.getPaint().setStrikeThruText(true);
            descView.setTextColor(Color.parseColor("#999999"));
        } else {
            descView.setVisibility(View.GONE);
        }

        String tip = resolveTypeLabel(info);
        // An empty label hides the tag; a non-empty one makes it visible again, since a recycled
        // row may have hidden it.
        if (TextUtils.isEmpty(tip)){
            typeTagView.setVisibility(View.GONE);
        }else {
            typeTagView.setVisibility(View.VISIBLE);
            typeTagView.setText(tip);
        }

        nameView.setText(info.getName());
    }

    /**
     * Only source 2 gets a label. Any other source, or an actType not listed, gives "" and hides
     * the tag. With source 2, a null actType also gives "".
     */
    private String resolveTypeLabel(TopicProductInfo info) {
        String tip = "";
        if (info.getSource() == 2 && info.getActType() != null) {
            // String switch matches are exact. For example, "1|3|3" gives the group-buy label, but
            // "1|3" or "1|10" matches no case and leaves tip as "".
            switch (info.getActType()) {
                case "1|1":
                case "1|1|0":
                    tip = "砍价";
                    break;
                case "1|3|2":
                case "1|3|3":
                case "1|3|4":
                    tip = "拼团";
                    break;
                case "1|10|3":
                    tip = "预售";
                    break;
                case "1|10|1":
                    tip = "秒杀";
                    break;
                case "1|10|2":
                    tip = "特卖";
                    break;
            }
        }
        return tip;
    }
}
