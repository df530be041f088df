/*
 * Adapts one data list that mixes a sort-prompt entry with goods entries, choosing each row's type
 * by the entry's class. Goods rows are bound with a descending number, cover image, tagged title
 * and price. When the ShoppingBagActionListener reports that editing is enabled, goods rows also
 * get edit controls: the top icon reports a move and refreshes, the delete icon asks for
 * confirmation through DeleteClickListener, and a long press asks the listener to start a drag.
 * moveItem reorders that same list in place, so numbering and the prompt count follow the current
 * order after each refresh.
 */
package com.daldenia.app.live.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import price.PriceUtils;

import span.TagSpan;

import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.params.LiveShoppingBgSortPrompt;
import com.daldenia.app.live.ui.view.touchhelper.LKLiveItemTouchHelperCallback;
import com.daldenia.component.live.R;
import com.daldenia.component.util.image.ImageLoader2;

import config.AppConfig;

import app.ui.DisplayUtils;

import shoppingbag.ShoppingBagActionListener;

import java.util.ArrayList;
import java.util.Collections;

import zj.PriceFormatter;

/**
 * Shopping-bag list holding one sort-prompt row plus goods rows, with no load-more row or footer.
 * Editing actions are reported to the ShoppingBagActionListener.
 */
public class LKLiveBaseShoppingBagRecyclerAdapter extends KWRecyclerLoadMoreAdapter<Object> {


    /**
     * View-type id for the sort-prompt row, returned by getDataViewType and matched in
     * onCreateDataViewHolder.
     */
    public static final int TYPE_PROMPT = 1048623;

    /**
     * View-type id for goods rows, paired the same way between getDataViewType and
     * onCreateDataViewHolder.
     */
    public static final int TYPE_GOODS = 1048607;
    /**
     * Receives every editing action and decides, on each bind, whether edit controls and the
     * promotion row are shown; DeleteClickListener reads it through getListener.
     */
    private ShoppingBagActionListener listener;

