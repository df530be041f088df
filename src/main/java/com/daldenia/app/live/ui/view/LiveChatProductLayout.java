/*
 * Shows the active items of a goods list in a vertical RecyclerView whose height is capped at
 * three and a half rows, and passes a tapped item's link to a registered listener. setGoods stores
 * the list, and refreshAdapter rebuilds the adapter from the items whose isActiveState is true,
 * showing the inner root only when at least one item remains. The item binder loads the first
 * cover image and formats a nonzero, digits-only price. It reads the listener through the static
 * getListener at click time, so a listener set after binding is still used.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.quarinex.adapter.adapters.FastItemAdapter;
import com.quarinex.adapter.holder.ViewHolder;
import com.quarinex.component.util.ScreenUtils;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.component.live.R;

import java.util.ArrayList;
import java.util.List;

import price.PriceUtils;

@Deprecated
public class LiveChatProductLayout extends LinearLayout {

    public Context context;

    /**
     * Full list from setGoods; it may hold inactive items, which getActiveGoods filters out before
     * they reach the adapter.
     */
    public List<LiveRoomGoods> goods;
    public RecyclerView recyclerView;
    public LinearLayout rootLayout;
    public FastItemAdapter<LiveRoomGoods> adapter;

    private OnProductLinkListener listener;

    public LiveChatProductLayout(Context context) {
        this(context, null);
    }

    public LiveChatProductLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatProductLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Static accessor used by the adapter's click handlers; it returns null until
     * setOnLiveChatProductListener is called.
     */
    public static OnProductLinkListener getListener(LiveChatProductLayout layout) {
        return layout.listener;
    }

    /**
     * Builds a new list on each call, so the adapter never holds the goods list itself; null goods
     * give an empty list rather than an error.
     */
    private List<LiveRoomGoods> getActiveGoods() {
        List<LiveRoomGoods> tmpGoods = new ArrayList<>();
        if (goods == null) {
            return tmpGoods;
        }

        for (LiveRoomGoods item : goods) {
            if (item.isActiveState()) {
                tmpGoods.add(item);
            }
        }
        return tmpGoods;
    }

    private void initViews() {
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.live_view_sale_product_layout, this);

        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        recyclerView = (RecyclerView) findViewById(R.id.rv_products);
        // Divider height of 5dp in pixels; it is also used in the height cap so the transparent
        // gaps are counted.
        int line = ScreenUtils.dip2px(getContext(), 5);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // A transparent rectangle sized 0 by line gives the divider its height without drawing
        // anything visible.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setSize(0, line);
        divider.setDrawable(gradientDrawable);
        recyclerView.addItemDecoration(divider);

        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                int itemCount = state.getItemCount();
                try {
                    if (itemCount > 0) {
                        int count = recyclerView.getAdapter().getItemCount();
                        int height = 0;
                        int width = 0;
                        // Only the first row is measured, and every row is treated as being as
                        // tall as that one.
                        View child = recycler.getViewForPosition(0);
                        if (child != null) {
                            measureChild(child, widthSpec, heightSpec);
                            // 宽度直接取 widthSpec 的大小
                            width = MeasureSpec.getSize(widthSpec);

                            int measuredHeight = child.getMeasuredHeight();

                            // 最多显示 3.5 个 item 的高度（含分割线），且不超过本布局可用高度
                            float visibilityItemCount = Math.min(3.5f, Math.max(0, count));
                            float h = measuredHeight * visibilityItemCount + line * (visibilityItemCount + 1);
                            // The result is also clamped to this layout's current height minus the
                            // root's top margin, so the list never measures taller than the space
                            // left below that margin.
                            height = Math.min((int) (h), LiveChatProductLayout.this.getHeight() - ((MarginLayoutParams) rootLayout.getLayoutParams()).topMargin);
                        }
                        setMeasuredDimension(width, height);
                    } else {
                        // With no items, the default LinearLayoutManager measurement applies.
                        super.onMeasure(recycler, state, widthSpec, heightSpec);
                    }
                } catch (Exception e) {
                }
            }
        });

        // 默认先全部隐藏吧
        rootLayout.setVisibility(GONE);
        // The adapter starts from the active goods at construction time, which is an empty list
        // because goods is still null here.
        recyclerView.setAdapter(adapter = new FastItemAdapter<LiveRoomGoods>(R.layout.live_view_goods_item, getActiveGoods()) {
            @Override
            public void bindItem(ViewHolder<LiveRoomGoods> holder, LiveRoomGoods product) {

                String url = null;
                // Each null check guards one level of the extend and cover chain; any missing
                // level leaves url null, and Glide then shows the default icon.
                if (product.getObj_extend() != null && product.getObj_extend().getCover_img() != null && product.getObj_extend().getCover_img().size() > 0) {
                    url = product.getObj_extend().getCover_img().get(0).getUrl();
                }
                ImageView ivProductIcon = holder.getView(R.id.iv_product_icon);
                Glide.with(LiveChatProductLayout.this.getContext())
                        .load(url)
                        .placeholder(R.drawable.ls_default_icon)
                        .error(R.drawable.ls_default_icon)
                        .into(ivProductIcon);

                // Concatenation turns the price into text so isDigitsOnly can check it; a decimal
                // point, a minus sign or "0" hides the price view.
                String price = "" + product.getObj_price();
                TextView textView = holder.getView(R.id.tv_product_price);
                if (TextUtils.isDigitsOnly(price) && !TextUtils.equals(price, "0")) {
                    textView.setVisibility(VISIBLE);
                    // Appends the yuan sign at 9dp, then the formatted price in the view's own
                    // text size.
                    SpanUtils.with(textView)
                            .append("¥")
                            .setFontSize(9, true)
                            .append(PriceUtils.formatPrice(price))
                            .create();
                } else {
                    textView.setVisibility(GONE);
                }

                // The click listener is replaced on each bind, so a recycled row always points at
                // its current product.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (LiveChatProductLayout.getListener(LiveChatProductLayout.this) != null) {
                            // The link is null when the extend object is missing; the listener is
                            // still called with it.
                            String url = null;
                            if (product.getObj_extend() != null) {
                                url = product.getObj_extend().getLink();
                            }
                            LiveChatProductLayout.getListener(LiveChatProductLayout.this).onLinkClick(url);
                        }
                    }
                });
            }
        });
    }

    public void refreshAdapter(List<Integer> tmpPos) {
        if (adapter == null) {
            return;
        }

        adapter.setNewList(getActiveGoods());

        if (adapter.getItemCount() == 0) {
            // Only the inner root is hidden; this layout's own visibility is left as it was.
            rootLayout.setVisibility(GONE);
        } else {
            rootLayout.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
    }

    /**
     * The list is kept by reference; later changes to it show only after the next refreshAdapter.
     */
    public void setGoods(List<LiveRoomGoods> goods, List<Integer> tmpPos) {
        this.goods = goods;
        refreshAdapter(tmpPos);
    }

    public void setOnLiveChatProductListener(OnProductLinkListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the tapped product's link, which may be null.
     */
    public interface OnProductLinkListener {
        void onLinkClick(String url);
    }

}
