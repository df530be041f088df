/*
 * Renders one product card from any of five data models: image, name, price, profit or struck-out
 * old price, type tag and start time. Every constructor leads to initViews, which inflates the
 * card layout into this RelativeLayout and caches the child views and the context, so a setter can
 * be called straight after construction. Each setter loads the image with Glide using a
 * placeholder and a resource disk cache, then sets, shows or hides the text views itself. A view
 * that a setter leaves untouched keeps whatever an earlier call put there, which is why several
 * setters reset strike-through and visibility explicitly. Shared helpers build the yen-prefixed
 * price and profit spans, the source tag and the start-time text.
 */
package com.daldenia.component.productpool.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import app.text.RoundRectTextSpan;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.model.MKTListModel;
import com.daldenia.component.productpool.model.PTProductResponse;
import com.daldenia.component.productpool.model.ProductInfo;
import com.daldenia.component.productpool.model.SalableMarketingListItem;
import com.daldenia.component.productpool.model.TopicProductInfo;

import java.util.List;

import app.ui.DisplayUtils;

public class EditProductView extends RelativeLayout {
    private ImageView picView;
    private TextView nameView, combView;
    private TextView priceView;
    private TextView descView;
    private Context context;
    private TextView startTimeView;
    private TextView priceOldView;
    private TextView typeTagView;

    public EditProductView(Context context) {
        this(context, null);
    }

    /**
     * Accepts a timestamp in seconds or milliseconds as text: strings shorter than 13 characters
     * count as seconds and are multiplied by 1000, so "123456" becomes 123456000 ms. The result is
     * formatted as month.day hour:minute with a start suffix. Empty input or a parse failure
     * returns "", which callers use to hide the view.
     */
    private static String formatStartTime(String startTime) {
        String startTimeText = "";
        if (TextUtils.isEmpty(startTime)) {
            return startTimeText;
        }
        try {
            long startTimeLong = new Long(startTime);
            if (startTime.length() < 13) {
                //不足13位按秒处理，转为毫秒
                startTimeLong = startTimeLong * 1000;
            }
            startTimeText = TimeUtils.millis2String(startTimeLong, "MM.dd HH:mm") + "开始";
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return startTimeText;
    }
    public void initViews(Context context) {
        // Inflates with this layout as parent and attaches it, so the children become children of
        // this card and are found on it.
        View view = LayoutInflater.from(context).inflate(R.layout.productpool_product_info_layout, this);
        picView = view.findViewById(R.id.pic);
        startTimeView = view.findViewById(R.id.tv_start_time);
        nameView = view.findViewById(R.id.name);
        combView = view.findViewById(R.id.comb);
        priceOldView = view.findViewById(R.id.tv_price_old);
        typeTagView = view.findViewById(R.id.tv_type_tag);
        priceView = view.findViewById(R.id.price);
        descView = view.findViewById(R.id.desc);
        this.context = context;
    }

    /**
     * Only the yen sign is shrunk, to 12 dp; the formatted price keeps the view's own text size,
     * for example the 15 sp the setters apply.
     */
    private SpannableStringBuilder buildPriceSpan(String price) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString symbolSpan = new SpannableString("¥");
        symbolSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, symbolSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(symbolSpan);

        String priceText = PriceUtils.formatPrice(price);
        SpannableString priceSpan = new SpannableString(priceText);
        spannableStringBuilder.append(priceSpan);
        return spannableStringBuilder;
    }

    /**
     * Works like buildPriceSpan, but the small 12 dp prefix is the earn label followed by the yen
     * sign.
     */
    private SpannableStringBuilder buildProfitSpan(String profit) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString symbolSpan = new SpannableString("赚 ¥");
        symbolSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, symbolSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(symbolSpan);

