/*
 * Displays one goods slot on the live decoration screen. The slot switches between an empty
 * placeholder and a filled view showing the item's name or price together with its cover image.
 * setData fills or empties the slot, and a throttled remove button empties it. Every time the slot
 * is emptied, including through setData(null), the attached GoodsActionListener is called back
 * with this view, so listeners are notified of both user removals and programmatic clears.
 */
package com.quarinex.decoration.live.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import price.PriceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.decoration.R;
import com.quarinex.decoration.live.model.RoomDetailModel;

import app.goods.GoodsActionListener;

import java.util.concurrent.TimeUnit;

public class GoodsView extends LinearLayout {

    private View operationNoneView;
    private View currentDataView;
    private ImageView currentDataIcon;
    private TextView currentDataName;
    private View removeButton;
    private RoomDetailModel.GoodsBean data;
    private GoodsActionListener listener;


    /**
     * Each shorter constructor delegates to the three-argument one, so initView runs exactly once
     * for every creation path.
     */
    public GoodsView(Context context) {
        this(context, null);
    }


    public GoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Click handler for the remove button. The click argument is ignored.
     */
    private void onRemoveClicked(Object o) throws Exception {
        clearData();
    }

    /**
     * Resets the slot to the placeholder and notifies the listener. The listener runs after the
     * data has been nulled, so getData already returns null inside the callback.
     */
    private void clearData() {
        this.data = null;
        operationNoneView.setVisibility(VISIBLE);
        currentDataView.setVisibility(GONE);
        if (listener != null) {
            listener.bindGoods(this);
        }
    }

    public void initView(Context context) {
        // Inflates the layout into this view itself, so the returned root is this LinearLayout and
        // all child lookups search its new children.
        View root = LayoutInflater.from(context).inflate(R.layout.live_layout_goods, this);
        operationNoneView = root.findViewById(R.id.ll_operation_none);
        currentDataView = root.findViewById(R.id.ll_current_data);
        currentDataIcon = root.findViewById(R.id.iv_current_data_icon);
        currentDataName = root.findViewById(R.id.tv_current_data_name);
        removeButton = root.findViewById(R.id.iv_remove_current_data);

        // Only the first click within each 1500 ms window is passed on, so a double tap clears the
        // slot just once.
        RxView.clicks(removeButton).throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe(this::onRemoveClicked);
    }

    public RoomDetailModel.GoodsBean getData() {
        return data;
    }

    /**
     * A null value is routed through clearData, so clearing programmatically also calls the
     * listener.
     */
    public void setData(RoomDetailModel.GoodsBean data) {
        this.data = data;
        if (data==null){
            clearData();
            return;
        }
        operationNoneView.setVisibility(GONE);
        currentDataView.setVisibility(VISIBLE);
        // Items with type 99 or 98 show their name. Any other type shows its price instead.
        if (data.getObj_type() == 99 ||data.getObj_type() ==98){
            currentDataName.setText(data.getObj_name());
        }else{
            // The price text starts with "¥". The span then shrinks that first character to 11
            // density-independent pixels, while the digits keep the TextView's size.
            SpannableStringBuilder builder = new SpannableStringBuilder("¥" + PriceUtils.formatPrice(data.getObj_price()));
            if (!TextUtils.isEmpty(builder)) {
                builder.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            currentDataName.setText(builder);

        }
        // Only the first cover image is loaded. Without a cover, the icon is cleared so the image
        // of an earlier item does not remain.
        if(data.getObj_extend()!=null&&data.getObj_extend().getCover_img()!=null&&!data.getObj_extend().getCover_img().isEmpty()){
            // DiskCacheStrategy.RESOURCE caches the decoded, transformed image rather than the
            // original download.
            Glide.with(getContext()).load(data.getObj_extend().getCover_img().get(0).getUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(currentDataIcon);
        }else{
            currentDataIcon.setImageBitmap(null);
        }
    }



    public GoodsActionListener getListener() {
        return listener;
    }

    public void setListener(GoodsActionListener listener) {
        this.listener = listener;
    }
}
