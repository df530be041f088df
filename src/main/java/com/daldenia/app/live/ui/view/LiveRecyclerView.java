/*
 * RecyclerView that can cap its own height, set by the live_maxHeight attribute or by
 * setmMaxHeight.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.component.live.R;

/**
 * <pre>
 *     desc   : 直播RecyclerView
 * </pre>
 */
public class LiveRecyclerView extends RecyclerView {

    public LiveRecyclerView(Context context) {
        super(context);
    }

    public LiveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public LiveRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    /**
     * 0 means no cap; the one-argument constructor leaves it at 0.
     */
    private int maxHeight;

    private void loadAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveRecyclerView);
        // getLayoutDimension keeps the current value, 0, when the attribute is missing.
        maxHeight = typedArray.getLayoutDimension(R.styleable.LiveRecyclerView_live_maxHeight, maxHeight);

        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // With a cap, the parent's height spec is replaced by AT_MOST maxHeight. For example, 300
        // px lets the list grow with its items up to 300 px, however much room the parent offers.
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * A value of 0 or less removes the cap at the next measure pass.
     */
    public void setmMaxHeight(int mMaxHeight) {
        maxHeight = mMaxHeight;
        invalidate();
    }
}
