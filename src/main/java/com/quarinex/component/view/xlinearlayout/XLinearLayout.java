/*
 * Builds its child views from an adapter. setAdapter registers a runnable with the adapter, so
 * each notifyDataSetChanged calls buildRows. buildRows removes every child and creates one fresh
 * row per item.
 */
package com.quarinex.component.view.xlinearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A LinearLayout filled from an adapter: one row per item, all shown (no scrolling, no
 * recycling). For short lists inside list rows.
 */
public class XLinearLayout<T> extends LinearLayout {

    private XLinearLayoutAdapter<T> adapter;
    private final Runnable rebuild = new Runnable() {
        @Override
        public void run() {
            buildRows();
        }
    };

    public XLinearLayout(Context context) {
        super(context);
    }

    public XLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(XLinearLayoutAdapter<T> adapter) {
        // Detaches from the previous adapter so that its later changes no longer rebuild this
        // layout.
        if (this.adapter != null) {
            this.adapter.unregisterObserver(rebuild);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(rebuild);
        }
        buildRows();
    }

    private void buildRows() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A new row is inflated for every item and never reused. attachToRoot is false, so the
            // row gets this layout's params but is added only by addView below. With layoutId 0,
            // getView receives null and must build the view itself; a null result is skipped.
            View row = adapter.layoutId != 0 ? inflater.inflate(adapter.layoutId, this, false) : null;
            View view = adapter.getView(i, row, this, i == count - 1);
            if (view != null) {
                addView(view);
            }
        }
    }
}
