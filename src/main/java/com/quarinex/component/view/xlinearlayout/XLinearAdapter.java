/*
 * Adds no behaviour of its own: both constructors pass straight to XLinearLayoutAdapter, so a
 * subclass only overrides bindView to fill each row.
 */
package com.quarinex.component.view.xlinearlayout;

import android.content.Context;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * An XLinearLayoutAdapter; subclasses usually bind their rows in bindView.
 */
public class XLinearAdapter<T> extends XLinearLayoutAdapter<T> {

    public XLinearAdapter(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    public XLinearAdapter(Context context, @LayoutRes int layoutId, List<T> data) {
        super(context, layoutId, data);
    }
}
