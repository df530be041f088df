/*
 * Makes a TypeFaceTextView square by measuring normally and then setting both dimensions to the
 * larger one.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quarinex.component.view.font.TypeFaceTextView;

public class SquareTextView extends TypeFaceTextView {
    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Example: a 120×80 measurement becomes 120×120; the parent's limits are not rechecked, so
        // the result can exceed them.
        int size = Math.max(getMeasuredHeight(), getMeasuredWidth());
        setMeasuredDimension(size, size);
    }
}
