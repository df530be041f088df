/*
 * Draws a soft shadow behind its children by painting an invisible rectangle or circle that shows
 * only the paint's shadow layer. Attributes read once at construction set the colour, blur radius,
 * offset, the sides that get room and the shape. onMeasure measures once, works out the shape's
 * bounds and matching padding from the radius, sides and offsets, then measures again so children
 * sit inside that padding. onDraw then paints the shape into those bounds. The setters change a
 * field, then request a new layout and a redraw.
 */
package com.daldenia.app.officialaccounts.ui.view.shadowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.daldenia.component.officialaccounts.R;

public class ShadowLayout extends RelativeLayout {
    /**
     * Shape values are matched exactly in onDraw, and any other value draws nothing.
     */
    public static final int SHAPE_RECT = 0x0001;
    public static final int SHAPE_CIRCLE = 0x0010;

    /**
     * Side flags each use their own hex digit so they can be OR-ed together; SIDE_ALL is 0x1111,
     * and onMeasure tests each side with a mask.
     */
    public static final int SIDE_LEFT = 0x0001;
    public static final int SIDE_TOP = 0x0010;
    public static final int SIDE_RIGHT = 0x0100;
    public static final int SIDE_BOTTOM = 0x1000;
    public static final int SIDE_ALL = SIDE_LEFT | SIDE_TOP | SIDE_RIGHT | SIDE_BOTTOM;

    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Bounds of the shadow shape, written in onMeasure and read in onDraw; the rect is empty until
     * the first measure pass.
     */
    private RectF shadowRect = new RectF();

    private int shadowColor = 0;
    private float shadowRadius = 0;
    private float shadowDx = 0, shadowDy = 0;
    private int shadowSide = SIDE_ALL;
    private int shadowShape = SHAPE_RECT;


    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);
    }

    private float dpToPx(float dp) {
        // Adds 0.5 px after scaling, so dpToPx(0) is 0.5 rather than 0, and the attribute defaults
        // below are therefore 0.5 px.
        return dp * getContext().getResources().getDisplayMetrics().density + 0.5f;
    }

    private void initAttributes(AttributeSet attributeSet) {
        // The shadow-layer paint is drawn on a software layer, and setWillNotDraw(false) is needed
        // because a ViewGroup otherwise skips onDraw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        TypedArray attr = getContext().obtainStyledAttributes(attributeSet, R.styleable.ShadowLayout);
        if (attr != null) {
            shadowColor = attr.getColor(R.styleable.ShadowLayout_shadowColor, getContext().getResources().getColor(android.R.color.black));
            shadowRadius = attr.getDimension(R.styleable.ShadowLayout_shadowRadius, dpToPx(0));
            shadowDx = attr.getDimension(R.styleable.ShadowLayout_shadowDx, dpToPx(0));
            shadowDy = attr.getDimension(R.styleable.ShadowLayout_shadowDy, dpToPx(0));
            shadowSide = attr.getInt(R.styleable.ShadowLayout_shadowSide, SIDE_ALL);
            shadowShape = attr.getInt(R.styleable.ShadowLayout_shadowShape, SHAPE_RECT);

            attr.recycle();
        }

        applyShadowPaint();
    }

    private void applyShadowPaint() {
        shadowPaint.reset();
        shadowPaint.setAntiAlias(true);
        // The fill is transparent, so only the shadow cast by setShadowLayer is visible.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rebuilt on every draw so that values changed through the setters take effect.
        applyShadowPaint();

        switch (shadowShape) {
            case SHAPE_RECT:
                canvas.drawRect(shadowRect, shadowPaint);
                break;

            case SHAPE_CIRCLE:
                // The circle's radius is half the shorter side, so a 163 by 63 rect gives a radius
                // of 31.5, centred in the rect.
                canvas.drawCircle(shadowRect.centerX(), shadowRect.centerY(), (float) Math.min(shadowRect.width(), shadowRect.height()) / 2, shadowPaint);
                break;

            default:
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Each shadowed side is inset by the blur radius plus 5 dp. At density 2 with shadowRadius
        // 8, extra is 10.5 and radius is 18.5. A 200 by 100 view with SIDE_ALL then gets bounds
        // 18.5,18.5 to 181.5,81.5 and 18 px of padding on each side.
        float startX = 0, startY = 0, extra = dpToPx(5), radius = shadowRadius + extra;
        int paddingLeft = 0, paddingRight = 0, paddingTop = 0, paddingBottom = 0;
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();
        // sides without a shadow keep the full measured size
        float endX = width, endY = height;

        getWidth();

        if ((shadowSide & SIDE_LEFT) == SIDE_LEFT) {
            startX = radius;
            paddingLeft = (int) radius;
        }

        if ((shadowSide & SIDE_TOP) == SIDE_TOP) {
            startY = radius;
            paddingTop = (int) radius;
        }

        if ((shadowSide & SIDE_RIGHT) == SIDE_RIGHT) {
            endX = getMeasuredWidth() - radius;
            paddingRight = (int) radius;
        }

        if ((shadowSide & SIDE_BOTTOM) == SIDE_BOTTOM) {
            endY = getMeasuredHeight() - radius;
            paddingBottom = (int) radius;
        }

        // A positive offset moves the shadow right or down, so the bounds shrink and the padding
        // grows on that side. With shadowDy 4, the example's bottom becomes 77.5 and its bottom
        // padding 22.
        if (shadowDy != 0) {
            endY -= shadowDy;
            paddingBottom += (int) shadowDy;
        }

        if (shadowDx != 0) {
            endX -= shadowDx;
            paddingRight += (int) shadowDx;
        }

        shadowRect.left = startX;
        shadowRect.top = startY;
        shadowRect.right = endX;
        shadowRect.bottom = endY;

        // Padding is rebuilt from zero here and replaces any padding set elsewhere.
        setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

        // Measured a second time so children are laid out inside the new padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;

        // onDraw rebuilds the paint from this field on the next draw.
        requestLayout();
        postInvalidate();
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;

        // Layout is requested as well as a redraw because the radius feeds both the bounds
        // computed in onMeasure and the paint.
        requestLayout();
        postInvalidate();
    }
}
