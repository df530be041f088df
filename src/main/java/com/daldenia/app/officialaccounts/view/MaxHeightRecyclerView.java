/*
 * A RecyclerView whose measured height is capped by a maxHeight attribute or setter whenever that
 * cap is positive.
 */
package com.daldenia.app.officialaccounts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.component.officialaccounts.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight = 0;

    /**
     * No attributes are read here, so the cap stays 0, meaning no cap, until setmMaxHeight is
     * called.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content, whose negative values
        // leave the cap off, as 0 does.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The parent's height spec is replaced, not combined: with a cap of 400 the view
            // measures at most 400 px even if the parent offered more or asked for an exact size.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setmMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        invalidate();
    }

}
