package com.quarinex.component.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * A drawable resource as an icon in text, centred on the line, at its own size.
 */
public class IconSpan extends CenterImageSpan {

    public IconSpan(Context context, @DrawableRes int drawableRes) {
        super(load(context, drawableRes));
    }

    private static Drawable load(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            drawable = new ColorDrawable(0);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
