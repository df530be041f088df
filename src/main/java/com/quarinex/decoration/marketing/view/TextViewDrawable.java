/*
 * Text view whose layout attributes fix the pixel size of each compound drawable and can shift it
 * away from its centered position. Sizes and the alignment flag are read once from styled
 * attributes during construction. On every size change, setCompoundBounds gives each compound
 * drawable that is present new bounds, and setCompoundDrawables reapplies them using those bounds
 * as set. A size of 0 falls back to the drawable's intrinsic size.
 */
package com.quarinex.decoration.marketing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.quarinex.decoration.R;

public class TextViewDrawable extends AppCompatTextView {

    /**
     * Requested drawable sizes in pixels; 0, the default when an attribute is absent, means use
     * the drawable's intrinsic width or height.
     */
    private int drawableLeftWidth;
    private int drawableTopWidth;
    private int drawableRightWidth;
    private int drawableBottomWidth;

    private int drawableLeftHeight;
    private int drawableTopHeight;
    private int drawableRightHeight;
    private int drawableBottomHeight;

    /**
     * Width recorded in onSizeChanged; the horizontal offsets for the top and bottom drawables are
     * computed from it.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * When true, drawables keep the centered position TextView gives them; when false, side
     * drawables move up toward the first line and top or bottom drawables move toward the left.
     */
    private boolean alignCenter = true;

    private boolean unusedFlag = false;

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);
        drawableLeftWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftWidth, 0);
        drawableTopWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopWidth, 0);
        drawableRightWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightWidth, 0);
        drawableBottomWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomWidth, 0);
        drawableLeftHeight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftHeight, 0);
        drawableTopHeight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopHeight, 0);
        drawableRightHeight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightHeight, 0);
        drawableBottomHeight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomHeight, 0);
        alignCenter = typedArray.getBoolean(R.styleable.TextViewDrawable_isAliganCenter, true);
        typedArray.recycle();
    }

    /**
     * @param drawable 设置的drawble
     * @param flag     0 - left
     *                 1 - top
     *                 2 - right
     *                 3 - bottom
     */
    private void setCompoundBounds(Drawable drawable, int flag, int boundWidth, int boundHeight) {
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        if (boundWidth == 0) {
            boundWidth = drawable.getIntrinsicWidth();
        }

        if (boundHeight == 0) {
            boundHeight = drawable.getIntrinsicHeight();
        }

        // Flags 0 and 2 shift the drawable vertically and flags 1 and 3 shift it horizontally,
        // each relative to the spot where TextView centers it.
        switch (flag) {
            case 0:
                if (alignCenter) {
                    top = 0;
                } else {
                    final int lineHeight = getLineHeight();
                    // Example: 3 lines of 40 px give top = -120/2 + 20 = -40, which lifts the
                    // drawable one line height from center so it lines up with the first line.
                    top = -getLineCount() * lineHeight / 2 + lineHeight / 2;
                }

                right = boundWidth;
                bottom = top + boundHeight;
                break;

            case 1:
                if (alignCenter) {
                    left = 0;
                } else {
                    // Example: a 300 px wide view and a 40 px drawable give left = -150 + 20 =
                    // -130, which moves the drawable from the middle toward the left.
                    left = -viewWidth / 2 + boundWidth / 2;
                }

                right = left + boundWidth;
                bottom = boundHeight;
                break;

            case 2:
                if (alignCenter) {
                    top = 0;
                } else {
                    final int lineHeight = getLineHeight();
                    top = -getLineCount() * lineHeight / 2 + lineHeight / 2;
                }

                right = boundWidth;
                bottom = top + boundHeight;
                break;

            case 3:
                if (alignCenter) {
                    left = 0;
                } else {
                    left = -viewWidth / 2 + boundWidth / 2;
                }

                right = left + boundWidth;
                bottom = boundHeight;
                break;
        }

        drawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Bounds are recomputed on every size change, so offsets based on viewWidth and the line
        // count follow the new size.
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        Drawable[] drawables = getCompoundDrawables();
        final Drawable left = drawables[0];
        final Drawable top = drawables[1];
        final Drawable right = drawables[2];
        final Drawable bottom = drawables[3];

        if (left != null) {
            setCompoundBounds(left, 0, drawableLeftWidth, drawableLeftHeight);
        }

        if (top != null) {
            setCompoundBounds(top, 1, drawableTopWidth, drawableTopHeight);
        }

        if (right != null) {
            setCompoundBounds(right, 2, drawableRightWidth, drawableRightHeight);
        }

        if (bottom != null) {
            setCompoundBounds(bottom, 3, drawableBottomWidth, drawableBottomHeight);
        }

        // The drawables must be reapplied because setCompoundDrawables keeps each drawable's
        // current bounds instead of resetting them to the intrinsic size.
        setCompoundDrawables(left, top, right, bottom);
    }
}
