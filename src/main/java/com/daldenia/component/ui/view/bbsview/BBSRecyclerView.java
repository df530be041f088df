/*
 * Fixes the item type of BBSRecyclerView2 to Object, so one list can hold mixed items; each
 * constructor passes its arguments unchanged to the matching superclass constructor.
 */
package com.daldenia.component.ui.view.bbsview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The paged list of AbsBBSRecyclerView for items of any type.
 */
public class BBSRecyclerView extends BBSRecyclerView2<Object> {

    public BBSRecyclerView(Context context) {
        super(context);
    }

    public BBSRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BBSRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
