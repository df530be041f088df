package com.quarinex.basic.view.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * One tab of a BottomBarLayout: its icon above its text. Selected, it shows the selected icon and
 * text colour. Icons come from the model's drawables or, failing those, its image URLs.
 */
public class BottomBarItem extends LinearLayout {

    private final BottomBarModel model;
    private final ImageView iconView;
    private final TextView textView;
    private final boolean cachedIcons;
    private boolean itemSelected;

    public BottomBarItem(Context context, BottomBarModel model, boolean cachedIcons) {
        super(context);
        this.model = model;
        this.cachedIcons = cachedIcons;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        boolean hasText = !TextUtils.isEmpty(model.getContentText());

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int iconSize = dp(hasText ? 24 : 40);
        addView(iconView, new LayoutParams(hasText ? iconSize : LayoutParams.WRAP_CONTENT, iconSize));
        iconView.setAdjustViewBounds(!hasText);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setText(model.getContentText());
        textView.setVisibility(hasText ? VISIBLE : GONE);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(2);
        addView(textView, textParams);

        applyState();
    }

    public void setItemSelected(boolean selected) {
        if (itemSelected != selected) {
            itemSelected = selected;
            applyState();
        }
    }

    private void applyState() {
        textView.setTextColor(parseColor(itemSelected ? model.getSelectedColor() : model.getTextColor(),
                itemSelected ? Color.parseColor("#333333") : Color.parseColor("#999999")));
        Drawable drawable = itemSelected ? model.getSelectedDrawable() : model.getNormalDrawable();
        String url = itemSelected ? model.getSelectedDrawableUrl() : model.getNormalDrawableUrl();
        if (drawable != null) {
            iconView.setImageDrawable(drawable);
        } else if (!TextUtils.isEmpty(url)) {
            if (cachedIcons) {
                Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate().into(iconView);
            } else {
                Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(iconView);
            }
        } else {
            iconView.setImageDrawable(null);
        }
        setSelected(itemSelected);
    }

    private static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
