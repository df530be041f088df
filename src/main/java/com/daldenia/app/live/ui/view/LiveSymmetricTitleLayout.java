/*
 * Lays out a three-child title bar so the middle child gets equal room on both sides. After normal
 * FrameLayout measuring, the middle child is re-measured to the total width minus twice the wider
 * of the two outer children; with any other child count it measures as a plain FrameLayout.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

class LiveSymmetricTitleLayout extends FrameLayout {

    public LiveSymmetricTitleLayout(@NonNull Context context) {
        super(context);
    }

    public LiveSymmetricTitleLayout(@NonNull Context context,
                                    @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveSymmetricTitleLayout(@NonNull Context context,
                                    @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LiveSymmetricTitleLayout(@NonNull Context context,
                                    @Nullable AttributeSet attrs,
                                    int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Any child count other than exactly three keeps the ordinary FrameLayout measurement.
        if (getChildCount() != 3) {
            return;
        }
        View first = getChildAt(0);
        View second = getChildAt(1);
        View third = getChildAt(2);
        // Example: total width 1080, first 200 and third 150 give a maximum of 200; the middle
        // child becomes 1080 - 400 = 680 wide, leaving 200 on each side.
        int maxSymmetricMeasuredWidth = Math.max(first.getMeasuredWidth(),
                third.getMeasuredWidth());

        // Clamped at zero when the outer children are wide: 600 and 300 in 1080 give 1080 - 1200 =
        // -120, so the middle child gets width 0.
        int secondWidth = Math.max(0, getMeasuredWidth() - maxSymmetricMeasuredWidth * 2);
        // The height spec is UNSPECIFIED, so the middle child picks its own height; this layout's
        // own measured size is not recomputed after the re-measure.
        second.measure(
                MeasureSpec.makeMeasureSpec(
                        secondWidth,
                        MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );
    }
}
