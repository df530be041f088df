package com.quarinex.component.view.titlebar;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * A title bar action showing either a text or an icon. Subclasses react to taps by overriding
 * onClick, performAction or onActionClick (each hands on to the next), and may restyle the view
 * by overriding createView or getActionView.
 */
public abstract class TitleBarAction implements ActionView {

    private final String text;
    @DrawableRes
    private final int drawable;

    public TitleBarAction(String text) {
        this.text = text;
        this.drawable = 0;
    }

    public TitleBarAction(@DrawableRes int drawable) {
        this.text = null;
        this.drawable = drawable;
    }

    public String getText() {
        return text;
    }

    public int getDrawable() {
        return drawable;
    }

    @Override
    public View createView(ViewGroup parent) {
        return getActionView(parent);
    }

    /**
     * A TextView for a text action, an ImageView for an icon action; both centred, with 12dp of
     * side padding as touch area.
     */
    public View getActionView(ViewGroup parent) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        if (drawable != 0) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setImageResource(drawable);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setPadding(padding, 0, padding, 0);
            return imageView;
        }
        TextView textView = new TextView(parent.getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(parent instanceof TitleBarLayout.ActionContainer
                ? ((TitleBarLayout.ActionContainer) parent).getActionTextColor()
                : Color.parseColor("#333333"));
        textView.setSingleLine(true);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    @Override
    public void onClick(View view) {
        performAction(view);
    }

    public void performAction(View view) {
        onActionClick(view);
    }

    public void onActionClick(View view) {
    }
}
