package com.quarinex.common.ui.main.tabbar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import image.ImageLoader;

import com.daldenia.component.R;

import java.util.Locale;

import k2.CacheStrategy;

import com.quarinex.component.util.ScreenUtils;

public class BottomBarItem extends LinearLayout {
    public Drawable iconNormalDrawable;
    public Drawable iconSelectedDrawable;
    public String iconNormalUrl;
    public String iconSelectedUrl;
    public String text;
    public int textSize = 10;
    public int textColorNormal = 0xff999999;
    public int textColorSelected = 0xff46c01b;
    public int iconWidth;
    public int iconHeight;
    public int itemPadding;
    public int itemPaddingLeft;
    public int itemPaddingTop;
    public int itemPaddingRight;
    public int itemPaddingBottom;

    public int itemContentSpace = 0;

    public boolean openTouch = false;
    public Drawable touchDrawable;

    public BottomBarModel bottomBarModel;

    /**
     * unread
     */
    public int unreadTextSize = 10;
    public int unreadTextColor;
    public Drawable unreadBackground;
    public int unreadNumThreshold = 99;
    public UnreadType unreadType = UnreadType.POINT;

    public enum UnreadType {
        NUMBER, POINT
    }

    public ImageView imageView;
    public TextView textView;
    public TextView tvUnread;
    public Context context;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        initViews();
    }

    private void initViews() {
        View.inflate(context, R.layout.layout_tab_item, this);
        imageView = findViewById(R.id.iv_icon);
        tvUnread = findViewById(R.id.tv_unred_num);
        textView = findViewById(R.id.tv_text);
    }

    private void playScaleAnimation() {
        ObjectAnimator objectAnimatorx = ObjectAnimator.ofFloat(imageView, "scaleX",
                new float[]{1f, 0.8f, 1f});
        ObjectAnimator objectAnimatory = ObjectAnimator.ofFloat(imageView, "scaleY",
                new float[]{1f, 0.8f, 1f});
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(300);
        animSet.play(objectAnimatorx).with(objectAnimatory);
        animSet.start();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        iconNormalDrawable = typedArray.getDrawable(R.styleable.BottomBarItem_iconNormal);
        iconSelectedDrawable = typedArray.getDrawable(R.styleable.BottomBarItem_iconSelected);
        text = typedArray.getString(R.styleable.BottomBarItem_itemText);
        textSize = typedArray.getDimensionPixelSize(R.styleable.BottomBarItem_itemTextSize, ScreenUtils.spToPx(context, textSize));
        textColorNormal = typedArray.getColor(R.styleable.BottomBarItem_textColorNormal, textColorNormal);
        textColorSelected = typedArray.getColor(R.styleable.BottomBarItem_textColorSelected, textColorSelected);
        itemContentSpace = typedArray.getDimensionPixelSize(R.styleable.BottomBarItem_itemContentSpace, ScreenUtils.dpToPx(context, itemContentSpace));
        openTouch = typedArray.getBoolean(R.styleable.BottomBarItem_openTouchBg, openTouch);
        touchDrawable = typedArray.getDrawable(R.styleable.BottomBarItem_touchDrawable);
        iconWidth = typedArray.getDimensionPixelSize(R.styleable.BottomBarItem_iconWidth, 0);
        iconHeight = typedArray.getDimensionPixelSize(R.styleable.BottomBarItem_iconHeight, 0);
        itemPadding = typedArray.getDimensionPixelSize(R.styleable.BottomBarItem_itemPadding, 0);
        itemPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.BottomBarItem_itemPaddingLeft, 0);
        itemPaddingTop = typedArray.getDimensionPixelSize(R.styleable.BottomBarItem_itemPaddingTop, 0);
        itemPaddingRight = typedArray.getDimensionPixelSize(R.styleable.BottomBarItem_itemPaddingRight, 0);
        itemPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.BottomBarItem_itemPaddingBottom, 0);
        unreadTextSize = typedArray.getDimensionPixelSize(R.styleable.BottomBarItem_unreadTextSize, ScreenUtils.spToPx(context, unreadTextSize));
        unreadTextColor = typedArray.getColor(R.styleable.BottomBarItem_unreadTextColor, Color.WHITE);
        unreadBackground = typedArray.getDrawable(R.styleable.BottomBarItem_unreadBackground);
        unreadNumThreshold = typedArray.getInteger(R.styleable.BottomBarItem_unreadThreshold, 99);
        int unread = typedArray.getInt(R.styleable.BottomBarItem_unreadType, UnreadType.POINT.ordinal());
        unreadType = UnreadType.values()[unread];
        typedArray.recycle();
    }

    private void updateLayout() {
        if (itemPadding != 0) {
            setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        } else {
            setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom);
        }

        FrameLayout.LayoutParams imageViewLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        if (iconWidth != 0 && iconHeight != 0) {
            imageViewLayoutParams.width = iconWidth;
            imageViewLayoutParams.height = iconHeight;
        } else {
            if (!TextUtils.isEmpty(text)) {
                imageViewLayoutParams.width = ScreenUtils.dpToPx(getContext(), 22);
                imageViewLayoutParams.height = ScreenUtils.dpToPx(getContext(), 22);
            } else {
                imageViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                imageViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        imageView.setLayoutParams(imageViewLayoutParams);

        MarginLayoutParams tvUnreadLayoutParams = (MarginLayoutParams) tvUnread.getLayoutParams();
        Drawable unreadbg = null;
        if (unreadType == UnreadType.POINT) {
            tvUnreadLayoutParams.leftMargin = ScreenUtils.dpToPx(context, 10);
            unreadbg = unreadBackground == null ? getResources().getDrawable(R.drawable.shape_unread) : unreadBackground;
        } else {
            tvUnreadLayoutParams.leftMargin = ScreenUtils.dpToPx(context, 14);
            unreadbg = unreadBackground == null ? getResources().getDrawable(R.drawable.shape_point) : unreadBackground;
        }
        tvUnread.setLayoutParams(tvUnreadLayoutParams);
        tvUnread.setBackground(unreadbg);

    }

    private void updateContent(boolean selectedFlag) {
        boolean flag = !TextUtils.isEmpty(iconNormalUrl) && !TextUtils.isEmpty(iconSelectedUrl);
        if (flag) {
            ImageLoader.with(context)
                    .load(selectedFlag ? iconSelectedUrl : iconNormalUrl)
                    .placeholder(imageView.getDrawable())
                    .cacheStrategy(CacheStrategy.DEFAULT)
                    .into(imageView);
        } else {
            imageView.setImageDrawable(selectedFlag ? iconSelectedDrawable : iconNormalDrawable);
        }
        tvUnread.setTextSize(TypedValue.COMPLEX_UNIT_PX, unreadTextSize);
        tvUnread.setTextColor(unreadTextColor);

        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setTextColor(0xffff0000);
            textView.setTextColor(selectedFlag ? textColorSelected : textColorNormal);
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.topMargin = TextUtils.isEmpty(text) ? 0 : itemContentSpace;
        textView.setLayoutParams(layoutParams);

        if (openTouch) {
            setBackground(touchDrawable);
        }
    }

    public void refresh() {
        updateContent(isSelected());
    }

    public BottomBarModel getBottomBarModel() {
        return bottomBarModel;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public Drawable getIconNormalDrawable() {
        return iconNormalDrawable;
    }

    public String getIconNormalUrl() {
        return iconNormalUrl;
    }

    public Drawable getIconSelectedDrawable() {
        return iconSelectedDrawable;
    }

    public String getIconSelectedUrl() {
        return iconSelectedUrl;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getItemContentSpace() {
        return itemContentSpace;
    }

    public int getItemPadding() {
        return itemPadding;
    }

    public int getItemPaddingBottom() {
        return itemPaddingBottom;
    }

    public int getItemPaddingLeft() {
        return itemPaddingLeft;
    }

    public int getItemPaddingRight() {
        return itemPaddingRight;
    }

    public int getItemPaddingTop() {
        return itemPaddingTop;
    }

    public String getText() {
        return text;
    }

    public int getTextColorNormal() {
        return textColorNormal;
    }

    public int getTextColorSelected() {
        return textColorSelected;
    }

    public int getTextSize() {
        return textSize;
    }

    public TextView getTextView() {
        return textView;
    }

    public Drawable getTouchDrawable() {
        return touchDrawable;
    }

    public TextView getTvUnread() {
        return tvUnread;
    }

    public Drawable getUnreadBackground() {
        return unreadBackground;
    }

    public int getUnreadNumThreshold() {
        return unreadNumThreshold;
    }

    public int getUnreadTextColor() {
        return unreadTextColor;
    }

    public int getUnreadTextSize() {
        return unreadTextSize;
    }

    public UnreadType getUnreadType() {
        return unreadType;
    }

    public boolean isOpenTouch() {
        return openTouch;
    }

    public void setBottomBarModel(BottomBarModel bottomBarModel) {
        this.bottomBarModel = bottomBarModel;
        if (bottomBarModel != null) {
            iconNormalDrawable = bottomBarModel.getNormalDrawable();
            iconSelectedDrawable = bottomBarModel.getSelectedDrawable();
            iconNormalUrl = bottomBarModel.getNormalDrawableUrl();
            iconSelectedUrl = bottomBarModel.getSelectedDrawableUrl();

            text = bottomBarModel.getContentText();
            try {
                textColorNormal = Color.parseColor(bottomBarModel.getTextColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textColorSelected = Color.parseColor(bottomBarModel.getSelectedColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateLayout();
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public void setIconNormalDrawable(Drawable iconNormalDrawable) {
        this.iconNormalDrawable = iconNormalDrawable;
    }

    public void setIconNormalUrl(String iconNormalUrl) {
        this.iconNormalUrl = iconNormalUrl;
    }

    public void setIconSelectedDrawable(Drawable iconSelectedDrawable) {
        this.iconSelectedDrawable = iconSelectedDrawable;
    }

    public void setIconSelectedUrl(String iconSelectedUrl) {
        this.iconSelectedUrl = iconSelectedUrl;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setItemContentSpace(int itemContentSpace) {
        this.itemContentSpace = itemContentSpace;
    }

    public void setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
    }

    public void setItemPaddingBottom(int itemPaddingBottom) {
        this.itemPaddingBottom = itemPaddingBottom;
    }

    public void setItemPaddingLeft(int itemPaddingLeft) {
        this.itemPaddingLeft = itemPaddingLeft;
    }

    public void setItemPaddingRight(int itemPaddingRight) {
        this.itemPaddingRight = itemPaddingRight;
    }

    public void setItemPaddingTop(int itemPaddingTop) {
        this.itemPaddingTop = itemPaddingTop;
    }

    public void setOpenTouch(boolean openTouch) {
        this.openTouch = openTouch;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateContent(selected);
        if (selected) {
            playScaleAnimation();
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColorNormal(int textColorNormal) {
        this.textColorNormal = textColorNormal;
    }

    public void setTextColorSelected(int textColorSelected) {
        this.textColorSelected = textColorSelected;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setTouchDrawable(Drawable touchDrawable) {
        this.touchDrawable = touchDrawable;
    }

    public void setTvUnread(TextView tvUnread) {
        this.tvUnread = tvUnread;
    }

    public void setUnreadBackground(Drawable unreadBackground) {
        this.unreadBackground = unreadBackground;
    }

    public void setUnreadNum(int num) {
        if (unreadType == UnreadType.POINT) {
            return;
        }
        if (num <= 0) {
            tvUnread.setVisibility(GONE);
        } else if (num <= unreadNumThreshold) {
            tvUnread.setVisibility(VISIBLE);
            tvUnread.setText(String.valueOf(num));
        } else {
            tvUnread.setVisibility(VISIBLE);
            tvUnread.setText(String.format(Locale.CHINA, "%d+", unreadNumThreshold));
        }
    }

    public void setUnreadNum(UnreadType type, int num) {
        if (type == UnreadType.POINT) {
            tvUnread.setVisibility(View.VISIBLE);
            tvUnread.setText("");
        } else {
            if (num <= 0) {
                tvUnread.setVisibility(GONE);
            } else if (num <= unreadNumThreshold) {
                tvUnread.setVisibility(VISIBLE);
                tvUnread.setText(String.valueOf(num));
            } else {
                tvUnread.setVisibility(VISIBLE);
                tvUnread.setText(String.format(Locale.CHINA, "%d+", unreadNumThreshold));
            }
        }
    }

    public void setUnreadNumThreshold(int unreadNumThreshold) {
        this.unreadNumThreshold = unreadNumThreshold;
    }

    public void setUnreadTextColor(int unreadTextColor) {
        this.unreadTextColor = unreadTextColor;
    }

    public void setUnreadTextSize(int unreadTextSize) {
        this.unreadTextSize = unreadTextSize;
    }

    public void setUnreadType(UnreadType unreadType) {
        this.unreadType = unreadType;
    }

    public void setUnreadVisibility(int visibility) {
        tvUnread.setVisibility(visibility);
    }

}
