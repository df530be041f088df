/*
 * Renders one product row: a picture loaded with Glide, a name, a price line and an optional
 * profit line. It can be filled from either of two product models, through setData or
 * setPTProductInfo. Both setters take the same path: load the picture into pic, set name, switch
 * price between a small grey tip and a larger coloured formatted price depending on whether a
 * refer price exists, then fill desc with the profit text or clear it. The views are looked up in
 * initViews, which every constructor reaches, so either setter can be called any time after
 * construction.
 */
package com.quarinex.decoration.editer.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import price.PriceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarinex.decoration.R;
import com.daldenia.component.productpool.model.PTProductResponse;
import com.daldenia.component.productpool.model.ProductInfo;

import app.span.RoundedTagSpan;

import app.ui.DisplayUtils;

/**
 * Product row with picture, name, price and an optional profit line. setData and
 * setPTProductInfo fill it from two different product models.
 */
public class EditProductView extends RelativeLayout {

    private ImageView pic;
    private TextView name;
    private TextView price;
    private TextView desc;
    private Context context;

    public EditProductView(Context context) {
        this(context, null);
    }

    public EditProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so initViews runs exactly once for every
     * way the view is created.
     */
    public EditProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * Builds a two-part text: a one-character prefix at 12 dip (the true flag makes
     * AbsoluteSizeSpan use dip), then the currency sign with PriceUtils.formatPrice of profit in
     * the view's own size. Callers pass only values that isPositiveLong accepts.
     */
    private SpannableStringBuilder buildProfitText(String profit) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spanLeftTag = new SpannableString("\u8d5a");
        // The exclusive end keeps the size span from spreading over the price text appended after
        // it, so only the prefix is shrunk.
        spanLeftTag.setSpan(new AbsoluteSizeSpan(12, true), 0, spanLeftTag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spanLeftTag);

        SpannableString value = new SpannableString("\u00a5" + PriceUtils.formatPrice(profit));
        builder.append(value);

        return builder;
    }

    /**
     * True only for a whole number above zero: "150" gives true, while "0" and "-3" give false.
     * "1.5", "" and null make parseLong throw NumberFormatException, which also gives false.
     */
    private static boolean isPositiveLong(String text) {
        try {
            return Long.parseLong(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A fixed label drawn with RoundedTagSpan using two colours and a 4 dp value converted to
     * pixels. setData puts it in front of the name when source is 1.
     */
    private SpannableString getSourceTag() {
        SpannableString span = new SpannableString("平台商品");
        span.setSpan(
                new RoundedTagSpan(Color.parseColor("#FFFFEEEC"), Color.parseColor("#FF5747"), DisplayUtils.dpToPx(4.0F)),
                0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Passing this as the root attaches the layout's content under this RelativeLayout and returns
     * this. The lookups therefore search the row's own children.
     */
    public void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.decoration_product_info_layout, this);
        pic = (ImageView) view.findViewById(R.id.pic);
        name = (TextView) view.findViewById(R.id.name);
        price = (TextView) view.findViewById(R.id.price);
        desc = (TextView) view.findViewById(R.id.desc);
        // Kept for the image loads in setData and setPTProductInfo.
        this.context = context;
    }

    /**
     * Null data returns early and leaves whatever the row showed before untouched.
     */
    public void setData(ProductInfo data) {
        if (data == null) {
            return;
        }

        // The placeholder shows until the image arrives. RESOURCE caches the decoded result, and
        // dontAnimate makes the picture appear without a fade when the row is filled again.
        Glide.with(context).load(data.getSkuPicUrl()).placeholder(R.drawable.ls_default_icon).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().into(pic);

        // Only source 1 gets the tag, followed by a space so the label does not touch the name.
        // Any other value shows the plain name.
        if (data.getSource() == 1L) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(getSourceTag());
            spannableStringBuilder.append(" ");//添加一个空格符
            spannableStringBuilder.append(data.getSkuName());
            name.setText(spannableStringBuilder);
        } else {
            name.setText(data.getSkuName());
        }

        // Both branches set size and colour as well as text. A view filled earlier through the
        // other branch would otherwise keep the wrong style.
        if (TextUtils.isEmpty(data.getSkuReferPrice())) {
            price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            price.setTextColor(getResources().getColor(R.color._999999));
            price.setText(R.string.decoration_edit_product_pool_price_tips);
        } else {
            price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            price.setTextColor(getResources().getColor(R.color.text_color_FF3A00));
            price.setText("¥" + PriceUtils.formatPrice(data.getSkuReferPrice()));
        }

        // desc is cleared when the profit is absent or not positive, so a row never keeps an
        // earlier profit line.
        if (!TextUtils.isEmpty(data.getProfit()) && isPositiveLong(data.getProfit())) {
            desc.setText(buildProfitText(data.getProfit()));
        } else {
            desc.setText("");
        }
    }

    /**
     * The same steps as setData, but it reads getPicUrl, getReferPrice and getCommission, and it
     * never adds the source tag.
     */
    public void setPTProductInfo(PTProductResponse.PTProductInfo data) {
        if (data == null) {
            return;
        }

        Glide.with(context).load(data.getPicUrl()).placeholder(R.drawable.ls_default_icon).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().into(pic);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(data.getSkuName());
        name.setText(spannableStringBuilder);

        if (TextUtils.isEmpty(data.getReferPrice())) {
            price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            price.setTextColor(getResources().getColor(R.color._999999));
            price.setText(R.string.decoration_edit_product_pool_price_tips);
        } else {
            price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            price.setTextColor(getResources().getColor(R.color.text_color_FF3A00));
            price.setText("¥" + PriceUtils.formatPrice(data.getReferPrice()));
        }

        if (!TextUtils.isEmpty(data.getCommission()) && isPositiveLong(data.getCommission())) {
            desc.setText(buildProfitText(data.getCommission()));
        } else {
            desc.setText("");
        }
    }

}