    public LKLiveBaseShoppingBagRecyclerAdapter(Context context, ShoppingBagActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public boolean isShowLoadMore() {
        return false;
    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    @Override
    public int getDataViewType(int position) {
        // Subtracts the header count to turn the adapter position into a data index; entries that
        // are neither goods nor prompt fall through to the base type.
        Object data = getData().get(position - getHeaderViewCount());
        if (data instanceof LiveRoomGoods) {
            return TYPE_GOODS;
        } else if (data instanceof LiveShoppingBgSortPrompt) {
            return TYPE_PROMPT;
        }
        return super.getDataViewType(position);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindDataViewHolder(holder, position);
        // The holder class set in onCreateDataViewHolder decides the binding, because the generic
        // RecyclerViewHolder is only created for the prompt row and GoodsViewHolder only for
        // goods.
        if (holder instanceof RecyclerViewHolder) {
            bindSortPrompt((RecyclerViewHolder) holder, (LiveShoppingBgSortPrompt) getData().get(position));

        } else if (holder instanceof GoodsViewHolder) {
            bindGoods(position, (GoodsViewHolder) holder, (LiveRoomGoods) getData().get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GOODS) {
            return new GoodsViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.live_view_shopping_bag_goods, parent, false));
        } else if (viewType == TYPE_PROMPT) {
            // The prompt row needs no dedicated holder; bindSortPrompt finds its text view through
            // the generic holder's getView.
            return new RecyclerViewHolder(context,
                    LayoutInflater.from(context).inflate(R.layout.live_view_shopping_bag_sort_prompt, parent, false));
        }
        return super.onCreateDataViewHolder(parent, viewType);
    }

    /**
     * Caches a goods row's views once per inflated layout, and implements DraggableHolder so
     * LKLiveItemTouchHelperCallback can drag these rows.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder implements LKLiveItemTouchHelperCallback.DraggableHolder {

        private final TextView markView;
        private final ImageView imageView;
        private final TextView descView;
        private final View topView;
        private final View deleteView;
        private final View editGroup;
        private final TextView priceView;
        private final TextView profitView;
        private final View promotionLayout;
        private final TextView promotionDescView;
        private final TextView barcodeView;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            markView = itemView.findViewById(R.id.tv_mark);
            imageView = itemView.findViewById(R.id.iv_image);
            descView = itemView.findViewById(R.id.tv_product_desc);
            topView = itemView.findViewById(R.id.iv_top);
            deleteView = itemView.findViewById(R.id.iv_delete);
            editGroup = itemView.findViewById(R.id.group_edit);
            priceView = itemView.findViewById(R.id.tv_price);
            profitView = itemView.findViewById(R.id.tv_profit_amount);
            promotionLayout = itemView.findViewById(R.id.ll_promotion);
            promotionDescView = itemView.findViewById(R.id.tv_promotion_desc);
            barcodeView = itemView.findViewById(R.id.tv_barcode);
        }

        public static TextView getMark(GoodsViewHolder holder) {
            return holder.markView;
        }

        public static ImageView getImage(GoodsViewHolder holder) {
            return holder.imageView;
        }

        public static View getPromotionLayout(GoodsViewHolder holder) {
            return holder.promotionLayout;
        }
        public static TextView getPromotionDesc(GoodsViewHolder holder) {
            return holder.promotionDescView;
        }
        public static TextView getBarcode(GoodsViewHolder holder) {
            return holder.barcodeView;
        }

        public static TextView getDesc(GoodsViewHolder holder) {
            return holder.descView;
        }

        public static TextView getPrice(GoodsViewHolder holder) {
            return holder.priceView;
        }

        public static TextView getProfit(GoodsViewHolder holder) {
            return holder.profitView;
        }

        public static View getEditGroup(GoodsViewHolder holder) {
            return holder.editGroup;
        }

        public static View getTopIcon(GoodsViewHolder holder) {
            return holder.topView;
        }

        public static View getDeleteIcon(GoodsViewHolder holder) {
            return holder.deleteView;
        }

    }

    @SuppressLint("SetTextI18n")
    private void bindGoods(int position, GoodsViewHolder holder, LiveRoomGoods data) {
        if (data == null) {
            return;
        }
        // Rows are numbered from the end, so the last row shows 1; with getItemCount() of 4,
        // position 1 shows 3 and position 3 shows 1.
        GoodsViewHolder.getMark(holder).setText(String.format("%s", getItemCount() - position));

        String url;
        // Uses the first cover image's URL only when the extension, its cover list and that URL
        // are all present; otherwise an empty URL goes to the loader.
        if (data.getObj_extend() != null && data.getObj_extend().getCover_img() != null && !data.getObj_extend().getCover_img().isEmpty() && !TextUtils.isEmpty(data.getObj_extend().getCover_img().get(0).getUrl())) {
            url = data.getObj_extend().getCover_img().get(0).getUrl();
        } else {
            url = "";
        }
        ImageLoader2.loadImage(url, GoodsViewHolder.getImage(holder), null);
        GoodsViewHolder.getDesc(holder).setText(buildGoodsTitle(data));

        // A "min～max" range is shown only when AppConfig.isTlrApp() is true for object type 3,
        // sub-type 1, sku type 1 with a nonzero maximum refer price; every other goods shows its
        // single object price after a ¥ sign.
        if (AppConfig.isTlrApp() && data.getObj_type() == 3 && data.getObj_sub_type() == 1 && null != data.getObj_extend()
                && data.getObj_extend().getSku_type() == 1 && data.getObj_extend().getReferPriceMax() != 0) {
            SpannableStringBuilder multiSkuPrice = new SpannableStringBuilder();
            multiSkuPrice.append(PriceFormatter.format(data.getObj_extend().getReferPrice()));
            multiSkuPrice.append("～");
            multiSkuPrice.append(PriceFormatter.format(data.getObj_extend().getReferPriceMax()));
            GoodsViewHolder.getPrice(holder).setText(multiSkuPrice);
        } else {
            GoodsViewHolder.getPrice(holder).setText("¥" + PriceUtils.formatPrice(data.getObj_price(), true));
        }
        // The profit view is hidden for every goods row, whatever the edit mode.
        GoodsViewHolder.getProfit(holder).setVisibility(View.GONE);
        // Both branches set visibility and the long-press listener, because a recycled holder
        // keeps whatever an earlier bind left.
        if (listener.isEditEnable()) {
            GoodsViewHolder.getEditGroup(holder).setVisibility(View.VISIBLE);
            // The click reads getAdapterPosition at click time rather than the bound position,
            // which goes stale once a drag moves rows without rebinding them.
            GoodsViewHolder.getTopIcon(holder).setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View v) {
                    // Passes the row's current data position and the index of the first goods
                    // entry. The full refresh renumbers every row's mark after the move.
                    listener.onItemMoved(holder.getAdapterPosition() - getHeaderViewCount(), findGoodsIndex(LKLiveBaseShoppingBagRecyclerAdapter.this, getData()));
                    notifyDataSetChanged();
                }
            });
            // The listener captures this bind's goods object, so confirming removes that entry
            // even if the row has moved since.
            GoodsViewHolder.getDeleteIcon(holder).setOnClickListener(new DeleteClickListener(this, data));

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no click follows it.
                    listener.startDrag(holder);
                    return true;
                }
            });
            // In promotion mode the row shows the goods' selling-point text or a placeholder and
            // opens the editor on tap; otherwise the layout turns INVISIBLE, keeping its space,
            // and a barcode line appears only when the goods has one.
            if (listener.isAddPromotionDesAble()) {
                GoodsViewHolder.getPromotionLayout(holder).setVisibility(View.VISIBLE);
                if (data.getObj_extend() != null && !TextUtils.isEmpty(data.getObj_extend().getText())) {
                    GoodsViewHolder.getPromotionDesc(holder).setText(data.getObj_extend().getText());
                } else {
                    GoodsViewHolder.getPromotionDesc(holder).setText("添加卖点");
                }
                GoodsViewHolder.getPromotionLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.editPromotion(data);
                    }
                });
            } else {
                GoodsViewHolder.getPromotionLayout(holder).setVisibility(View.INVISIBLE);
                if (data.getObj_extend() != null && !TextUtils.isEmpty(data.getObj_extend().getBar_code())) {
                    GoodsViewHolder.getBarcode(holder).setText("商品条码：" + data.getObj_extend().getBar_code());
                    GoodsViewHolder.getBarcode(holder).setVisibility(View.VISIBLE);
                } else {
                    GoodsViewHolder.getBarcode(holder).setVisibility(View.GONE);
                }
            }
        } else {
            GoodsViewHolder.getEditGroup(holder).setVisibility(View.GONE);
            // Removes any long-press handler left from an edit-mode bind, so a drag cannot start
            // outside edit mode.
            holder.itemView.setOnLongClickListener(null);
        }
    }

    /**
     * Only object type 1 gets a tag, chosen by sub-type 10, 11, 12, 3 or 1; the sub-types are
     * distinct, so at most one check matches, and any other combination returns an empty string.
     */
    public String getGoodsTag(LiveRoomGoods data) {
        String tag = "";
        if (data.getObj_type() == 1 && data.getObj_sub_type() == 10) {
            tag = "秒杀";
        }
        if (data.getObj_type() == 1 && data.getObj_sub_type() == 11) {
            tag = "特卖";
        }
        if (data.getObj_type() == 1 && data.getObj_sub_type() == 12) {
            tag = "预售";
        }
        if (data.getObj_type() == 1 && data.getObj_sub_type() == 3) {
            tag = "拼团";
        }
        //“1”:  “砍价”，
        if (data.getObj_type() == 1 && data.getObj_sub_type() == 1) {
            tag = "砍价";
        }
        return tag;

    }

    /**
     * Puts the tag and two spaces before the name and styles only the tag characters; for a
     * two-character tag the span covers indexes 0 and 1, leaving the spaces and name unstyled.
     */
    private SpannableString buildGoodsTitle(LiveRoomGoods data) {
        String tag = getGoodsTag(data);
        String title;
        if (TextUtils.isEmpty(tag)) {
            title = data.getObj_name();
        } else {
            title = tag + "  " + data.getObj_name();
        }

        // A null or empty title gives an empty spannable, so setText never receives null.
        if (TextUtils.isEmpty(title)) {
            return new SpannableString("");
        } else {
            SpannableString spannableString = new SpannableString(title);

            if (!TextUtils.isEmpty(tag)) {
                // Both colors come from the shopping-bag resources, and the 12dp size is converted
                // to pixels for the screen density.
                TagSpan span = new TagSpan(context.getResources().getColor(R.color.live_shopping_bag_product_bg_typ), context.getResources().getColor(R.color.live_shopping_bag_product_text_typ), DisplayUtils.dpToPx(12.0F), 1);
                // SPAN_INCLUSIVE_EXCLUSIVE widens the span over text inserted at its start but not
                // at its end.
                spannableString.setSpan(span, 0, tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }
    }

    /**
     * Static bridge that lets the top-icon click, inside its anonymous listener, reach the private
     * search.
     */
    public static int findGoodsIndex(LKLiveBaseShoppingBagRecyclerAdapter adapter, ArrayList<Object> data) {
        return adapter.findFirstGoodsIndex(data);
    }

    /**
     * Returns the index of the first LiveRoomGoods, or 0 when the list is null, empty or holds no
     * goods; for [prompt, goods, goods] it returns 1.
     */
    private int findFirstGoodsIndex(ArrayList<Object> data) {

        int index = 0;
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) instanceof LiveRoomGoods) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Shows the data size minus the single prompt entry; for a prompt plus four goods it shows 4.
     */
    private void bindSortPrompt(RecyclerViewHolder holder, LiveShoppingBgSortPrompt data) {
        ((TextView) holder.getView(R.id.tv_product_num)).setText("" + (getDataSize() - 1));
    }


    /**
     * Moves the item by adjacent swaps, so the entries in between keep their order; from 1 to 3 it
     * swaps (1,2) then (2,3), ending with the moved item at 3 and the former 2 and 3 at 1 and 2.
     * The same numbers go to notifyItemMoved, so they serve both as list indexes and as adapter
     * positions.
     */
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Exposes the private listener to DeleteClickListener, which needs its child fragment manager
     * to show the dialog.
     */
    public static ShoppingBagActionListener getListener(LKLiveBaseShoppingBagRecyclerAdapter adapter) {
        return adapter.listener;
    }
}
