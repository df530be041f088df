/*
 * Exposes AbsBBSRecyclerView as a view class for items of type T without adding behaviour; the
 * three constructors match the standard view constructor forms and forward their arguments
 * unchanged.
 */
package com.daldenia.component.ui.view.bbsview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The paged list of AbsBBSRecyclerView, for items of type T.
 */
public class BBSRecyclerView2<T> extends AbsBBSRecyclerView<T> {

    public BBSRecyclerView2(Context context) {
        super(context);
    }

    public BBSRecyclerView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BBSRecyclerView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
