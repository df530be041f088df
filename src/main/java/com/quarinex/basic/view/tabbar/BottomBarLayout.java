package com.quarinex.basic.view.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;

import com.quarinex.common.ui.main.tabbar.BottomBarItem;
import com.quarinex.common.ui.main.tabbar.BottomBarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one BottomBarItem per tab, side by side, one of them selected. A tap selects
 * the tab and tells the OnItemSelectedListener, unless that listener is also an
 * OnItemInterceptListener and intercepts the tap.
 */
public class BottomBarLayout extends LinearLayout {

    private final List<BottomBarItem> items = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cacheTab;
    private int currentItem = -1;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * True when the tabs came from the cache. The items load their icons the same way either way.
     */
    public void setIsCacheTab(boolean cacheTab) {
        this.cacheTab = cacheTab;
    }

    /**
     * Rebuilds the bar from the tabs and selects selectedIndex (the first tab when out of range).
     */
    public void setTabItems(List<BottomBarModel> tabs, int selectedIndex) {
        removeAllViews();
        items.clear();
        currentItem = -1;
        if (tabs == null) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            final BottomBarItem item = new BottomBarItem(getContext());
            item.setBottomBarModel(tabs.get(i));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(item, position);
                }
            });
            items.add(item);
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (!items.isEmpty()) {
            onPageSelected(selectedIndex >= 0 && selectedIndex < items.size() ? selectedIndex : 0);
        }
    }

    /**
     * Marks the tab at position as selected without telling the listener.
     */
    public void onPageSelected(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        currentItem = position;
    }

    private void onItemClicked(BottomBarItem item, int position) {
        if (onItemSelectedListener instanceof OnItemInterceptListener
                && ((OnItemInterceptListener) onItemSelectedListener).onTabInterceptor(item, position)) {
            return;
        }
        onPageSelected(position);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onTabSelected(item, position);
        }
    }

    /**
     * Told when a tab is tapped and selected. The bar calls onTabSelected, which by default hands
     * on to onItemSelected.
     */
    public interface OnItemSelectedListener {

        void onItemSelected(BottomBarItem item, int position);

        default void onTabSelected(BottomBarItem item, int position) {
            onItemSelected(item, position);
        }
    }

    /**
     * Asked before a tapped tab is selected; true keeps the current tab.
     */
    public interface OnItemInterceptListener {

        boolean onTabInterceptor(BottomBarItem item, int position);
    }
}