        String priceText = PriceUtils.formatPrice(profit);
        SpannableString priceSpan = new SpannableString(priceText);
        spannableStringBuilder.append(priceSpan);
        return spannableStringBuilder;
    }

    public void setData(ProductInfo o) {
        if (o == null) {
            return;
        }

        RequestBuilder<Drawable> builder = Glide.with(context).load(o.getSkuPicUrl())
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        builder.into(picView);


        // Source 1 items get the rounded tag from getSourceTag in front of the name, separated by
        // a space; other sources show the plain name.
        if (o.getSource() == 1) {
            SpannableStringBuilder orderItemTitle = new SpannableStringBuilder();
            orderItemTitle.append(getSourceTag());
            orderItemTitle.append(" ");
            orderItemTitle.append(o.getSkuName());
            nameView.setText(orderItemTitle);
        } else {
            nameView.setText(o.getSkuName());
        }
        // Without a reference price, the view switches to small grey fallback text; with one, it
        // goes back to the 15 sp red style, because an earlier call may have left the other style
        // behind.
        if (TextUtils.isEmpty(o.getSkuReferPrice())) {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            priceView.setTextColor(getResources().getColor(R.color._999999));
            priceView.setText("价格以门店为准");
        } else {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            priceView.setTextColor(Color.parseColor("#D0021B"));
            priceView.setText(buildPriceSpan(o.getSkuReferPrice()));
        }

        descView.setVisibility(View.VISIBLE);
        // Strike-through is turned off because the TopicProductInfo setter turns it on for this
        // same view.
        descView.getPaint().setStrikeThruText(false);
        // Profit appears only when it parses as a long above zero; a non-empty value that is not
        // an integer makes Long.parseLong throw NumberFormatException, which is not caught here.
        if (!TextUtils.isEmpty(o.getProfit()) && Long.parseLong(o.getProfit()) > 0) {
            descView.setText(buildProfitSpan(o.getProfit()));
        } else {
            descView.setText("");
        }
        // The old price becomes INVISIBLE and keeps its space, while the start time and tag become
        // GONE.
        priceOldView.setVisibility(View.INVISIBLE);
        startTimeView.setVisibility(View.GONE);
        typeTagView.setVisibility(View.GONE);


    }

    /**
     * Follows the same steps as setData(ProductInfo), but with retail price and commission and
     * without the source tag.
     */
    public void setPTProductInfo(PTProductResponse.PTProductInfo o) {
        if (o == null) {
            return;
        }

        RequestBuilder<Drawable> builder = Glide.with(context).load(o.getPicUrl())
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        builder.into(picView);

        SpannableStringBuilder orderItemTitle = new SpannableStringBuilder();
        orderItemTitle.append(o.getSkuName());
        nameView.setText(orderItemTitle);

        if (TextUtils.isEmpty(o.getRetailPrice())) {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            priceView.setTextColor(getResources().getColor(R.color._999999));
            priceView.setText("价格以门店为准");
        } else {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            priceView.setTextColor(Color.parseColor("#D0021B"));
            priceView.setText(buildPriceSpan(o.getRetailPrice()));
        }

        descView.setVisibility(View.VISIBLE);
        descView.getPaint().setStrikeThruText(false);
        // Same parsing rule as the profit check: only a positive integer string shows the
        // commission, and a non-integer value throws.
        if (!TextUtils.isEmpty(o.getCommission()) && Long.parseLong(o.getCommission()) > 0) {
            descView.setText(buildProfitSpan(o.getCommission()));
        } else {
            descView.setText("");
        }
        priceOldView.setVisibility(View.INVISIBLE);
        startTimeView.setVisibility(View.GONE);
        typeTagView.setVisibility(View.GONE);


    }
    /**
     * The padding is 4 dp converted to pixels; the span covers the whole tag text with the two
     * given colors.
     */
    private SpannableString getSourceTag() {
        SpannableString topicTypeSpannableStr = new SpannableString("平台商品");
        int padding = DisplayUtils.dpToPx(4.0F);
        RoundRectTextSpan textFontSpan = new RoundRectTextSpan(Color.parseColor("#FFFFEEEC"),
                Color.parseColor("#FF5747"), padding);
        topicTypeSpannableStr.setSpan(textFontSpan, 0, topicTypeSpannableStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return topicTypeSpannableStr;
    }

    public EditProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the child views exist before any setter runs.
     */
    public EditProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setData(MKTListModel.ListBean object) {
        if (object == null) {
            return;
        }
        // Only the first cover image is used; a null or empty list passes a null URL to Glide.
        List<String> imgUrl = object.getCover_img();
        String url = null;
        if (imgUrl != null && !imgUrl.isEmpty()) {
            url = imgUrl.get(0);
        }
        RequestBuilder<Drawable> builder = Glide.with(context).load(url)
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        builder.into(picView);


        nameView.setText(object.getTitle());

        String tagText = object.getTypeName();
        if(TextUtils.isEmpty(tagText)) {
            typeTagView.setVisibility(View.GONE);
        } else {
            typeTagView.setVisibility(View.VISIBLE);
            typeTagView.setText(tagText);
        }

        if (TextUtils.isEmpty(object.getFloor_price())) {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            priceView.setTextColor(getResources().getColor(R.color._999999));
            priceView.setText("价格以门店为准");
        } else {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            priceView.setTextColor(Color.parseColor("#D0021B"));
            priceView.setText(buildPriceSpan(object.getFloor_price()));
        }
        // The old price is hidden when it is empty or exactly "0"; other strings, such as "0.00",
        // are still shown with strike-through.
        if (TextUtils.isEmpty(object.getOriginal_price()) || TextUtils.equals("0", object.getOriginal_price())) {
            priceOldView.setVisibility(View.INVISIBLE);
        } else {
            priceOldView.setVisibility(View.VISIBLE);
            priceOldView.setText("¥" + PriceUtils.formatPrice(object.getOriginal_price()));
            priceOldView.getPaint().setStrikeThruText(true);
        }

        // An empty result from formatStartTime, whether from a missing value or a bad one, hides
        // the start-time view.
        String startTimeText = formatStartTime(object.getStart_time());
        if(TextUtils.isEmpty(startTimeText)) {
            startTimeView.setVisibility(View.GONE);
        } else {
            startTimeView.setVisibility(View.VISIBLE);
            startTimeView.setText(startTimeText);
        }
    }

    /**
     * Uses the member price as the main price and the retail price as the struck-out old price;
     * appending "" turns the numeric member price into the text buildPriceSpan expects.
     */
    public void setData(SalableMarketingListItem marketingListItem) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(marketingListItem.getSkuPic())
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        builder.into(picView);

        nameView.setText(marketingListItem.getPkgName());

        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        priceView.setTextColor(Color.parseColor("#D0021B"));
        priceView.setText(buildPriceSpan(marketingListItem.getOriginalMemPrice() + ""));
        // Only this setter hides combView.
        combView.setVisibility(View.GONE);
        // The old price text is cleared when the retail price is 0 or equals the member price:
        // retail 1000 with member 1000 leaves it blank, while retail 1200 with member 1000 shows
        // 1200 struck out.
        if (marketingListItem.getOriginalRetailPrice() == 0 || marketingListItem.getOriginalRetailPrice() == marketingListItem.getOriginalMemPrice()) {
            priceOldView.setText("");
        } else {
            priceOldView.setVisibility(View.VISIBLE);
            priceOldView.setText("¥" + PriceUtils.formatPrice(marketingListItem.getOriginalRetailPrice()));
            priceOldView.getPaint().setStrikeThruText(true);
        }
        startTimeView.setVisibility(View.GONE);
        typeTagView.setVisibility(View.GONE);
    }

    public void setData(TopicProductInfo object) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(object.getPicurl())
                .placeholder(R.drawable.ls_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        builder.into(picView);

        // Builds its own price span instead of using buildPriceSpan: 18 sp text with only the
        // leading yen sign, characters 0 to 1, set to 14 dp.
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("¥"
                + PriceUtils.formatPrice(object.getShowPrice()));
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(spannableStringBuilder);
        priceView.setTextColor(Color.parseColor("#D0021B"));

        // descView shows the struck-out price only when it differs from the show price; when the
        // two are equal, descView is hidden.
        if (object.getShowPrice() != object.getDeleteLinePrice()) {
            descView.setVisibility(View.VISIBLE);
            descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            SpannableStringBuilder delPriceStyle = new SpannableStringBuilder("¥"
                    + PriceUtils.formatPrice(object.getDeleteLinePrice()));
            delPriceStyle.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            descView.setText(delPriceStyle);
            // Anti-aliasing and strike-through are set on the view's shared paint, so they stay in
            // place until another setter resets them.
            descView.getPaint().setAntiAlias(true);
            descView.getPaint().setStrikeThruText(true);
            descView.setTextColor(Color.parseColor("#999999"));
        } else {
            descView.setVisibility(View.GONE);
        }

        String tagText = getActTypeLabel(object);
        if(TextUtils.isEmpty(tagText)) {
            typeTagView.setVisibility(View.GONE);
        } else {
            typeTagView.setVisibility(View.VISIBLE);
            typeTagView.setText(tagText);
        }

        nameView.setText(object.getName());
        startTimeView.setVisibility(View.GONE);
    }

    /**
     * Labels only source 2 items; anything else returns "". A null actType and codes not listed
     * also return "".
     */
    private String getActTypeLabel(TopicProductInfo object) {
        int source = object.getSource();
        if (source == 2 && object.getActType() != null) {
            String actType = object.getActType();
            // Codes are pipe-separated strings, and several can share one label: "1|3|2", "1|3|3"
            // and "1|3|4" all give the same label.
            switch (actType) {
                case "1|1":
                case "1|1|0":
                    return "砍价";
                case "1|3|3":
                case "1|3|2":
                case "1|3|4":
                    return "拼团";
                case "1|10|1":
                    return "秒杀";
                case "1|10|2":
                    return "特卖";
                case "1|10|3":
                    return "预售";
                default:
                    break;
            }
        }
        return "";
    }

}
